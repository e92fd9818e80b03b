/*
 * Provides an editor panel for `NumberEditFormat` with a maximum-length field and an alignment
 * combo box. `init` loads an existing format into them, and `getEditFormat` builds a new one.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NumberEditFormatPanel extends EditFormatPanel {
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField tfMaxLen = new JTextField();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox cmbAlignment = new JComboBox();

    public NumberEditFormatPanel() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        jLabel1.setText("Max Length:");
        this.setLayout(flowLayout1);
        this.setPreferredSize(new Dimension(114, 31));
        this.add(jLabel1, null);
        tfMaxLen.setPreferredSize(new Dimension(30, 21));
        this.add(tfMaxLen, null);
        jLabel2.setText("Alignment:");
        cmbAlignment.setPreferredSize(new Dimension(80, 21));
        this.add(jLabel2, null);
        // The combo is filled during construction, so `init` can later select one of its entries.
        fillAlignmentCombo(cmbAlignment);
        this.add(cmbAlignment, null);
    }

    public void init(EditFormat ef) {
        NumberEditFormat nef = (NumberEditFormat)ef;
        tfMaxLen.setText(Integer.toString(nef.maxLen));
        // Selection matches list entries by `equals`. For a non-editable combo, an alignment not
        // in the list leaves the selection unchanged.
        cmbAlignment.setSelectedItem(nef.alignment);
    }

    public EditFormat getEditFormat() {
        String tMaxLen = null;
        NumberEditFormat nef = new NumberEditFormat();
        tMaxLen = tfMaxLen.getText();
        // An empty field defaults to 15, the same as `NumberEditFormat`'s own starting value.
        nef.maxLen = (tMaxLen != null && !tMaxLen.equals("")) ? Integer.parseInt(tMaxLen) : 15;
        nef.alignment = (AlignmentItem)cmbAlignment.getSelectedItem();
        return nef;
    }
}
