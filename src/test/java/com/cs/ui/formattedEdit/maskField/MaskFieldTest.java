/*
 * Tests MaskData parsing and formatting on its own, using MaskDataTest's macro set, and then a
 * masked FormattedEdit driven by keystrokes. In the mask 999-999-9999, the '9' positions show '#'
 * until filled, and the fixed '-' characters sit at positions 3 and 7.
 */
package com.cs.ui.formattedEdit.maskField;

import com.cs.ui.SwingTestCase;
import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.editFormat.EditFormat;

import java.awt.event.KeyEvent;

public class MaskFieldTest extends SwingTestCase {

    public void testTemplateAndFormat() {
        MaskData md = MaskData.parseMask(MaskDataTest.macros, "999-999-9999");
        assertEquals("###-###-####", md.template());
        // format places the ten digits into the input positions around the fixed dashes.
        assertEquals("123-456-7890", md.format("1234567890"));
        assertTrue(md.isLiteral(3));
        assertFalse(md.isLiteral(0));
    }

    public void testConditions() {
        MaskData md = MaskData.parseMask(MaskDataTest.macros, "{[0-9]|[a-f]}{![0-9]}-AA");
        // Each {...} is one position holding a condition and shows '?', while the two A positions
        // show '_'.
        assertEquals("??-__", md.template());
        assertTrue(md.match(0, '7'));
        assertTrue(md.match(0, 'c'));
        assertFalse(md.match(0, 'g'));
        assertTrue(md.match(1, 'x'));
        assertFalse(md.match(1, '5'));
        // The plain string drops the fixed '-' at position 2.
        assertEquals("cxab", md.getPlainStringFromFormattedString("cx-ab"));
    }

    public void testParserRules() {
        // and, or and parentheses, read left to right; spaces between terms; a single character.
        MaskData md = MaskData.parseMask(MaskDataTest.macros, "{[a-z] & ![x-z]}{([0-1]|a)&![1]}{-}");
        assertTrue(md.match(0, 'a'));
        assertFalse(md.match(0, 'y'));
        // 'A' fails because [a-z] lists only lowercase letters.
        assertFalse(md.match(0, 'A'));
        assertTrue(md.match(1, '0'));
        assertTrue(md.match(1, 'a'));
        // ([0-1]|a)&![1] lets 0 and a pass but not 1.
        assertFalse(md.match(1, '1'));
        assertTrue(md.match(2, '-'));
        // Each mask breaks a different rule, such as a reversed range, '!' without '[', a
        // two-character term, or a missing ')' or ']'.
        String[] malformed = {"{[0-9]", "{}", "{[0-9]|}", "{[9-0]}", "{!a}", "{([0-9]}", "{ab}", "{[0-9}"};
        for (String mask : malformed) {
            try {
                MaskData.parseMask(MaskDataTest.macros, mask);
                fail(mask);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    public void testMaskedFieldTypingAndBackspace() throws Exception {
        FormattedEdit fe = show(new FormattedEdit());
        EditFormat ef = EditFormat.getEditFormatFromString("MASKED,999-999-9999");
        fe.setFormat(ef);
        // Installed again, the format still handles each key once.
        fe.setFormat(ef);
        assertEquals("###-###-####", fe.getTextNormal());
        assertTrue(ef.isEmpty(fe));
        fe.setCaretPosition(0);
        // The 'a' cannot fill the '9' at position 4, so it is dropped after the caret skips the
        // '-'.
        type(fe, "123a");
        assertEquals("123-###-####", fe.getTextNormal());
        // Until all ten digits are in, getText gives an empty string.
        assertEquals("", fe.getText());
        assertFalse(ef.isValid(fe));
        assertFalse(ef.isEmpty(fe));
        // A fixed character is typed over by itself.
        fe.setCaretPosition(3);
        type(fe, "-4567890");
        assertEquals("123-456-7890", fe.getTextNormal());
        assertEquals("1234567890", fe.getText());
        // A zero-length remove on a filled field changes nothing.
        fe.getDoc().remove(4, 0);
        assertEquals("123-456-7890", fe.getTextNormal());
        assertTrue(ef.isValid(fe));
        for (int i = 0; i < 3; i++)
            press(fe, KeyEvent.VK_BACK_SPACE);
        assertEquals("123-456-7###", fe.getTextNormal());
        // The presses clear positions 11, 10 and 9, in that order, leaving the caret at 9.
        assertEquals(9, fe.getCaretPosition());
        press(fe, KeyEvent.VK_BACK_SPACE);
        press(fe, KeyEvent.VK_BACK_SPACE);
        // The fifth press skips the fixed '-' at 7 and clears position 6.
        assertEquals("123-45#-####", fe.getTextNormal());
        assertEquals(6, fe.getCaretPosition());
        fe.setText("5551234567");
        assertEquals("555-123-4567", fe.getTextNormal());
        fe.setText("");
        assertEquals("###-###-####", fe.getTextNormal());
        assertTrue(ef.isEmpty(fe));
        // Five digits fill the first group of three and two places after the dash, and the rest is
        // left off.
        assertEquals("123-45", ef.formatCellValue("12345"));
    }
}
