/*
 * Defines an integer-only edit format with a maximum length and an alignment. It is written as
 * "NUMBER,alignment,maxLen", and `load` reads it back in that order. `installFormat` gives the
 * field a `NumberDocument` limited to `maxLen` and applies the alignment. `setText` and
 * `formatCellValue` both cut any value at its first dot, so decimal values arrive as their integer
 * part.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.NumberDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class NumberEditFormat extends EditFormat {

    int maxLen = 15;
    AlignmentItem alignment = AlignmentItem.LEFT;


    /**
     * Alignment comes first, then the length, matching the order `toString` writes after the name.
     */
    public void load(StringTokenizer st) {
        String sAlignment = st.nextToken();
        alignment = AlignmentItem.getAlignmentItemFromString(sAlignment);
        maxLen = Integer.parseInt(st.nextToken());
    }


    public String toString() {
        return new StringBuffer().
                append("NUMBER").append(",").
                append(alignment.toString()).append(",").
                append(Integer.toString(maxLen)).
                toString();
    }


    /**
     * Equal only when both the maximum length and the alignment match.
     */
    public boolean equals(Object o) {
        if (!(o instanceof NumberEditFormat)) {
            return false;
        }
        NumberEditFormat nef = (NumberEditFormat)o;
        return
                (maxLen == nef.maxLen) &&
                (alignment.equals(nef.alignment))
        ;
    }


    public void installFormat(FormattedEdit fe) {
        fe.setDocument(new NumberDocument(maxLen, false));
        fe.setHorizontalAlignment(alignment.getAlignment());
    }


    /**
     * Compares the length of the text returned by the inherited `getText` with `maxLen`; a shorter
     * entry is not filled.
     */
    public boolean isFilled(FormattedEdit fe) {
        String text = getText(fe);
        return text.length() == maxLen;
    }


    public void setText(FormattedEdit fe, String text) {
        // Truncates rather than rounds: "12.9" becomes "12" before it reaches the field.
        if (text.indexOf('.') != -1) {
            text = text.substring(0, text.indexOf('.'));
        }
        super.setText(fe, text);
    }


    public void adjustCellRenderer(JComponent c) {
        ((JLabel)c).setHorizontalAlignment(alignment.getAlignment());
    }


    public Object formatCellValue(Object value) {
        if (value == null) {
            return "";
        }
        String t = value.toString();
        // Applies the same truncation to table cells, so a stored "7.5" is shown as "7".
        if (t.indexOf('.') != -1) {
            t = t.substring(0, t.indexOf('.'));
        }
        return t;
    }


    public AlignmentItem getAlignment() {
        return alignment;
    }
    public void setAlignment(AlignmentItem alignment) {
        this.alignment = alignment;
    }
    public int getMaxLen() {
        return maxLen;
    }
    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }


    /* (non-Javadoc)
     * @see com.cs.ui.formattedEdit.editFormat.EditFormat#getEditFormatName()
     */
    public String getEditFormatName() {
        return "NUMBER";
    }

    /**
     * @param s the String to convert
     * @return the plain String that user has entered without any edit format-specific symbols
     */
    public String getPlainStringFromFormattedString(String s) {
        // Length is checked before scanning. Any non-digit, including a sign or a dot, returns "",
        // and an empty input returns "".
        if (s.length() > maxLen) return "";
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) return "";
            sb.append(c);
        }
        return sb.toString();
    }
}
