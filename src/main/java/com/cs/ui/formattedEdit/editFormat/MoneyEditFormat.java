/*
 * Defines the money edit format: a number with `precision` integer digits and `scale` fractional
 * digits. `toString` writes it as "MONEY,precision,scale", and `load` reads the two numbers back
 * from a tokenizer that is already past the name. `installFormat` gives the field a
 * `NumberDocument` built from both limits and right-aligns it. `getText` strips the display
 * formatting, and `isFilled` measures its length against the limits.
 * `getPlainStringFromFormattedString` checks raw text against the same limits and returns "" when
 * the text does not fit.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.NumberDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MoneyEditFormat extends EditFormat {

    /**
     * Number of digits allowed before the dot; 15 is the default when nothing is loaded.
     */
    int precision = 15;
    int scale;


    /**
     * Reads precision and then scale, the order `toString` writes them after the name. A missing
     * token throws `NoSuchElementException`, and non-numeric text throws `NumberFormatException`.
     */
    public void load(StringTokenizer st) {
        precision = Integer.parseInt(st.nextToken());
        scale = Integer.parseInt(st.nextToken());
    }

    public String toString() {
        return new StringBuffer().
            append("MONEY").append(",").
            append(Integer.toString(precision)).append(",").
            append(Integer.toString(scale)).
            toString();
    }


    /* (non-Javadoc)
     * @see com.cs.ui.formattedEdit.editFormat.EditFormat#getEditFormatName()
     */
    public String getEditFormatName() {
        return "MONEY";
    }


    /**
     * Two money formats are equal when precision and scale match; instances of other format
     * classes never compare equal.
     */
    public boolean equals(Object o) {
        if (!(o instanceof MoneyEditFormat)) {
            return false;
        }
        MoneyEditFormat mef = (MoneyEditFormat)o;
        return
                (precision == mef.precision) &&
                (scale == mef.scale)
        ;
    }


    public void installFormat(FormattedEdit fe) {
        fe.setDocument(new NumberDocument(precision, scale, true));
        fe.setHorizontalAlignment(SwingConstants.RIGHT);
    }


    /**
     * Works on the unformatted text. The full length is `precision` until a dot appears; after
     * that it also counts `scale` plus one for the dot. With 5,2, "12345" and "12345.67" are
     * filled, but "123.45" (length 6, not 8) is not.
     */
    public boolean isFilled(FormattedEdit fe) {
        String text = getText(fe);
        int maxLen = precision;
        if (text.indexOf('.') != -1) {
            maxLen += scale + 1;
        }
        return text.length() == maxLen;
    }


    public void setText(FormattedEdit fe, String text) {
        super.setText(fe, text);
    }


    public String getText(FormattedEdit fe) {
        String text = super.getText(fe);
        return NumberDocument.remove_format(text, true);
    }



    public void adjustCellRenderer(JComponent c) {
        ((JLabel)c).setHorizontalAlignment(SwingConstants.RIGHT);
    }


    /**
     * Null becomes an empty cell; any other value is formatted from its `toString` text.
     */
    public Object formatCellValue(Object value) {
        if (value == null) {
            return "";
        }
        String t = value.toString();
        return NumberDocument.format(t);
    }


    public int getPrecision() {
        return precision;
    }
    public void setPrecision(int precision) {
        this.precision = precision;
    }
    public void setScale(int scale) {
        this.scale = scale;
    }
    public int getScale() {
        return scale;
    }

    public String getPlainStringFromFormattedString(String str) {
        StringBuffer sb = new StringBuffer(str.length());
        int i, p, s;
        boolean hasSeenDot;
        // `p` counts integer digits and `s` counts fractional digits. The guard lets each counter
        // run one past its limit, so the check after the loop can see the overflow.
        for (i = 0, p = 0, s = 0, hasSeenDot = false; i < str.length() && p <= precision && s <= scale; i++) {
            char c = str.charAt(i);
            // Any character other than a digit or a dot rejects the whole input, so signs and
            // spaces give "".
            if (!(c == '.' || Character.isDigit(c))) return "";
            sb.append(c);
            if (c == '.') {
                hasSeenDot = true;
            } else {
                if (hasSeenDot) {
                    s++;
                } else {
                    p++;
                }
            }
        }
        // With 5,2, "123456" stops with `p`=6 and "12345.234" stops with `s`=3; both return "".
        if (i < str.length() || p > precision || s > scale) return "";
        return sb.toString();
    }
}
