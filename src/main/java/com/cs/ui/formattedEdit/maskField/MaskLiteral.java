/*
 * Matches only its own character. MaskData sets its template char to the literal itself or, for a
 * macro key, to that macro's placeholder.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskLiteral implements MaskElement {
	protected char chr;
	protected char templateChar;
	public MaskLiteral(char chr) {
		this.chr = chr;
	}

	public String toString() {
		return "literal('" + chr + "')";
	}

	public boolean match(char chr) {
		return this.chr == chr;
	}
	public void setTemplateChar(char chr) { 
		this.templateChar=chr;
	}
	public  char getTemplateChar() { 
		return this.templateChar;
	}
}
