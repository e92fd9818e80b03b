/*
 * Holds a masked field's text as one character per mask position, each either a typed character or
 * that position's template placeholder, and hands all mask questions to its MaskData. Inserts
 * overwrite positions instead of growing the text, and removals put placeholders back. Removing
 * zero characters from an empty document seeds it with the whole template. Multi-character edits
 * are split into single-position calls with change firing turned off, then fired once at the end.
 */
package com.cs.ui.formattedEdit.maskField;

import com.cs.ui.formattedEdit.BaseDocument;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class MaskDocument extends BaseDocument {
        MaskData md;

        public MaskDocument(MaskData md) {
                this.md = md;
        }


        public boolean isLiteral(int pos) {
                return md.isLiteral(pos);
        }

        public String template() {
                return md.template();
        }

        public char template(int pos) {
                return md.template(pos);
        }

	/**
	 * True when every input slot still shows its template char; literal positions are not looked
	 * at.
	 */
	public boolean isEmpty(){
		String text="";
		try{
			text = getText(0,md.getPatternSize());
		}
		catch(Exception e){}
		char[] chars = text.toCharArray();
		StringBuffer sb= new StringBuffer();
		for(int i=0,
				length=md.getPatternSize(); i<length; i++) {
				if(!isLiteral(i) && chars[i] != template(i)){
					sb.append(chars[i]);
				}
		}
		return sb.length()==0;

	}

        /**
         * Returns the input-slot characters in order, for example "1234567890" for "123-456-7890"
         * under a digit mask. It returns an empty string as soon as any slot is still unfilled.
         */
        public String getData() {
		String text="";
		try{
			text = getText(0,md.getPatternSize());
		}
		catch(Exception e){}
		char[] chars = text.toCharArray();
                StringBuffer sb= new StringBuffer();
                for(int i=0,
								length=md.getPatternSize(); i<length; i++) {
                        if(!isLiteral(i)){
                                // An unfilled position means the data is incomplete
                                if(chars[i] == template(i)){
                                        return "";
                                }
                                sb.append(chars[i]);
                        }
                }
                return sb.toString();

        }

        public boolean match(int pos, char chr) {
                return md.match(pos, chr);
        }

        public void insertString(int pos, String text, AttributeSet attr)
        throws BadLocationException {
                int len=text.length();
                if(len==0)
                        return;
                // Pasted text is spread over input slots starting at pos. Literal positions are
                // skipped and characters that do not fit the current slot are dropped, so
                // "123-456" inserted at 0 into "###-###-####" gives "123-456-####".
                if(len>1){

                        // The nested single-character inserts run with firing off. The saved flag
                        // is then restored, and fireChanged is called once only if the flag was on
                        // before.
                        boolean bFire=isFireChanged();
                        setFireChanged(false);
                        int i = pos;
                        int charIndex = 0;
                        char[] chars = text.toCharArray();
                        int patternSize=md.getPatternSize();
                        while(i < patternSize && charIndex < len) {
                                if(isLiteral(i)) {
                                        ++i;
                                        continue;
                                }
                                if(match(i, chars[charIndex])) {
                                        insertString(i, new String(chars, charIndex, 1), attr);
                                        i++;
                                }
                                charIndex++;
                        }
                        setFireChanged(bFire);
                        if(bFire)
                                fireChanged();
                        return;
                }
                // Typing past the end of the mask is ignored.
                if(pos >= md.getPatternSize()) {
                        return;
                }
                if(match(pos, text.charAt(0))) {
                        boolean bFire=isFireChanged();
                        setFireChanged(false);
                        // The old character is removed before the new one is inserted, so the text
                        // keeps its length and the typed character overwrites the position.
                        super.remove(pos, 1);
                        super.insertString(pos, text, attr);
                        setFireChanged(bFire);
                        if(bFire)
                                fireChanged();
                }
                else {
                        Toolkit.getDefaultToolkit().beep();
                }
        }

        /**
         * Each removed position is reset to its template char rather than deleted, working one
         * position at a time when the range is longer than one.
         */
        public void remove(int pos, int length)
        throws BadLocationException {
                if(length > 1) {
                        boolean bFire=isFireChanged();
                        setFireChanged(false);

                        for(int i = pos; i < pos+length; i++) {
                                remove(i, 1);
                        }
                        setFireChanged(bFire);
                        if(bFire)
                                fireChanged();
                        return;
                }
                // A zero-length remove on an empty document inserts the whole template text at
                // pos.
                if(length == 0 && getLength() == 0) {
                        String template = template();
                        super.insertString(pos, template, null);
                        return;
                }

                // There is no position at the end to reset, and a zero-length remove resets none.
                if(pos == getLength() || length == 0) {
                        return;
                }
		String text= String.valueOf(template(pos));
                boolean bFire=isFireChanged();
                setFireChanged(false);
                super.remove(pos, 1);
                super.insertString(pos, text, null);
                setFireChanged(bFire);
                if(bFire)
                        fireChanged();
        }
}
