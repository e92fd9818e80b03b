/*
 * Defines a free-text edit format with an optional length limit, an alignment, a character
 * constraint and an uppercase flag. It is written as
 * "PLAIN,alignment,maxLen,constraint,uppercase|nocase", and `load` reads it back in that order.
 * `installFormat` copies the limit, constraint and case setting into a new `PlainEditDocument`.
 * Table cells are shown unchanged.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.PlainEditDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class PlainEditFormat extends EditFormat {

    /**
     * -1 means no length limit; `isFilled` then always answers `false`.
     */
    int maxLen = -1;
    AlignmentItem alignment = AlignmentItem.LEFT;
    ConstraintItem constraint = ConstraintItem.NONE;
    boolean uppercase = false;
    
    
    public void load(StringTokenizer st) {
        String sAlignment = st.nextToken();
        alignment = AlignmentItem.getAlignmentItemFromString(sAlignment);
        maxLen = Integer.parseInt(st.nextToken());
        String sConstraint = st.nextToken();
        constraint = ConstraintItem.getConstraintItemFromString(sConstraint);
        String sUppercase = st.nextToken();
        // Only the exact token "uppercase" turns the flag on; "nocase" or any other spelling loads
        // as `false`.
        uppercase = sUppercase.equals("uppercase");
    }
    
    
    /**
     * `maxLen` is written as a number, so -1 survives a round trip through `load`.
     */
    public String toString() {
        String uppercaseString = uppercase ? "uppercase" : "nocase";
        
        return new StringBuffer().
                append("PLAIN").append(",").
                append(alignment).append(",").
                append(maxLen).append(",").
                append(constraint).append(",").
                append(uppercaseString).
                toString();
    }
    

    /* (non-Javadoc)
     * @see com.cs.ui.formattedEdit.editFormat.EditFormat#getEditFormatName()
     */
    public String getEditFormatName() {
        return "PLAIN";
    }
    
    
    public boolean equals(Object o) {
        if (!(o instanceof PlainEditFormat)) {
            return false;
        }
        PlainEditFormat pef = (PlainEditFormat)o;
        return
            (maxLen == pef.maxLen) &&
            (alignment.equals(pef.alignment)) &&
            (constraint.equals(pef.constraint)) &&
            (uppercase == pef.uppercase)
            ;
    }


    /**
     * Each call builds a fresh document, so the field then shows that new document's content
     * rather than its previous text.
     */
    public void installFormat(FormattedEdit fe) {
        PlainEditDocument ped = new PlainEditDocument();
        ped.setLimit(maxLen);
        ped.setConstraint(constraint);
        ped.setUppercase(uppercase);
        fe.setDocument(ped);
        fe.setHorizontalAlignment(alignment.getAlignment());
    }
    
    
    /**
     * Unlike the number formats, this reads the field text directly with no format stripping.
     */
    public boolean isFilled(FormattedEdit fe) {
        if (maxLen == -1) {
            return false;
        }
        return fe.getText().length() == maxLen;
    }

    
    public void adjustCellRenderer(JComponent c) {
        ((JLabel)c).setHorizontalAlignment(alignment.getAlignment());
    }
    
    
    /**
     * Returns the value itself, including `null`.
     */
    public Object formatCellValue(Object value) {
        return value;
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
    public ConstraintItem getConstraint() {
        return constraint;
    }
    public void setConstraint(ConstraintItem constraint) {
        this.constraint = constraint;
    }
    public boolean isUppercase() {
        return uppercase;
    }
    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }
    
}
