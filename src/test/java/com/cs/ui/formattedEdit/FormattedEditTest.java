/*
 * Drives each EditFormat kind through a showing FormattedEdit with synthetic keystrokes and
 * setText. Each check compares the displayed document text from getTextNormal with the plain value
 * from getText. field parses a format string, installs it once the field is showing, and keeps the
 * parsed format in ef for the isFilled checks.
 */
package com.cs.ui.formattedEdit;

import com.cs.ui.SwingTestCase;
import com.cs.ui.formattedEdit.editFormat.EditFormat;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class FormattedEditTest extends SwingTestCase {
    EditFormat ef;

    FormattedEdit field(String format) {
        FormattedEdit fe = show(new FormattedEdit());
        ef = EditFormat.getEditFormatFromString(format);
        fe.setFormat(ef);
        return fe;
    }

    public void testPlainFieldFiltersUppercasesAndStopsAtTheLimit() {
        FormattedEdit fe = field("PLAIN,right,5,alphabetic,uppercase");
        type(fe, "a1b-c");
        // Typing a1b-c keeps only the letters, and uppercase turns them into ABC.
        assertEquals("ABC", fe.getText());
        assertFalse(ef.isFilled(fe));
        // Rejected characters do not use up the limit.
        type(fe, "d2efg");
        assertEquals("ABCDE", fe.getText());
        assertTrue(ef.isFilled(fe));
        assertEquals(JTextField.RIGHT, fe.getHorizontalAlignment());
        fe.setText("xy7z");
        assertEquals("XYZ", fe.getText());
    }

    public void testPlainDefaultTakesAnythingAndAlphanumericDropsTheRest() {
        FormattedEdit fe = show(new FormattedEdit());
        type(fe, "a1 b");
        assertEquals("a1 b", fe.getText());
        // The default format kept the space, while alphanumeric drops the space and '-' and nocase
        // keeps the case.
        fe.setFormat(EditFormat.getEditFormatFromString("PLAIN,left,-1,alphanumeric,nocase"));
        fe.setText("a1 b-2");
        assertEquals("a1b2", fe.getText());
    }

    public void testMoneyFieldGroupsAndGivesThePlainValue() throws Exception {
        FormattedEdit fe = field("MONEY,7,2");
        type(fe, "1234567.891");
        // MONEY,7,2 allows seven integer digits and two decimals, so the third decimal 1 is
        // dropped. The display groups by thousands and getText removes the grouping.
        assertEquals("1,234,567.89", fe.getTextNormal());
        assertEquals("1234567.89", fe.getText());
        fe.setText("1234.5");
        assertEquals("1,234.5", fe.getTextNormal());
        // Removing the first character of 1,234.5 leaves 234.5, regrouped with no leading comma.
        fe.getDocument().remove(0, 1);
        assertEquals("234.5", fe.getTextNormal());
        fe.setText("");
        // A leading dot, digits past the precision and past the scale are all cut off.
        type(fe, ".12345678.1.23");
        assertEquals("1234567.12", fe.getText());
    }

    public void testMoneyWithCommaDecimalAndDotGrouping() {
        // The separators are static and shared by every field, so finally restores them even when
        // an assertion fails.
        char decimal = NumberDocument.DECIMAL_CHAR, grouping = NumberDocument.DECIMAL_GROUPING_CHAR;
        NumberDocument.DECIMAL_CHAR = ',';
        NumberDocument.DECIMAL_GROUPING_CHAR = '.';
        try {
            FormattedEdit fe = field("MONEY,7,2");
            fe.setText("1234.5");
            assertEquals("1.234,5", fe.getTextNormal());
            // getText still gives '.' as the decimal character.
            assertEquals("1234.5", fe.getText());
            fe.setText("");
            // When typing, '.' is now the grouping character and is dropped, while ',' is the
            // decimal.
            type(fe, "12.3,4");
            assertEquals("123,4", fe.getTextNormal());
        } finally {
            NumberDocument.DECIMAL_CHAR = decimal;
            NumberDocument.DECIMAL_GROUPING_CHAR = grouping;
        }
    }

    public void testNumberFieldTakesDigitsUpToMaxLen() {
        FormattedEdit fe = field("NUMBER,right,4");
        type(fe, "1a2.345");
        assertEquals("1234", fe.getText());
        assertTrue(ef.isFilled(fe));
        fe.setText("12.9");
        // From 12.9, only the 12 before the '.' is kept.
        assertEquals("12", fe.getText());
    }

    public void testOneChangeEventPerEditAndNoneWhileSwitchedOff() {
        for (String format : new String[] {"PLAIN,left,-1,none,nocase", "MONEY,7,2"}) {
            FormattedEdit fe = field(format);
            int[] changes = new int[1];
            fe.getDoc().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {}
                public void removeUpdate(DocumentEvent e) {}
                public void changedUpdate(DocumentEvent e) { changes[0]++; }
            });
            type(fe, "1234");
            // Four keystrokes give four change events, one per edit.
            assertEquals(format, 4, changes[0]);
            fe.setText("5");
            // setText removes and then inserts, which adds at least one event; the exact count is
            // left open.
            assertTrue(format, changes[0] > 4);
            changes[0] = 0;
            // With reporting off on this document, neither typing nor setText fires. Each loop
            // pass makes a new field, so the switch does not carry over.
            fe.getDoc().setFireChanged(false);
            type(fe, "6");
            fe.setText("7");
            assertEquals(format, 0, changes[0]);
        }
    }
}
