/*
 * Pairs a display name with a JTextField alignment constant. The three shared constants fill
 * alignment combo boxes, which show their toString, and can be looked up again by name.
 */
package com.cs.ui.formattedEdit.editFormat;

import javax.swing.JTextField;

public class AlignmentItem {

    public static final AlignmentItem LEFT = new AlignmentItem("left", JTextField.LEFT);
    public static final AlignmentItem CENTER = new AlignmentItem("center", JTextField.CENTER);
    public static final AlignmentItem RIGHT = new AlignmentItem("right", JTextField.RIGHT);

    public static final Object[] items = new Object[]{
        LEFT,
        CENTER,
        RIGHT
    };
    String displayName;
    int alignment;

    public AlignmentItem(String displayName, int alignment){
        this.displayName = displayName;
        this.alignment = alignment;
    }


    /**
     * Only the exact lowercase names match; any other string gives null, and value must not be
     * null.
     */
    public static AlignmentItem getAlignmentItemFromString(String value){
        if(value.equals("left")){
            return LEFT;
        }
        if(value.equals("center")){
            return CENTER;
        }
        if(value.equals("right")){
            return RIGHT;
        }
        return null;
    }



    public static Object[] getAvaliableAlignmentItems(){
        return items;
    }

    public int getAlignment(){
        return alignment;
    }

    public String toString(){
        return displayName;
    }

    /**
     * Equality depends only on the alignment code, not on the display name.
     */
    public boolean equals(Object o){

        if(o == this){
            return true;
        }
        if(! (o instanceof AlignmentItem)){
            return false;
        }
        AlignmentItem al = (AlignmentItem) o;
        return this.alignment == al.alignment;
    }
}
