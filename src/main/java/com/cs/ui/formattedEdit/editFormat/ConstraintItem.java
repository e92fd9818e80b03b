/*
 * Works as a closed enumeration built from plain objects. The three constants are the values and
 * items lists them. The display name is both the text shown and the string
 * getConstraintItemFromString matches.
 */
package com.cs.ui.formattedEdit.editFormat;

/**
 * Fixed set of three character filters for plain text, each with a display name.
 */
public class ConstraintItem {

    public static final ConstraintItem NONE = new ConstraintItem("none");
    public static final ConstraintItem ALPHABETIC = new ConstraintItem("alphabetic");
    public static final ConstraintItem ALPHANUMERIC = new ConstraintItem("alphanumeric");

    /**
     * getAvaliableConstraintItems returns this array itself, not a copy, in this order.
     */
    public static final Object[] items = new Object[]{
        NONE,
        ALPHABETIC,
        ALPHANUMERIC
    };
    String displayName;

    public ConstraintItem(String displayName){
        this.displayName = displayName;
    }


    /**
     * Names are case-sensitive, and an unknown name returns null.
     */
    public static ConstraintItem getConstraintItemFromString(String value){
        // A null value throws NullPointerException. "alphabetic" gives ALPHABETIC, while
        // "Alphabetic" gives null.
        for(int i = 0; i < items.length; i++){
            if(value.equals(items[i].toString())){
                return (ConstraintItem) items[i];
            }
        }
        return null;
    }

    public static Object[] getAvaliableConstraintItems(){
        return items;
    }

    public String toString(){
        return displayName;
    }

    public boolean equals(Object o){
        if(o == this){
            return true;
        }
        if(! (o instanceof ConstraintItem)){
            return false;
        }
        // Equality rests on the name, so new ConstraintItem("none") equals NONE without being the
        // same object.
        return displayName.equals(((ConstraintItem) o).displayName);
    }
}
