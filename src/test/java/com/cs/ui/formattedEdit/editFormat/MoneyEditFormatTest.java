/*
 * Exercises `MoneyEditFormat.getPlainStringFromFormattedString` with precision 5 and scale 2. It
 * checks that letters, spaces, six integer digits or three fractional digits all give "", and that
 * valid inputs come back unchanged.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.util.StringTokenizer;

import junit.framework.TestCase;

public class MoneyEditFormatTest extends TestCase {
    
    /**
     * The `format` argument is not used; every call loads "5,2".
     */
    public String getPlainStringFromFormattedString(String format, String str) {
        MoneyEditFormat mef = new MoneyEditFormat();
        // The tokenizer holds only the parameters, not the "MONEY" name, because `load` reads just
        // precision and scale.
        mef.load(new StringTokenizer("5,2", ","));
        return mef.getPlainStringFromFormattedString(str);
    }
    
    /**
     * "12345" shows five integer digits are allowed, "123456" that six are rejected, and "1.2"
     * that fewer fractional digits than the scale are accepted.
     */
    public void testGetPlainStringFromFormattedString() {
        assertEquals("", getPlainStringFromFormattedString("5,2", "a"));
        assertEquals("", getPlainStringFromFormattedString("5,2", " a123"));
        assertEquals("", getPlainStringFromFormattedString("5,2", "123a"));
        assertEquals("", getPlainStringFromFormattedString("5,2", "123456"));
        assertEquals("", getPlainStringFromFormattedString("5,2", "12345.234"));
        assertEquals("1.2", getPlainStringFromFormattedString("5,2", "1.2"));
        assertEquals("1.23", getPlainStringFromFormattedString("5,2", "1.23"));
        assertEquals("1234.2", getPlainStringFromFormattedString("5,2", "1234.2"));
        assertEquals("1234", getPlainStringFromFormattedString("5,2", "1234"));
        assertEquals("12345", getPlainStringFromFormattedString("5,2", "12345"));
    }

}
