/*
 * Restricts a Swing text document to a decimal number of at most precision integer digits and
 * scale fraction digits, optionally shown with digit grouping. Each edit strips grouping with
 * remove_format, works on the plain value with '.' as decimal point, regroups it with format, and
 * then replaces the whole content. Change notification is held off during these internal steps and
 * sent once at the end.
 */
package com.cs.ui.formattedEdit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class NumberDocument extends BaseDocument {
    /**
     * A system property read at class load can replace either character; only the property's first
     * character counts.
     */
    static char DECIMAL_CHAR = '.';
    static char DECIMAL_GROUPING_CHAR = ',';

    static {
        String val = System.getProperty("com.cs.ui.formattedEdit.decimalChar");
        if (val != null) {
            DECIMAL_CHAR = val.charAt(0);
        }
        val = System.getProperty("com.cs.ui.formattedEdit.decimalGroupingChar");
        if (val != null) {
            DECIMAL_GROUPING_CHAR = val.charAt(0);
        }
    }


    /**
     * Maximum integer digits. The two-argument constructor leaves scale at 0, so the decimal
     * character is then never accepted.
     */
    int precision;
    int scale;
    boolean bDecimalGrouping = false;

    public NumberDocument(int precision, boolean bDecimalGrouping) {
        this.precision = precision;
        this.bDecimalGrouping = bDecimalGrouping;
    }

    public NumberDocument(int precision, int scale, boolean bDecimalGrouping) {
        this.precision = precision;
        this.scale = scale;
        this.bDecimalGrouping = bDecimalGrouping;
    }

    /**
     * An empty or all-zero string gives "0". If the first non-zero character is '.', one zero is
     * kept: "00.5" gives "0.5", while ".5" stays as is.
     */
    public static String soldaki_sifirlari_at(String x) {
        int i;
        for (i = 0; i < x.length(); i++)
            if (x.charAt(i) != '0')
                break;
        if (i == x.length()) return "0";
        if (x.charAt(i) == '.' && i != 0) {
            i--;
        }
        return x.substring(i);
    }

    /**
     * Expects a plain value with '.' as decimal point. Example "-1234567.89": the fraction "89"
     * and the sign are split off, grouping goes in at index 4 then 1 giving "1,234,567", and then
     * the decimal char, "89" and '-' are restored.
     */
    public static String format(String number) {
        if (number.equals("") || number.equals("0")) {
            return number;
        }


        int dot = number.indexOf('.');
        if (dot == 0) {
            number = "0" + number;
            dot = 1;
        }
        String decimal = null;
        if (dot != -1) {
            decimal = number.substring(dot + 1);
            number = number.substring(0, dot);
        }
        boolean bNegatif = false;
        if (number.charAt(0) == '-') {
            bNegatif = true;
            number = number.substring(1);
        }
        number = soldaki_sifirlari_at(number);
        StringBuffer sb = new StringBuffer(number);
        // Inserting from right to left keeps each earlier insert beyond the next position, so l
        // needs no shifting.
        for (int l = number.length(); l > 3; l -= 3) {
            sb.insert(l - 3, DECIMAL_GROUPING_CHAR);
        }
        if (decimal != null) {
            sb.append(DECIMAL_CHAR);
            sb.append(decimal);
        }
        if (bNegatif) sb.insert(0, '-');
        return sb.toString();
    }

    /**
     * Example with the default chars: "1,234." gives "1234.", or "1234" when bRemoveDotAtEnd is
     * set.
     */
    public static String remove_format(String text, boolean bRemoveDotAtEnd) {
        int j = 0;
        char[] chars = text.toCharArray();
        char[] res = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != DECIMAL_GROUPING_CHAR) {
                if (chars[i] == DECIMAL_CHAR) {
                    res[j++] = '.';
                }
                else {
                    res[j++] = chars[i];
                }
            }
        }

        if (bRemoveDotAtEnd && j > 0)
            if (res[j - 1] == '.') j--;
        return new String(res, 0, j);
    }

    public void remove(int offs, int len) throws BadLocationException {
        if (len == 0) return;

        boolean bFire = isFireChanged();
        setFireChanged(false);
        super.remove(offs, len);

        // Regrouping fixes the separators for the new digit count: deleting the "1" of "1,234"
        // leaves ",234", which becomes "234".
        if (bDecimalGrouping) {
            String text = this.getText(0, getLength());
            text = remove_format(text, false);
            text = format(text);
            super.remove(0, getLength());
            super.insertString(0, text, null);
        }
        setFireChanged(bFire);
        if(bFire)
            fireChanged();
    }

    /**
     * offs is unused: accepted characters are always appended to the end of the current plain
     * value.
     */
    public void insertString(int offs, String insertStr, AttributeSet attrs) throws BadLocationException {
        int oldLength = getLength();
        String text = this.getText(0, oldLength);
        text = remove_format(text, false);
        // textte bir problem olmasin. orasi zaten dogru.
        String res = text;

        char dc;
        if (attrs != null && attrs.isDefined(FormattedEditBase.SA_NAME)) {
            dc = '.';
        }
        else {
            dc = DECIMAL_CHAR;
        }

        for (int i = 0; i < insertStr.length(); i++) {
            char c = insertStr.charAt(i);
            // Only digits pass, plus the decimal char when scale is non-zero; signs and all other
            // characters are dropped.
            if (Character.isDigit(c) || (scale != 0 && c == dc)) {
                if (c == dc) {
                    if (res.length() == 0 || res.indexOf('.') != -1) {
                        continue;
                    }
                    c = '.';
                }
                res = res + c;
                int dotIndex;
                int intPart = 0;
                int fracPart = 0;
                if ((dotIndex = res.indexOf('.')) != -1) {
                    intPart = dotIndex;
                    fracPart = res.length() - (dotIndex + 1);
                }
                else {
                    intPart = res.length();
                }
                // i am not sure if we should use >= instead > for intPart
                if (intPart > precision || fracPart > scale) {
                    res = res.substring(0, res.length() - 1);
                }

            }
        }

        // Nothing was accepted, so the document and its listeners are left untouched.
        if(res.equals(text))
            return;

        boolean bFire = isFireChanged();
        setFireChanged(false);
        if (bDecimalGrouping) {
            res = format(res);
        }
        super.remove(0, oldLength);
        super.insertString(0, res, null);
        setFireChanged(bFire);
        if(bFire)
            fireChanged();
    }

}
