/*
 * Recursive descent over a MaskTokenizer, where every syntax error is an IllegalArgumentException.
 * parseCondition folds terms into MaskCondition nodes as it reads them, parseTerm builds one term,
 * and parseSet expands a bracketed set. Because & and | have no precedence, a|b&c is read as
 * (a|b)&c.
 */
package com.cs.ui.formattedEdit.maskField;

/**
 * Parses the condition language of one mask position:
 * <pre>
 * condition := term (('&amp;' | '|') term)*     read left to right
 * term      := '[' set ']' | '!' '[' set ']' | '(' condition ')' | a single character
 * </pre>
 * A set lists its characters, with ranges such as 0-9. Spaces between terms are ignored.
 */
public class MaskParser {

	/**
	 * Parses one condition and leaves the token that ends it, such as '}', unread.
	 */
	public MaskElement parseCondition(MaskTokenizer tokenizer) {
		MaskElement left = parseTerm(tokenizer);
		MaskToken next;
		while((next = peek(tokenizer)) != null && (next.equals('&') || next.equals('|'))) {
			tokenizer.nextToken();
			left = new MaskCondition(next.equals('&') ? MaskCondition.AND : MaskCondition.OR,
					left, parseTerm(tokenizer));
		}
		return left;
	}

	MaskElement parseTerm(MaskTokenizer tokenizer) {
		// Leading spaces are skipped before the term is taken. An empty condition, or one ending
		// in & or |, reaches the null check.
		peek(tokenizer);
		MaskToken token = tokenizer.nextToken();
		if(token == null)
			throw new IllegalArgumentException("Mask condition expected but the mask ended");
		if(token.equals('(')) {
			MaskElement e = new MaskExpression(parseCondition(tokenizer));
			peek(tokenizer);
			// Spaces before ')' are skipped as well, so ( a | b ) parses.
			expect(tokenizer.nextToken(), ')');
			return e;
		}
		if(token.equals('!')) {
			// No spaces are skipped here, so '!' must be followed directly by '['.
			expect(tokenizer.nextToken(), '[');
			return new MaskSet(true, parseSet(tokenizer));
		}
		if(token.equals('['))
			return new MaskSet(false, parseSet(tokenizer));
		// A multi-character run such as ab, or a stray operator, bracket or brace, is not a term.
		if(token.text.length() != 1 || "&|](){}".indexOf(token.text.charAt(0)) > -1)
			throw new IllegalArgumentException("Unexpected '" + token + "' in mask condition");
		return new MaskLiteral(token.text.charAt(0));
	}

	/**
	 * Reads the characters up to ']' and spells out each range.
	 */
	String parseSet(MaskTokenizer tokenizer) {
		StringBuffer text = new StringBuffer();
		MaskToken token;
		// Tokens are appended without peek, so nothing inside the brackets is dropped as a space.
		while((token = tokenizer.nextToken()) != null && !token.equals(']'))
			text.append(token.text);
		expect(token, ']');
		StringBuffer set = new StringBuffer();
		for(int i=0; i<text.length(); i++) {
			char chr = text.charAt(i);
			// A '-' makes a range only with a character on each side: 0-9 gives 0123456789, while
			// -a and a- keep '-' as a member.
			if(i + 2 < text.length() && text.charAt(i + 1) == '-') {
				char last = text.charAt(i + 2);
				// A reversed range such as 9-0 is rejected.
				if(last < chr)
					throw new IllegalArgumentException("Bad range " + chr + "-" + last + " in mask set");
				for(char c = chr; c <= last; c++)
					set.append(c);
				i += 2;
			}
			else {
				set.append(chr);
			}
		}
		return set.toString();
	}

	/**
	 * Skips the spaces in front of the next token and returns it without taking it.
	 */
	MaskToken peek(MaskTokenizer tokenizer) {
		while(tokenizer.hasMoreTokens() && tokenizer.peekToken().equals(' '))
			tokenizer.nextToken();
		return tokenizer.peekToken();
	}

	public static void expect(MaskToken token, char chr) {
		if(token == null || !token.equals(chr))
			throw new IllegalArgumentException("Expected '" + chr + "' in mask but found "
					+ (token == null ? "the end" : "'" + token + "'"));
	}
}
