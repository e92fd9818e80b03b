/*
 * Runs main on its own daemon thread so the test can give up after ten seconds, with System.out
 * captured to read what the demo prints. onDialog is armed first, because main blocks in the modal
 * dialog until the timer's action presses OK on row 1.
 */
package com.cs.ui.lookup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.RepaintManager;

import junit.framework.TestCase;

/**
 * The LookupList demo, started as its main runs: from the main thread, not the event thread.
 */
public class LookupListMainTest extends TestCase {

    public void testDemoPrintsTheUnitOfTheChosenRow() throws Exception {
        String path = new File(getClass().getResource("/" + LookupTest.SAMPLE).toURI()).getPath();
        LookupTest.onDialog(dlg -> {
            // Painting the dialog needs its monitor on the event thread while main waits in it.
            dlg.repaint();
            RepaintManager.currentManager(dlg).paintDirtyRegions();
            dlg.table.setRowSelectionInterval(1, 1);
            LookupTest.ok(dlg).doClick();
        });
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread demo = new Thread(() -> {
            try {
                LookupList.main(new String[] {path});
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // As a daemon, a demo still blocked after the join cannot keep the JVM alive.
        demo.setDaemon(true);
        System.setOut(new PrintStream(printed, true));
        try {
            demo.start();
            demo.join(10000);
        } finally {
            // Restored in finally so later tests print to the real stream.
            System.setOut(out);
        }
        assertEquals("KG", printed.toString().trim());
    }
}
