/*
 * Tests LookupList, its XML loading and data sources, the modal LookupDialog and LookupEditPanel.
 * A dialog test arms onDialog before the call that shows the dialog, because that call blocks
 * until the dialog closes. The timer then fires inside the modal event loop, acts on the dialog
 * and hides it, and the blocked call returns.
 */
package com.cs.ui.lookup;

import com.cs.ui.SwingTestCase;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LookupTest extends SwingTestCase {
    /**
     * Three rows keyed by kod, two of which share ad BIR, with an XML comment between rows that
     * must not count as a row.
     */
    static final String ROWS = "<row><kod>1</kod><ad>BIR</ad></row><!-- note -->"
            + "<row><kod>2</kod><ad>IKI</ad></row><row><kod>3</kod><ad>BIR</ad></row>";
    /**
     * A classpath resource, passed to readFromResource as is and given a leading slash for
     * Class.getResource.
     */
    static final String SAMPLE = "com/cs/ui/lookup/gtip.xml";

    static LookupList read(String xml, String path) throws Exception {
        LookupList ll = new LookupList();
        ll.setKeyPropertyName("kod");
        // In these tests, "." is used when the rows sit directly under the root element, and
        // "rows" when they sit one level lower.
        ll.readFromXML(new ByteArrayInputStream(xml.getBytes("UTF-8")), path);
        return ll;
    }

    /** Runs the action on the lookup dialog that shows next, then closes it if it is still open. */
    static void onDialog(Consumer<LookupDialog> action) {
        // Polls every 20 ms on the event thread, and the modal dialog's nested event loop keeps
        // the timer firing while lookup waits.
        Timer timer = new Timer(20, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof LookupDialog && w.isShowing()) {
                    // Stopped first, so the action runs only once.
                    timer.stop();
                    try {
                        action.accept((LookupDialog) w);
                    } finally {
                        // Hidden in finally so a failing action never leaves the modal dialog
                        // blocking the test.
                        w.setVisible(false);
                    }
                }
            }
        });
        timer.start();
    }

    /** The dialog's own buttons, reached as its focus policy names them. */
    static JButton ok(LookupDialog dlg) {
        // The focus policy's default component is taken as OK, and its last component as Cancel.
        return (JButton) dlg.getFocusTraversalPolicy().getDefaultComponent(dlg);
    }

    static JButton cancel(LookupDialog dlg) {
        return (JButton) dlg.getFocusTraversalPolicy().getLastComponent(dlg);
    }

    static LookupData lookup(LookupList ll, LookupData selected, Consumer<LookupDialog> action) {
        onDialog(action);
        // Blocks until the dialog hides, then returns the chosen row, or null when the dialog was
        // not accepted.
        return LookupDialog.lookup("Pick", ll, selected);
    }

    public void testRowsBuiltInCode() {
        LookupList ll = new LookupList();
        ll.setKeyPropertyName("id");
        LookupData a = ll.add("1");
        a.put("name", "x");
        LookupData b = ll.add("2");
        b.put("name", "y");
        b.put("name", "x");
        // The second put replaced the value, so b holds only id and name.
        assertEquals(2, b.getCount());
        assertEquals("id", b.getKey(0));
        assertSame(b, ll.get("2"));
        assertNull(ll.get("3"));
        // The first match in list order wins.
        assertSame(a, ll.findFirstByColumn("name", "x"));
        assertEquals(2, ll.findAllByColumn("name", "x").length);
        // No match gives an empty array, not null.
        assertEquals(0, ll.findAllByColumn("name", "z").length);
        LookupList all = new LookupList();
        all.addAll(ll);
        all.addAll(ll);
        // addAll keeps duplicates, so the list runs a, b, a, b.
        assertSame(a, all.get(2));
    }

    public void testReadFromXml() throws Exception {
        LookupList ll = read("<rows>" + ROWS + "</rows>", ".");
        // The comment between rows is not counted.
        assertEquals(3, ll.getCount());
        assertEquals("IKI", ll.get("2").get("ad"));
        assertEquals(2, read("<doc><meta/><rows>" + ROWS + "</rows></doc>", "rows").findAllByColumn("ad", "BIR").length);

        ll = new LookupList();
        ll.setKeyPropertyName("gtip_no");
        ll.readFromResource(SAMPLE, ".");
        assertEquals("KG", ll.get("0402.10.11.00.00").get("birim"));
        // The same sample, copied to a temporary file, must give as many rows through
        // readFromFile.
        File f = File.createTempFile("gtip", ".xml");
        f.deleteOnExit();
        Files.copy(getClass().getResourceAsStream("/" + SAMPLE), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        LookupList fromFile = new LookupList();
        fromFile.setKeyPropertyName("gtip_no");
        fromFile.readFromFile(f.getPath(), ".");
        assertEquals(ll.getCount(), fromFile.getCount());
    }

    public void testXmlWithoutKeyOrNodeThrows() throws Exception {
        // The first case has a row without kod, and the second a path that selects nothing.
        String[][] bad = {{"<rows><row><kod>1</kod></row><row><ad>X</ad></row></rows>", "."}, {"<rows>" + ROWS + "</rows>", "items"}};
        for (String[] xml : bad) {
            try {
                read(xml[0], xml[1]);
                fail(xml[1]);
            } catch (Exception expected) {
            }
        }
    }

    public void testDataSourceLoadsAndCachesTheList() {
        // The data source string holds the document URL, row path, display field and key field,
        // separated by commas.
        String s = getClass().getResource("/" + SAMPLE) + ",.,birim,gtip_no";
        LookupDataSource lds = LookupDataSource.getLookupDataSourceFromString(s);
        assertEquals(s, lds.toString());
        // An empty row path gives null instead of a data source.
        assertNull(LookupDataSource.getLookupDataSourceFromString("a.xml,,birim,gtip_no"));
        LookUpDataSourcePanel panel = new LookUpDataSourcePanel();
        panel.init(lds);
        assertEquals(lds, panel.getLookupDataSource());

        LookupList ll = LookupList.getLookupList(lds);
        assertEquals("ADET", ll.get(0).get("birim"));
        // An equal data source parsed again yields the very same list, so lists are cached per
        // data source.
        assertSame(ll, LookupList.getLookupList(LookupDataSource.getLookupDataSourceFromString(s)));
        LookupEditPanel edit = new LookupEditPanel();
        edit.setLookupDataSource(lds);
        assertSame(ll, edit.getLookupList());
        assertEquals("birim", edit.getLookupDisplayFieldName());
    }

    public void testDialogShowsRowsAndReturnsTheChosenOne() throws Exception {
        LookupList ll = read("<rows>" + ROWS + "</rows>", ".");
        Object[] seen = new Object[5];
        LookupData got = lookup(ll, ll.get(1), dlg -> {
            seen[0] = dlg.getTitle();
            seen[1] = dlg.table.getColumnName(1);
            seen[2] = dlg.table.getSelectedRow();
            // Focus moves from the table to Cancel and from Cancel to OK.
            seen[3] = dlg.getFocusTraversalPolicy().getComponentAfter(dlg, dlg.table) == cancel(dlg)
                    && dlg.getFocusTraversalPolicy().getComponentAfter(dlg, cancel(dlg)) == ok(dlg);
            ok(dlg).doClick();
        });
        assertEquals("Pick", seen[0]);
        assertEquals("ad", seen[1]);
        assertEquals(1, seen[2]);
        assertEquals(true, seen[3]);
        assertSame(ll.get(1), got);

        assertSame(ll.get(2), lookup(ll, null, dlg -> {
            // Typing 3 in the table and pressing Enter returns the row whose kod is 3.
            type(dlg.table, "3");
            press(dlg.table, KeyEvent.VK_ENTER);
        }));
        assertSame(ll.get(0), lookup(ll, null, dlg -> {
            Rectangle r = dlg.table.getCellRect(0, 0, true);
            // A double click on row 0 accepts that row, just as OK does.
            dlg.table.dispatchEvent(new MouseEvent(dlg.table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 1, r.y + 1, 2, false, MouseEvent.BUTTON1));
        }));
    }

    public void testCancelEscapeAndCloseBoxReturnNull() throws Exception {
        LookupList ll = read("<rows>" + ROWS + "</rows>", ".");
        // Cancel, Escape on the table and the window's close box all return null, even with a row
        // preselected.
        assertNull(lookup(ll, ll.get(0), dlg -> cancel(dlg).doClick()));
        assertNull(lookup(ll, ll.get(0), dlg -> press(dlg.table, KeyEvent.VK_ESCAPE)));
        assertNull(lookup(ll, ll.get(0), dlg -> dlg.dispatchEvent(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING))));
    }

    public void testEditPanelShowsTheChosenRowAndTellsListeners() throws Exception {
        LookupList ll = read("<rows>" + ROWS + "</rows>", ".");
        LookupEditPanel panel = show(new LookupEditPanel());
        panel.setLookupList(ll);
        panel.setLookupDisplayFieldName("ad");
        int[] counts = new int[2];
        panel.addLookupListener(e -> counts[0]++);
        // Counts changedUpdate on the editor's document, to check that showing the chosen text
        // fires none.
        panel.getEditor().getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {}
            public void removeUpdate(DocumentEvent e) {}
            public void changedUpdate(DocumentEvent e) { counts[1]++; }
        });

        onDialog(dlg -> {
            dlg.table.setRowSelectionInterval(1, 1);
            ok(dlg).doClick();
        });
        // F9 in the editor opens the lookup dialog.
        press(panel.getEditor(), KeyEvent.VK_F9);
        assertEquals("IKI", panel.getText());
        assertSame(ll.get(1), panel.getSelected());
        assertEquals(1, counts[0]);
        assertEquals(0, counts[1]);

        onDialog(dlg -> {
            dlg.table.setRowSelectionInterval(2, 2);
            cancel(dlg).doClick();
        });
        // Cancelling through the lookup button leaves the text as it was and raises no event.
        panel.pbLookup.doClick();
        assertEquals("IKI", panel.getText());
        panel.setSelected(ll.get(1));
        // Setting the row that is already selected raises no further event.
        assertEquals(1, counts[0]);

        // Each panel's event names that panel as its source.
        LookupEditPanel other = new LookupEditPanel();
        other.setLookupDisplayFieldName("ad");
        Object[] source = new Object[1];
        other.addLookupListener(e -> source[0] = e.getSource());
        // A panel that is not showing still raises the event from setSelected.
        other.setSelected(ll.get(2));
        assertSame(other, source[0]);
    }
}
