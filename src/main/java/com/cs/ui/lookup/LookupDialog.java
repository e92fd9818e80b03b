/*
 * Shows a LookupList in a LookupTable inside a dialog and returns the entry the user confirms. A
 * static map caches one dialog per list, and lookup reuses it, setting the title and preselecting
 * the row that matches the current value before showing it. After show returns, lookup reads the
 * table's selected row and maps it to the list entry. A double click on a row calls doOK, and a
 * custom focus policy cycles keyboard focus among the table and the two buttons. main builds a
 * small sample frame around a LookupEditPanel.
 */
package com.cs.ui.lookup;

import com.cs.ui.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class LookupDialog extends BaseDialog {
    /**
     * The constructor reads these captions, so setOKTitle and setCancelTitle affect only dialogs
     * created afterwards; cached dialogs keep their captions.
     */
    private static String OK_TITLE = "Se\ufffd";
    private static String CANCEL_TITLE = "Vazge\ufffd";
    /**
     * Keyed by LookupList; entries are added in getCached and never removed here.
     */
    static HashMap lookupDialogs = new HashMap();
    LookupList ll;
    LookupData selected;
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    LookupTable table = new LookupTable();

    public LookupDialog() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setFocusTraversalPolicy(new FocusController());

        pbOK.setText(OK_TITLE);
        pbCancel.setText(CANCEL_TITLE);
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                // Only a double click with the first mouse button counts; a single click just
                // moves the table selection.
                if (me.getClickCount() == 2 && me.getButton() == me.BUTTON1)
                    doOK();
            }
        });
    }

    /**
     * The table model is built once, when the dialog is first created for this list. The 600 by
     * 300 size is likewise applied only then, and the dialog stays resizable.
     */
    public LookupDialog(LookupList ll) {
        this();
        this.ll = ll;
        table.setModel(new LookupTableModel(ll));
        setSize(600, 300);
    }

    public static void setOKTitle(String title) {
        OK_TITLE = title;
    }

    public static void setCancelTitle(String title) {
        CANCEL_TITLE = title;
    }

    /**
     * Only the list chooses the dialog; title and selected are not used here, and lookup applies
     * them on every call. Being static synchronized, two threads cannot both create a dialog for
     * the same list.
     */
    static synchronized LookupDialog getCached(LookupList ll, String title, LookupData selected) {
        LookupDialog dlg = null;
        dlg = (LookupDialog) lookupDialogs.get(ll);
        if (dlg == null) {
            dlg = new LookupDialog(ll);
            lookupDialogs.put(ll, dlg);
        }
        return dlg;
    }

    public static LookupData lookup(String title, LookupList ll, LookupData selected) {
        LookupDialog dlg = LookupDialog.getCached(ll, title, selected);
        // Locking the list keeps two lookups on the same list from changing its dialog's title and
        // selection at once. The dialog itself is not locked: while it shows, the event thread
        // needs its monitor to paint it.
        synchronized (ll) {
            dlg.setTitle(title);
            dlg.setSelected(selected);
            dlg.show();
            // A dialog that was not confirmed and a confirmed dialog with no row selected both
            // return null, so callers cannot tell these cases apart.
            if (!dlg.isOK())
                return null;
            if (dlg.table.getSelectedRow() == -1)
                return null;
            // The selected table row index is passed directly to ll.get.
            return ll.get(dlg.table.getSelectedRow());
        }
    }

    /**
     * Preselects the first list entry equal to selected and scrolls it into view. For example, in
     * a three-entry list where entry 2 matches, row 2 is chosen. If selected is null or matches
     * nothing, row 0 is chosen instead.
     */
    void setSelected(LookupData selected) {
        this.selected = selected;
        int count = ll.getCount();
        int initialIndex = 0;
        if (selected != null) {
            for (int j = 0; j < count; j++) {
                if (selected.equals(ll.get(j))) {
                    initialIndex = j;
                    break;
                }
            }
        }
        // An empty list forces -1 so that setRowSelectionInterval is never called on a table with
        // no rows, which would throw IllegalArgumentException.
        if (count == 0)
            initialIndex = -1;
        if (initialIndex != -1) {
            table.setRowSelectionInterval(initialIndex, initialIndex);
            table.scrollRectToVisible(table.getCellRect(initialIndex, 0, true));
        }
        else {
            table.clearSelection();
        }
    }

    private void jbInit() throws Exception {
        this.setResizable(true);
        this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(table, null);
    }

    /**
     * Sample: adds a LookupEditPanel, a text field and a button that sets the panel's display
     * field, then attaches a three-entry list keyed by "vdkodu". The list is attached after the
     * frame is shown, so the panel's lookup button does nothing until then.
     */
    public static void main(String[] args) throws Exception {
        JFrame f = new JFrame("Lookup Sample");
        final LookupEditPanel le = new LookupEditPanel();
        f.getContentPane().setLayout(null);
        f.getContentPane().add(le);
        le.setBounds(10, 10, 220, 22);
        f.setSize(400, 400);
        f.show();

        JTextField tf = new JTextField();
        f.getContentPane().add(tf);
        tf.setBounds(10, 44, 220, 22);
        JButton b = new JButton("set display field name");
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                le.setLookupDisplayFieldName(tf.getText());
            }
        });
        f.getContentPane().add(b);
        b.setBounds(10, 68, 220, 22);

        LookupList ll = new LookupList();
        ll.setKeyPropertyName("vdkodu");
        LookupData ld = null;
        ld = ll.add("006253");
        ld.put("vdadi", "KAVAKLIDERE");
        ld.put("vdil", "ANKARA");
        ld.put("vdilce", "KAVAKLIDERE");

        ld = ll.add("033204");
        ld.put("vdadi", "KIZILMURAT");
        ld.put("vdil", "\ufffd\ufffdEL");
        ld.put("vdilce", "TARSUS");

        ld = ll.add("042252");
        ld.put("vdadi", "MEVLANA");
        ld.put("vdil", "KONYA");
        ld.put("vdilce", "MEVLANA");

        le.setLookupDisplayFieldName("vdil");
        le.setLookupList(ll);
    }

    /**
     * Forward traversal goes table, Cancel, OK, then back to table. Backward traversal goes table,
     * OK, Cancel, then back to table. Any other component returns null. The table takes initial
     * focus and OK is the default component.
     */
    class FocusController extends FocusTraversalPolicy {
        public FocusController() {
        }

        public Component getFirstComponent(Container focusCycleRoot) {
            return table;
        }

        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
            if (aComponent == table)
                return pbOK;
            else if (aComponent == pbOK)
                return pbCancel;
            else if (aComponent == pbCancel)
                return table;
            return null;
        }

        public Component getDefaultComponent(Container focusCycleRoot) {
            return pbOK;
        }

        public Component getInitialComponent(Window window) {
            return table;
        }

        public Component getLastComponent(Container focusCycleRoot) {
            return pbCancel;
        }

        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            if (aComponent == table)
                return pbCancel;
            else if (aComponent == pbOK)
                return table;
            else if (aComponent == pbCancel)
                return pbOK;
            return null;
        }
    }

}
