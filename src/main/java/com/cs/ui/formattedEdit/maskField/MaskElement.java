/*
 * MaskParser builds a MaskElement for every condition: a literal, a set, or an and/or combination.
 */
package com.cs.ui.formattedEdit.maskField;

/**
 * One position of a mask: the characters it takes, and the placeholder it shows while unfilled.
 */
public interface MaskElement {
	boolean match(char chr);
	void setTemplateChar(char chr);
	char getTemplateChar();
}
