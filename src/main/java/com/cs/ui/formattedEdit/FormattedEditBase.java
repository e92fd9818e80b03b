/*
 * getTextNormal and setTextNormal work on the document directly, bypassing the format. getDoc
 * casts, so it throws ClassCastException when the installed document is not a BaseDocument.
 */
package com.cs.ui.formattedEdit;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

/**
 * The text field beneath FormattedEdit: the raw text of its document, without any format.
 */
public class FormattedEditBase extends JTextField {
    /**
     * Text inserted with this attribute defined uses '.' as its decimal character, whatever the
     * display uses.
     */
    public static final String SA_NAME = "com.cs.ui.formattedEdit.internal";
    /**
     * Shared and static, it marks every insert that setTextNormal makes.
     */
    static final SimpleAttributeSet INTERNAL_ATTRS = new SimpleAttributeSet();
    static {
        INTERNAL_ATTRS.addAttribute(SA_NAME, Boolean.TRUE);
    }

    public BaseDocument getDoc() {
        return (BaseDocument) getDocument();
    }

    public String getTextNormal() {
        return super.getText();
    }

    /**
     * Replaces the whole content. The remove is made even on an empty document, where a
     * MaskDocument fills in its template.
     */
    public void setTextNormal(String text) {
        // Remove and insert are two edits, so with reporting on, a BaseDocument fires once for
        // each of them that changes text.
        BaseDocument doc = getDoc();
        try {
            doc.remove(0, doc.getLength());
            doc.insertString(0, text, INTERNAL_ATTRS);
        }
        catch (BadLocationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Makes the protected JComponent.processKeyBinding callable from outside the class.
     */
    public boolean processKeyBinding2(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        return processKeyBinding(ks, e, condition, pressed);
    }
}
