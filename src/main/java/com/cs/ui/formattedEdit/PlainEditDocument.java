/*
 * Text document that filters inserted text by a character constraint, can uppercase it, and caps
 * the total length at limit, where -1 means no cap.
 */
package com.cs.ui.formattedEdit;

import com.cs.ui.formattedEdit.editFormat.ConstraintItem;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class PlainEditDocument extends BaseDocument {
  int limit = -1;
  ConstraintItem type = ConstraintItem.NONE;
  boolean uppercase = false;

  public int getLimit() {
    return limit;
  }
  /**
   * Lowering the limit below the current length cuts off the trailing text at once; any failure
   * there is ignored.
   */
  public void setLimit(int limit) {
    this.limit = limit;
    if (this.limit != -1 && this.limit < getLength()) {
      try {
        super.remove(this.limit, getLength() - this.limit);
      }
      catch (Exception ex) {
      }

    }
  }
  public void setConstraint(ConstraintItem type) {
    this.type = type;
  }


  public void insertString(int offs,
                           String insertStr,
                           AttributeSet attrs) throws BadLocationException {

    char[] chars = insertStr.toCharArray();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < chars.length; i++) {
      // ALPHABETIC keeps only letters and ALPHANUMERIC keeps letters or digits; any other
      // constraint keeps every character.
      if( (type != ConstraintItem.ALPHABETIC || Character.isLetter(chars[i])) &&
          (type != ConstraintItem.ALPHANUMERIC || Character.isLetterOrDigit(chars[i]))
        )
        sb.append(chars[i]);
    }
    insertStr = sb.toString();

    if (uppercase) { // convert to uppercase
            insertStr = insertStr.toUpperCase();
    }
    // The insertion is truncated to the room left: with limit 5 and length 3, inserting "abcd"
    // keeps "ab". If no room is left, nothing is inserted.
    if (limit!=-1 && insertStr.length() + getLength() > limit) {
        insertStr = insertStr.substring(0, limit - getLength());
        if(insertStr.length() == 0)
        {
            return;
        }
    }

    super.insertString(offs, insertStr, attrs);
  }

  protected boolean isLimitReached(){
      if(limit == -1)
          return false;
      return (limit==this.getLength());
  }

  public void setUppercase(boolean uppercase) {
      this.uppercase = uppercase;
  }

}
