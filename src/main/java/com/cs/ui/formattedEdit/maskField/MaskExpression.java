/*
 * Wraps a single mask element and matches exactly what that element matches. Its template char is
 * kept separately and is not taken from the wrapped element.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskExpression implements MaskElement {
	protected MaskElement element;
	protected char templateChar;

	public MaskExpression(MaskElement element) {
		this.element = element;
	}

	public String toString() {
		return "expression(" + element.toString() + ")";
	}

	public boolean match(char chr) {
		return element.match(chr);
	}
	public void setTemplateChar(char chr) { 
		this.templateChar=chr;
	}
	public  char getTemplateChar() { 
		return this.templateChar;
	}
}
