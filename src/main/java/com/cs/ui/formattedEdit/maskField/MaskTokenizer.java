/*
 * A caller tokenizes a text once and then reads forward with peekToken and nextToken, with index
 * as the read position. tokenize clears both the tokens and the index, so one tokenizer can be
 * reused for a new text.
 */
package com.cs.ui.formattedEdit.maskField;

import java.util.ArrayList;

/**
 * Splits a mask into tokens. Each delimiter character is a token of its own, a run of other
 * characters is one token, and the skipped characters only separate tokens.
 */
public class MaskTokenizer {
	protected String delimiters;
	protected String skipped;
	ArrayList tokens = new ArrayList();
	int index;

	public MaskTokenizer(String delimiters, String skipped) {
		this.delimiters = delimiters;
		this.skipped = skipped;
	}

	public void tokenize(String text) {
		tokens.clear();
		index = 0;
		StringBuffer run = new StringBuffer();
		for(int i=0; i<text.length(); i++) {
			char chr = text.charAt(i);
			boolean delimiter = delimiters.indexOf(chr) > -1;
			// Example with delimiters "[]" and skipped " ": "[0-9] ab" gives the tokens [, 0-9, ]
			// and ab.
			if(delimiter || skipped.indexOf(chr) > -1) {
				if(run.length() > 0)
					tokens.add(new MaskToken(run.toString()));
				run.setLength(0);
				if(delimiter)
					tokens.add(new MaskToken(String.valueOf(chr)));
			}
			else {
				run.append(chr);
			}
		}
		// This flushes the run still open at the end, and an empty text leaves no tokens.
		if(run.length() > 0)
			tokens.add(new MaskToken(run.toString()));
	}

	public boolean hasMoreTokens() {
		return index < tokens.size();
	}

	/**
	 * Returns null when no token is left.
	 */
	public MaskToken nextToken() {
		MaskToken token = peekToken();
		if(token != null)
			index++;
		return token;
	}

	/**
	 * The next token without taking it, or null.
	 */
	public MaskToken peekToken() {
		return hasMoreTokens() ? (MaskToken)tokens.get(index) : null;
	}
}
