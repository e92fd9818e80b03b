/*
 * Edit format driven by a mask string, which setMask parses into a MaskData using the shared
 * macros. installFormat gives the edit a new MaskDocument built from that data, and text,
 * emptiness and validity are then read from that document. toString writes "MASKED," plus the
 * mask, which is the form EditFormat.getEditFormatFromString reads back through load.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.maskField.MaskData;
import com.cs.ui.formattedEdit.maskField.MaskDocument;
import com.cs.ui.formattedEdit.maskField.MaskMacros;

import java.util.StringTokenizer;

import javax.swing.JTextField;

public class MaskEditFormat extends EditFormat {
  /**
   * Shared by all instances: mask character '9' stands for [0-9] and 'A' for [a-zA-Z], each
   * registered with an extra character.
   */
  static MaskMacros macros = new MaskMacros();
  static {
    macros.addMacro('9', "[0-9]", '#');
    macros.addMacro('A', "[a-zA-Z]", '_');
  }

  String mask = "";
  /**
   * Stays null until setMask runs, so load or setMask must come before installFormat or
   * formatCellValue.
   */
  MaskData md;

  public MaskEditFormat() {
  }
  public void load(StringTokenizer st){
    this.setMask(st.nextToken());
  }
  public String toString() {
    return FORMAT_MASKED + "," + mask;
  }
  public String getEditFormatName() {
    return FORMAT_MASKED;
  }
  public boolean equals(Object o){
    if(o == this){
      return true;
    }
    if(!(o instanceof MaskEditFormat)){
      return false;
    }
    MaskEditFormat mef = (MaskEditFormat) o;
    return this.mask.equals(mef.mask);
  }
  /**
   * Each install creates a new MaskDocument and registers fe as its document, focus and key
   * listener, once: a key listener added again would handle each key twice.
   */
  public void installFormat(FormattedEdit fe) {
    fe.setHorizontalAlignment(JTextField.LEFT);
    MaskDocument doc = new MaskDocument(md);
    doc.addDocumentListener(fe);
    fe.removeFocusListener(fe);
    fe.removeKeyListener(fe);
    fe.addFocusListener(fe);
    fe.addKeyListener(fe);
    fe.setDocument(doc);
    fe.setText("");
  }

  /**
   * Valid and filled both mean that the document's data is non-empty.
   */
  public boolean isValid(FormattedEdit fe) {
    return getText(fe).length() != 0;
  }
  //if empty, return true
  public boolean isEmpty(FormattedEdit fe) {
    // The cast requires installFormat to have set a MaskDocument on fe.
    MaskDocument doc = (MaskDocument) fe.getDocument();
    return doc.isEmpty();
  }
  public boolean isFilled(FormattedEdit fe) {
    return getText(fe).length() != 0;
  }
  public String getText(FormattedEdit fe) {
    MaskDocument doc = (MaskDocument) fe.getDocument();
    return doc.getData();
  }
  public Object formatCellValue(Object value) {
    if (value == null) return "";
    else {
      return md.format(value.toString());
    }
  }

  public String getMask() {
    return mask;
  }
  public void setMask(String mask) {
    this.mask = mask;
    md = MaskData.parseMask(macros, mask);
  }
  public String getPlainStringFromFormattedString(String s) {
    return md.getPlainStringFromFormattedString(s);
  }
}
