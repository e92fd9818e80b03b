/*
 * Combines two mask elements into one rule: with the and flag set a character must match both
 * elements, otherwise either one. Evaluation short-circuits on the left element, and the template
 * char is only stored and returned.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskCondition implements MaskElement {
	public static final boolean AND = true;
	public static final boolean OR = false;
	protected boolean and;
	protected MaskElement left;
	protected MaskElement right;
	protected char templateChar;

	public MaskCondition(boolean and, MaskElement left, MaskElement right) {
		this.and = and;
		this.left = left;
		this.right = right;
	}

	public String toString() {
		return "rule(" + left.toString() + (and ? " and " : " or ") + right.toString() + ")";
	}

	public boolean match(char chr) {
		if(and)
			return left.match(chr) && right.match(chr);
		return left.match(chr) || right.match(chr);
	}

	public void setTemplateChar(char chr) { 
		this.templateChar=chr;
	}
	public  char getTemplateChar() { 
		return this.templateChar;
	}

}
