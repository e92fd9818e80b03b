/*
 * Checks that each format survives both its string form and FormatPanel, which builds a format
 * back from its controls.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.SwingTestCase;

public class EditFormatTest extends SwingTestCase {
    static final String[] FORMATS = {
        "PLAIN,right,5,alphabetic,uppercase", "MONEY,7,2", "NUMBER,center,4", "MASKED,999-999-9999"
    };

    public void testFormatStringsRoundTrip() {
        for (String s : FORMATS) {
            EditFormat ef = EditFormat.getEditFormatFromString(s);
            assertEquals(s, ef.toString());
            // The reparsed format must also equal the first one, not just print the same text.
            assertEquals(s, ef, EditFormat.getEditFormatFromString(ef.toString()));
        }
        try {
            // An unknown format name must throw IllegalArgumentException rather than return null.
            EditFormat.getEditFormatFromString("DATE,dd.MM.yyyy");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    public void testFormatPanelShowsAndBuildsEachFormat() {
        for (String s : FORMATS) {
            EditFormat ef = EditFormat.getEditFormatFromString(s);
            FormatPanel panel = new FormatPanel(ef);
            // The combo shows the format's name, such as MONEY.
            assertEquals(s, ef.getEditFormatName(), panel.cmbFormat.getSelectedItem());
            assertEquals(s, ef, panel.getEditFormat());
        }
        FormatPanel panel = new FormatPanel(EditFormat.getEditFormatFromString("MONEY,7,2"));
        ((MoneyEditFormatPanel) panel.currPanel).tfScale.setText("3");
        panel.cmbFormat.setSelectedItem("NUMBER");
        assertTrue(panel.currPanel instanceof NumberEditFormatPanel);
        assertTrue(panel.getEditFormat() instanceof NumberEditFormat);
        panel.cmbFormat.setSelectedItem("MONEY");
        assertEquals(EditFormat.getEditFormatFromString("MONEY,7,3"), panel.getEditFormat());
    }
}
