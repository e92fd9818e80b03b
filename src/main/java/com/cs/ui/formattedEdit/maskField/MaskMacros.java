/*
 * Each macro is parsed once, when it is added, by MaskTokenizer and MaskParser, and every lookup
 * then returns that same element. Keys are boxed Characters, so adding a key twice replaces the
 * earlier macro.
 */
package com.cs.ui.formattedEdit.maskField;

import java.util.HashMap;

/**
 * Mask characters that stand for a condition, such as '9' for [0-9], each shown by its own
 * placeholder.
 */
public class MaskMacros {
	protected HashMap macros = new HashMap();

	public void addMacro(char key, String expression, char templateChar) {
		MaskTokenizer tokenizer = new MaskTokenizer(MaskData.DELIMITERS, "");
		tokenizer.tokenize(expression);
		MaskElement e = MaskData.parser.parseCondition(tokenizer);
		// The expression must be exactly one condition, and any token left over is an error.
		if(tokenizer.hasMoreTokens())
			throw new IllegalArgumentException("Unexpected '" + tokenizer.nextToken() + "' in macro " + key);
		e.setTemplateChar(templateChar);
		macros.put(Character.valueOf(key), e);
	}

	public boolean containsMacro(char key) {
		return macros.containsKey(Character.valueOf(key));
	}

	/**
	 * Null when no macro was added under key.
	 */
	public MaskElement getMacro(char key) {
		return (MaskElement)macros.get(Character.valueOf(key));
	}
}
