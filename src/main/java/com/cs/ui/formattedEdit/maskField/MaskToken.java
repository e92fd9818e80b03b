/*
 * equals(char) overloads Object.equals rather than overriding it, and a multi-character token
 * never equals any char.
 */
package com.cs.ui.formattedEdit.maskField;

/**
 * One token of a mask: a single delimiter character, or a run of other characters.
 */
public class MaskToken {
	public String text;

	public MaskToken(String text) {
		this.text = text;
	}

	public boolean equals(char chr) {
		return text.length() == 1 && text.charAt(0) == chr;
	}

	public String toString() {
		return text;
	}
}
