/*
 * Combines a FormattedEdit with a small lookup button on its right. The button, or F9 while the
 * editor has focus, opens the shared LookupDialog for the panel's LookupList. A confirmed entry
 * becomes the selection, its display-field value is written into the editor without a document
 * change notice, and lookup listeners are then told. Focus events from the editor are passed on to
 * the panel's own focus listeners, and focus loss is held back while the dialog is open. Setting a
 * LookupDataSource loads the list and chooses the display column.
 */
package com.cs.ui.lookup;

import com.cs.ui.NoFocusButton;
import com.cs.ui.formattedEdit.BaseDocument;
import com.cs.ui.formattedEdit.FormattedEdit;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class LookupEditPanel extends JPanel implements FocusListener {
    /**
     * Read once when the class loads; "..." is used unless the system property sets another
     * caption.
     */
    final static String DEFAULT_LOOKUP_BTN_TITLE = System.getProperty("com.cs.ui.lookup.btn.title", "...");
    /**
     * The constructor reads this, so an icon set through setLookupButtonIcon applies only to
     * panels created afterwards and replaces the caption on them.
     */
    static Icon DEFAULT_LOOKUP_BTN_ICON = null;
    final static Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
    LookupEvent lookupEvent = null;
    FormattedEdit editor;
    NoFocusButton pbLookup = new NoFocusButton();
    LookupDataSource lookupDataSource;
    LookupData selected = null;
    String lookupDisplayFieldName;
    String lookupDialogTitle = "Select";
    LookupList ll;
    private boolean lookupDlgShowing;
    private transient ArrayList lookupListeners;

    public LookupEditPanel() {
        editor = new FormattedEdit();
        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showLookupDlg();
            }
        };
        editor.registerKeyboardAction(al, KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), WHEN_FOCUSED);
        pbLookup.addActionListener(al);
        // The panel receives the editor's focus events and passes them on to its own listeners in
        // focusGained and focusLost.
        editor.addFocusListener(this);

        setBorder(etchedBorder);
        setLayout(new BorderLayout());
        Dimension d = new Dimension(16, 20);
        pbLookup.setMinimumSize(d);
        pbLookup.setPreferredSize(d);
        pbLookup.setMargin(new Insets(0, 0, 0, 0));
        if (DEFAULT_LOOKUP_BTN_ICON != null) {
            pbLookup.setIcon(DEFAULT_LOOKUP_BTN_ICON);
            pbLookup.setText(null);
        }
        else {
            pbLookup.setText(DEFAULT_LOOKUP_BTN_TITLE);
        }
        setPreferredSize(new Dimension(60, 20));
        add(pbLookup, BorderLayout.EAST);
        add(editor);
    }

    public static void setLookupButtonIcon(Icon i) {
        DEFAULT_LOOKUP_BTN_ICON = i;
    }

    /**
     * Bindings the panel does not handle itself go to the editor's processKeyBinding2, so the
     * editor's keys keep working when the panel is the one processing them.
     */
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        boolean bRet = super.processKeyBinding(ks, e, condition, pressed);
        if (bRet)
            return true;
        return editor.processKeyBinding2(ks, e, condition, pressed);
    }

    public FormattedEdit getEditor() {
        return editor;
    }

    public void requestFocus() {
        editor.requestFocus();
    }

    public String getText() {
        return editor.getText();
    }

    public void setText(String text) {
        editor.setText(text);
    }

    /**
     * Passes on the editor's event unchanged, so listeners see the editor, not this panel, as its
     * source.
     */
    public void focusGained(FocusEvent e) {
        FocusListener[] listeners = this.getFocusListeners();
        for (int i = 0; i < listeners.length; i++)
            listeners[i].focusGained(e);
    }

    public void focusLost(FocusEvent e) {
        // While the lookup dialog is open, focus loss is not passed on, so opening the dialog does
        // not look like leaving the field.
        if (this.isLookupDlgShowing())
            return;
        FocusListener[] listeners = this.getFocusListeners();
        for (int i = 0; i < listeners.length; i++)
            listeners[i].focusLost(e);
    }

    /**
     * A null source clears the list and the display field. Otherwise the list comes from
     * LookupList.getLookupList and the column name becomes the display field; the key field name
     * is not used here.
     */
    public void setLookupDataSource(LookupDataSource lds) {
        lookupDataSource = lds;
        if (lds == null) {
            setLookupDisplayFieldName(null);
            setLookupList(null);
            return;
        }
        LookupList ll = LookupList.getLookupList(lds);
        setLookupList(ll);
        setLookupDisplayFieldName(lds.getColumnName());
    }

    public LookupDataSource getLookupDataSource() {
        return lookupDataSource;
    }

    public void setLookupList(LookupList ll) {
        this.ll = ll;
    }

    public LookupList getLookupList() {
        return ll;
    }

    public LookupData getSelected() {
        return selected;
    }

    public void setSelected(LookupData s) {
        // The check is by identity, so the same object returns at once with no event, while an
        // equal but different object carries on.
        if (s == selected)
            return;
        selected = s;
        // With no display field set, the selection changes but the text is left alone and no event
        // fires.
        if (lookupDisplayFieldName == null)
            return;
        String text = "";
        if (s != null) {
            text = s.get(lookupDisplayFieldName);
        }
        if (text == null)
            text = "";
        // No event fires when the editor already shows the new text. For example, choosing an
        // entry whose display value matches the typed text changes only the selection.
        if (this.getText().equals(text))
            return;
        BaseDocument doc = this.getEditor().getDoc();
        // Change notices are turned off around this setText so the program's own text update does
        // not register as a document change, then turned back on.
        doc.setFireChanged(false);
        this.setText(text);
        doc.setFireChanged(true);

        // One LookupEvent is created lazily and reused for every later notification.
        if (lookupEvent == null) {
            lookupEvent = new LookupEvent(this);
        }
        fireValueSelectedFromLookup(lookupEvent);
    }

    public void setLookupDisplayFieldName(String name) {
        lookupDisplayFieldName = name;
    }

    public String getLookupDisplayFieldName() {
        return lookupDisplayFieldName;
    }

    void showLookupDlg() {
        if (ll == null)
            return;
        // The flag is set before focus is requested, so focus events while the dialog is up are
        // not passed on as focus loss. A cancelled lookup returns null and leaves the selection
        // and text unchanged.
        lookupDlgShowing = true;
        this.requestFocus();
        LookupData s = LookupDialog.lookup(lookupDialogTitle, ll, selected);
        lookupDlgShowing = false;
        if (s == null)
            return;
        setSelected(s);
    }

    public boolean isLookupDlgShowing() {
        return lookupDlgShowing;
    }

    public synchronized void removeLookupListener(LookupListener l) {
        if (lookupListeners != null && lookupListeners.contains(l)) {
            lookupListeners.remove(l);
        }
    }

    /**
     * The list is created on the first add, and a listener that is already registered is not added
     * again.
     */
    public synchronized void addLookupListener(LookupListener l) {
        if (lookupListeners == null) {
            lookupListeners = new ArrayList();
        }
        if (!lookupListeners.contains(l)) {
            lookupListeners.add(l);
        }
    }

    protected void fireValueSelectedFromLookup(LookupEvent e) {
        if (lookupListeners != null) {
            int count = lookupListeners.size();
            // Listeners are called in the order they were added.
            for (int i = 0; i < count; i++) {
                ((LookupListener) lookupListeners.get(i)).valueSelectedFromLookup(e);
            }
        }
    }

    public void setNextFocusableComponent(Component aComponent) {
        // Both the panel and its editor get the same next component, so tabbing out of the editor
        // goes where the panel's setting says.
        super.setNextFocusableComponent(aComponent);
        editor.setNextFocusableComponent(aComponent);
    }

    public void setLookupDialogTitle(String title) {
        lookupDialogTitle = title;
    }

    public String getLookupDialogTitle() {
        return lookupDialogTitle;
    }
}
