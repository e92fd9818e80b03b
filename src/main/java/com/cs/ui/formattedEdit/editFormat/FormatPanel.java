/*
 * Lets the user pick an edit format by name and shows that name's settings panel below the combo.
 * Choosing a name fires actionPerformed, which swaps in a panel created once per name and cached,
 * so settings typed into a panel survive switching away and back. getEditFormat asks the shown
 * panel to build the format, and gives null when no panel is shown.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormatPanel extends JPanel implements ActionListener{
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel lblFormat = new JLabel();
  JComboBox cmbFormat = new JComboBox();

  EditFormatPanel currPanel = null;
  BorderLayout borderLayout1 = new BorderLayout();
  HashMap editFormatPanels = new HashMap();

  /**
   * Order matters: jbInit registers the listener before the combo is filled, so selection changes
   * during filling and init already swap panels.
   */
  public FormatPanel(EditFormat ef) {
    try {
      jbInit();
      fillFormatCombo();
      init(ef);
    }catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  public FormatPanel() {
    this(null);
  }
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel3.setLayout(flowLayout2);
    lblFormat.setText("Format:");
    cmbFormat.addActionListener(this);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(lblFormat, null);
    jPanel3.add(cmbFormat, null);
  }

  public EditFormat getEditFormat() {
    if(currPanel == null){
      return null;
    }
    return currPanel.getEditFormat();
  }

  public void init(EditFormat ef) {
    if(ef == null){
      cmbFormat.setSelectedItem(null);
      return;
    }
    // Selecting the name fires actionPerformed, which sets currPanel to that format's panel before
    // the panel is given ef.
    cmbFormat.setSelectedItem(ef.getEditFormatName());
    if(currPanel != null)
      currPanel.init(ef);
  }

  void fillFormatCombo(){
    Object[] formats = EditFormat.getAvaliableEditFormatNames();

    if(formats == null)
        return;

    for(int i=0;i<formats.length;i++){
      cmbFormat.addItem(formats[i]);
    }
  }
  /**
   * An unknown name, or a panel that cannot be created, gives null and is not cached.
   */
  EditFormatPanel getEditFormatPanelInstance(String formatName){
    if(editFormatPanels.containsKey(formatName)){
      return (EditFormatPanel)editFormatPanels.get(formatName);
    }
    Class customizerClass= EditFormat.getCustomizerClass(formatName);
    EditFormatPanel panel = null;
    try {
       panel = (EditFormatPanel)customizerClass.newInstance();
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    if(panel == null){
      return null;
    }
    editFormatPanels.put(formatName, panel);
    return panel;
  }

  public void actionPerformed(ActionEvent e) {
    Object selection = cmbFormat.getSelectedItem();

    // The old panel is taken out first, so a null selection or a failed lookup leaves the area
    // empty.
    if(currPanel != null){
      jPanel1.remove(currPanel);
      currPanel = null;
      jPanel1.validate();
      jPanel1.repaint();
    }

    if(selection == null){
      currPanel = null;
      return;
    }

    String formatName = selection.toString();
    EditFormatPanel pnl = getEditFormatPanelInstance(formatName);
    if(pnl != null){
      jPanel1.add(pnl, BorderLayout.CENTER);
      jPanel1.validate();
      jPanel1.repaint();
      currPanel = pnl;
    }

  }
}
