/*
 * Checks MaskData's conversion from formatted to plain strings against date, range and phone
 * masks. Separators may be given or left out, while wrong separators, letters, and input that is
 * too short or too long all yield an empty string.
 */
package com.cs.ui.formattedEdit.maskField;

import junit.framework.TestCase;

public class MaskDataTest extends TestCase {
	static MaskMacros macros;
	static {
		macros= new MaskMacros();
		// '9' is a digit macro, so every 9 in the masks below is an input slot, and '.', '/' and
		// '-' are literals.
		macros.addMacro('9', "[0-9]", '#');
		macros.addMacro('A', "[a-zA-Z]", '_');
		
	}

	
	public String getPlainStringFromFormattedString(String mask, String s) {
		MaskData md = MaskData.parseMask(macros, mask);
		return md.getPlainStringFromFormattedString(s);
	}

	public void testGetPlainStringFromFormattedString() {

		assertEquals("12032012", getPlainStringFromFormattedString("99.99.9999", "12.03.2012"));
		assertEquals("12032012", getPlainStringFromFormattedString("99.99.9999", "12032012"));

		assertEquals("12032012", getPlainStringFromFormattedString("99/99/9999", "12/03/2012"));
		assertEquals("12032012", getPlainStringFromFormattedString("99/99/9999", "12032012"));

		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "120320121"));
		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "12.a3.2012"));
		// '/' is not the mask's '.', so that separator position is skipped, and the next digit
		// slot then rejects the '/'.
		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "12/03/2012"));
		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "12.3"));
		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "123"));

		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "12.04.20122"));
		// Nine digits fill all eight slots with one character left over, so the call returns an
		// empty string.
		assertEquals("", getPlainStringFromFormattedString("99.99.9999", "120420122"));

		assertEquals("122009122009", getPlainStringFromFormattedString("99/9999-99/9999", "12/2009-12/2009"));
		assertEquals("122009122009", getPlainStringFromFormattedString("99/9999-99/9999", "122009122009"));
		
		assertEquals("1234567890", getPlainStringFromFormattedString("999-999-9999", "123-456-7890"));
		assertEquals("1234567890", getPlainStringFromFormattedString("999-999-9999", "1234567890"));
	}
	
	
}
