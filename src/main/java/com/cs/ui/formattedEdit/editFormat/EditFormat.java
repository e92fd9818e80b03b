/*
 * Base for edit formats and registry of the four named kinds. A format is rebuilt from a
 * comma-separated string whose first token names the kind; the matching class is created with its
 * no-argument constructor, and its load reads the remaining tokens. The base behaviour passes text
 * straight through to the edit's normal text and treats any value as valid. Subclasses override
 * these hooks, and getCustomizerClass maps each name to its settings panel.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;

import java.util.StringTokenizer;

import javax.swing.JComponent;

public class EditFormat {


  public static final PlainEditFormat DEFAULT_EDIT_FORMAT = new PlainEditFormat();
  public static final String FORMAT_PLAIN = "PLAIN";
  public static final String FORMAT_MONEY = "MONEY";
  public static final String FORMAT_NUMBER = "NUMBER";
  public static final String FORMAT_MASKED = "MASKED";

  public static final Object[] avaliableEditFormatNames;
  static {
    avaliableEditFormatNames = new Object[] {
      FORMAT_PLAIN,
      FORMAT_MONEY,
      FORMAT_NUMBER,
      FORMAT_MASKED
    };
  }

  public static Object[] getAvaliableEditFormatNames() {
    return avaliableEditFormatNames;
  }

  /**
   * Unknown names return null.
   */
  public static Class getEditFormatClass(String formatName) throws IllegalArgumentException{

    if(formatName.equals(FORMAT_PLAIN)){
      return PlainEditFormat.class;
    }
    if(formatName.equals(FORMAT_MONEY)){
      return MoneyEditFormat.class;
    }
    if(formatName.equals(FORMAT_NUMBER)){
      return NumberEditFormat.class;
    }
    if(formatName.equals(FORMAT_MASKED)){
      return MaskEditFormat.class;
    }
    return null;
  }


  /**
   * The same for the customizer panels.
   */
  public static Class getCustomizerClass(String formatName){

    if(formatName.equals(FORMAT_PLAIN)){
      return PlainEditFormatPanel.class;
    }
    if(formatName.equals(FORMAT_MONEY)){
      return MoneyEditFormatPanel.class;
    }
    if(formatName.equals(FORMAT_NUMBER)){
      return NumberEditFormatPanel.class;
    }
    if(formatName.equals(FORMAT_MASKED)){
      return MaskEditFormatPanel.class;
    }
    return null;
  }


  /**
   * Example: "MASKED,99-99" selects MaskEditFormat, and its load receives the tokenizer positioned
   * at "99-99". No token or an unknown name throws IllegalArgumentException; a failed
   * instantiation is printed and gives null.
   */
  public static EditFormat getEditFormatFromString(StringTokenizer st) throws IllegalArgumentException{
    EditFormat ef = null;

    String formatType = st.hasMoreTokens() ? st.nextToken() : null;
    if(formatType == null){
      throw new IllegalArgumentException("EditFormat is illegal");
    }
    Class formatClass = getEditFormatClass(formatType);
    if(formatClass == null){
      throw new IllegalArgumentException("EditFormat is illegal: "  + formatType);
    }
    try{
      ef = (EditFormat) formatClass.newInstance();
    }
    catch(Exception ex){
      ex.printStackTrace();
      return null;
    }
    ef.load(st);
    return ef;
  }
  public static EditFormat getEditFormatFromString(String s) throws IllegalArgumentException{
    StringTokenizer st = new StringTokenizer(s, ",");
    return getEditFormatFromString(st);
  }

  public void load(StringTokenizer st) {}


  public void installFormat(FormattedEdit fe) {
  }


  public boolean isValid(FormattedEdit fe) {
    return true;
  }


  /**
   * Empty means the text from this format's getText has length 0, so a subclass that overrides
   * getText changes this result too.
   */
  public boolean isEmpty(FormattedEdit fe) {
    return getText(fe).length() == 0;
  }


  /**
   * The base never reports a filled value; MaskEditFormat overrides this.
   */
  public boolean isFilled(FormattedEdit fe) {
    return false;
  }


  public void setText(FormattedEdit fe, String text) {
    fe.setTextNormal(text);
  }


  public String getText(FormattedEdit fe) {
    return fe.getTextNormal();
  }

  public void adjustCellRenderer(JComponent c) {}


  public Object formatCellValue(Object value) {
    return value;
  }

  /**
   * Not among the registered names, so it matches no customizer.
   */
  public String getEditFormatName() { return "NONE"; }

  public String getPlainStringFromFormattedString(String s){
      return s;
  }
}
