/*
 * Listeners still get PlainDocument's own insertUpdate and removeUpdate, and the extra
 * changedUpdate comes only after the edit is applied, so a listener already sees the new text. The
 * package-visible flag gates only the automatic notices. An explicit fireChanged always fires.
 */
package com.cs.ui.formattedEdit;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Plain text that reports one change to its DocumentListeners, through changedUpdate, after each
 * insertString or remove that changes it. Subclasses and callers switch the reporting off around
 * inner edits and fire once at the end.
 */
public class BaseDocument extends PlainDocument {
    boolean bFireChanged = true;

    public boolean isFireChanged() {
        return bFireChanged;
    }

    public void setFireChanged(boolean bFireChanged) {
        this.bFireChanged = bFireChanged;
    }

    /**
     * Tells the listeners that the whole content may have changed.
     */
    public void fireChanged() {
        // The event spans offset 0 to the current length, so a listener cannot tell which part
        // changed.
        fireChangedUpdate(new DefaultDocumentEvent(0, getLength(), DocumentEvent.EventType.CHANGE));
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        super.insertString(offs, str, a);
        // An empty insert changes nothing, so it reports nothing.
        if (bFireChanged && str != null && str.length() > 0)
            fireChanged();
    }

    public void remove(int offs, int len) throws BadLocationException {
        super.remove(offs, len);
        // Like an empty insert, removing zero characters fires nothing.
        if (bFireChanged && len > 0)
            fireChanged();
    }
}
