/*
 * Turns a mask string into a list of mask elements, one per character position, and answers
 * per-position questions about that list. Plain characters become literals; a literal whose
 * character is a macro key stands for that macro's rule and placeholder, while a braced section
 * becomes a single condition element built by the shared parser. The formatter and the
 * plain-string extractor walk this list in step with a value string.
 */
package com.cs.ui.formattedEdit.maskField;

import java.util.ArrayList;

public class MaskData {
	protected MaskMacros macros;
	static MaskParser parser = new MaskParser();
	/**
	 * The characters that the mask language reads as tokens of their own, in masks and macros alike.
	 */
	static final String DELIMITERS = "&|![](){} ";
	static MaskTokenizer tokenizer;
	String mask;
	ArrayList pattern;
	 /**
	  * Copied from the pattern size at the end of parse. On an instance built only through the
	  * constructor it stays zero, so template, format and the extractor see an empty mask until
	  * parse runs.
	  */
	 protected int patternSize;

	public MaskData(MaskMacros macros, String mask) {
		this.macros = macros;
		this.mask = mask;
		pattern = new ArrayList();
	}
	
	public int getPatternSize() { return this.patternSize;}

	public static MaskData parseMask(MaskMacros macros, String mask) {
		MaskData md = new MaskData(macros, mask);
		md.parse(mask);
		return md;
	}

	/**
	* Check to see if the specified position is a literal.
	*/
	public boolean isLiteral(int pos) {
		if(pos < 0 || pos >= pattern.size())
			return false;
		// Only a literal whose character is not a macro key counts. A macro-key position is an
		// input slot, and out-of-range positions are never literal.
		MaskElement rule = getRule(pos);
		if(rule instanceof MaskLiteral) {
			char chr = ((MaskLiteral)rule).chr;
			return !macros.containsMacro(chr);
		}
		return false;
	}
	public MaskElement getRule(int index) {
		return (MaskElement)pattern.get(index);
	}

	public void parse(String text) {
		MaskTokenizer tokenizer = new MaskTokenizer(
						DELIMITERS, "");
		pattern.clear();
		tokenizer.tokenize(text);

		while(tokenizer.hasMoreTokens()) {
			parseElement(tokenizer);
		}
		this.patternSize=pattern.size();
	}

	/**
	 * Example with '9' as a digit macro shown as '#': the token "99-" yields three literals whose
	 * template chars are '#', '#' and '-'.
	 */
	private void parseElement(MaskTokenizer tokenizer) {
		MaskToken next = tokenizer.nextToken();

		// Look for condition
		if(next.equals('{')) {
			// Parse the condition
			MaskElement e = parser.parseCondition(tokenizer);
			e.setTemplateChar('?');

			pattern.add(e);
			
			// Expect the closing brace of the condition
			MaskParser.expect(tokenizer.nextToken(), '}');
		}
		else {
			String text = next.text;
			for(int i=0; i<text.length(); i++) {
				char template= text.charAt(i);
				if(macros.containsMacro(template)) {
					template=macros.getMacro(template).getTemplateChar();
				}
				
				MaskElement e =new MaskLiteral(text.charAt(i));
				e.setTemplateChar(template);
				pattern.add(e);
			}
		}
	}

	public String template() {
		int length=this.patternSize;
		StringBuffer buffer=new StringBuffer();
		for(int i=0; i<length; i++)
			buffer.append(template(i));
		return buffer.toString();
	}

	public char template(int pos) {
		MaskElement rule=getRule(pos);
		if (rule instanceof MaskLiteral){
			char chr=((MaskLiteral) rule).chr;
			if(macros.containsMacro(chr)){
				rule= macros.getMacro(chr);
			}
		}

		return rule.getTemplateChar();
	}

	public boolean match(int pos, char chr) {
		MaskElement element=getRule(pos);
		if (element instanceof MaskLiteral){
			char macro=((MaskLiteral) element).chr;
			if(macros.containsMacro(macro)){
				return macros.getMacro(macro).match(chr);
			}
		}
		return element.match(chr);
	}

	 /**
	  * Inserts literals without checking the value and stops as soon as either the mask or the
	  * value runs out, so trailing literals are not added. Mask "99/99/9999" with value "1203"
	  * gives "12/03".
	  */
	 public String format(String value){
		if (null == value) {
			return "";
		}
		if(value.equals("")){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		final int charsLen = value.length();
		int patternIndex = 0;
		int charIndex = 0;

		while (patternIndex < patternSize && charIndex < charsLen) {
			if (isLiteral(patternIndex)) {
				sb.append(template(patternIndex));
			} else {
				sb.append(value.charAt(charIndex));
				charIndex++;
			}

			patternIndex++;
		}

		return sb.toString();
	}
	 /**
	  * A literal position consumes the next character only when it equals the literal; otherwise
	  * the position is skipped, which makes separators optional. An input slot that does not match
	  * fails the whole call, and both the mask and the value must be used up or the result is
	  * empty.
	  */
	 public String getPlainStringFromFormattedString(String value){
		if (null == value) {
			return "";
		}
		if(value.equals("")){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		final int charsLen = value.length();
		int patternIndex = 0;
		int charIndex = 0;

		while (patternIndex < patternSize && charIndex < charsLen) {
			char c = value.charAt(charIndex);
			if (isLiteral(patternIndex)) {
				if ( match(patternIndex, c)) {
										 charIndex++;
										 patternIndex++;
									 }
									 else{
										 patternIndex++;
									 }
			} else {
				if (match(patternIndex, c)) {
					sb.append(c);
				} else {
					return "";
				}
				charIndex++;
				patternIndex++;
			}

		}
		if (patternIndex < patternSize || charIndex < charsLen) {
			return "";
		}
		return sb.toString();
	}

}
