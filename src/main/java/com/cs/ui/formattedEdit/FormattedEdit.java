/*
 * The constructor installs the default format at once, so getText and setText always have a format
 * to go through, and setFormat can swap it later. keyTyped, keyPressed and focusGained act only
 * while the installed document is a MaskDocument. The document listener methods do nothing.
 */
package com.cs.ui.formattedEdit;

import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.maskField.MaskDocument;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * A text field whose document, alignment and text come from its EditFormat. As the listener of a
 * MaskDocument it keeps the caret on input positions.
 */
public class FormattedEdit extends FormattedEditBase implements DocumentListener, FocusListener, KeyListener {
    EditFormat format;

    public FormattedEdit() {
        setFormat(EditFormat.DEFAULT_EDIT_FORMAT);
    }

    public void setFormat(EditFormat format) {
        this.format = format;
        format.installFormat(this);
    }

    public String getText() {
        return format.getText(this);
    }

    public void setText(String text) {
        format.setText(this, text);
    }

    /**
     * A fixed character is typed over only by itself; any other character goes on to the next
     * input position.
     */
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        // Control characters such as backspace and Enter are left to the field's default handling.
        if (!(getDocument() instanceof MaskDocument) || Character.isISOControl(c) || c == KeyEvent.CHAR_UNDEFINED)
            return;
        MaskDocument doc = (MaskDocument) getDocument();
        int pos = getCaretPosition();
        // Example with mask 999-999-9999 holding 123-###-####: from caret 3, 'a' skips the '-' to
        // 4, while '-' stays at 3 and types over it.
        while (pos < doc.getLength() && doc.isLiteral(pos) && !doc.match(pos, c))
            pos++;
        // As a key listener this runs before the key binding inserts the character, so the caret
        // set here is where the character lands; the loop never passes the end of the text.
        setCaretPosition(pos);
    }

    /**
     * Backspace resets the input position before the caret, stepping back over fixed characters,
     * and leaves the caret there.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE || !(getDocument() instanceof MaskDocument))
            return;
        MaskDocument doc = (MaskDocument) getDocument();
        int pos = getCaretPosition() - 1;
        while (pos >= 0 && doc.isLiteral(pos))
            pos--;
        // A negative pos means only fixed characters lie before the caret, so nothing is removed.
        if (pos >= 0) {
            try {
                doc.remove(pos, 1);
            }
            catch (BadLocationException ex) {
                throw new IllegalStateException(ex);
            }
            setCaretPosition(pos);
        }
        // Consumed in every case so the default delete-previous action cannot also run. Example on
        // 123-456-7### with the caret at 9: one press clears 8, and the next skips the '-' at 7
        // and clears 6.
        e.consume();
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Entering a masked field that holds no input starts typing at its first position.
     */
    public void focusGained(FocusEvent e) {
        if (getDocument() instanceof MaskDocument && ((MaskDocument) getDocument()).isEmpty())
            setCaretPosition(0);
    }

    public void focusLost(FocusEvent e) {
    }

    public void insertUpdate(DocumentEvent e) {
    }

    public void removeUpdate(DocumentEvent e) {
    }

    public void changedUpdate(DocumentEvent e) {
    }
}
