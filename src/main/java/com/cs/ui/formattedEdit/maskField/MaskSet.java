/*
 * Matches a character by its presence in the set string, or by its absence when negated. An empty
 * set therefore matches nothing, or everything when negated; the template char is only stored and
 * returned.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskSet implements MaskElement {
	protected boolean negate;
	protected String set;
	protected char templateChar;

	public MaskSet(boolean negate, String set) {
		this.negate = negate;
		this.set = set;
	}

	public String toString() {
		return (negate ? "not(" : "set(") + set + ")";
	}

	public boolean match(char chr) {
		boolean member = set.indexOf(chr) > -1;
		if(negate)
			return !member;
		return member;
	}
	public void setTemplateChar(char chr) { 
		this.templateChar=chr;
	}
	public  char getTemplateChar() { 
		return this.templateChar;
	}
}
