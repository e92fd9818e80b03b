/*
 * Provides an editor panel for `PlainEditFormat` using absolute positioning. It edits alignment,
 * constraint, maximum length and the uppercase flag. `init` copies a format into the controls, and
 * `getEditFormat` builds a new format from them, where an empty length field means no limit.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PlainEditFormatPanel extends EditFormatPanel {
    JLabel jLabel1 = new JLabel();
    JTextField tfMaxLen = new JTextField();
    JLabel jLabel2 = new JLabel();
    JComboBox cmbAlignment = new JComboBox();
    JLabel jLabel3 = new JLabel();
    JComboBox cmbConstraint = new JComboBox();
    JCheckBox chkUppercase = new JCheckBox();

    public PlainEditFormatPanel() {
        try {
            jbInit();
            // Runs after `jbInit` in the same try block, so if layout throws, the constraint combo
            // stays empty.
            fillConstraintsCombo(cmbConstraint);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        jLabel1.setText("Max Length:");
        jLabel1.setBounds(new Rectangle(96, 58, 69, 17));
        // With a null layout, only the `setBounds` rectangles decide where components go; the
        // preferred sizes set here do not affect their placement.
        this.setLayout(null);
        jLabel2.setText("Alignment:");
        jLabel2.setBounds(new Rectangle(4, 9, 60, 17));
        cmbAlignment.setPreferredSize(new Dimension(80, 21));
        cmbAlignment.setBounds(new Rectangle(71, 7, 112, 21));
        jLabel3.setText("Constraint: ");
        jLabel3.setBounds(new Rectangle(4, 35, 65, 17));
        cmbConstraint.setPreferredSize(new Dimension(90, 21));
        cmbConstraint.setBounds(new Rectangle(71, 32, 112, 21));
        tfMaxLen.setBounds(new Rectangle(169, 58, 30, 21));
        chkUppercase.setText("Uppercase");
        chkUppercase.setBounds(new Rectangle(4, 55, 87, 25));
        tfMaxLen.setPreferredSize(new Dimension(30, 21));
        fillAlignmentCombo(cmbAlignment);
        this.add(jLabel3, null);
        this.add(cmbConstraint, null);
        this.add(cmbAlignment, null);
        this.add(jLabel2, null);
        this.add(jLabel1, null);
        this.add(tfMaxLen, null);
        this.add(chkUppercase, null);
    }

    public void init(EditFormat ef) {
        PlainEditFormat pef = (PlainEditFormat)ef;
        // A limit of -1 appears as "-1" and parses back to -1, so "no limit" survives editing
        // unchanged.
        tfMaxLen.setText(Integer.toString(pef.maxLen));
        cmbAlignment.setSelectedItem(pef.alignment);
        cmbConstraint.setSelectedItem(pef.constraint);
        chkUppercase.setSelected(pef.uppercase);
    }

    public EditFormat getEditFormat() {
        String tMaxLen = null;
        PlainEditFormat pef = new PlainEditFormat();
        tMaxLen = tfMaxLen.getText();
        // An empty field means no limit. This field has no numeric document, so other non-numeric
        // text makes `Integer.parseInt` throw `NumberFormatException`.
        pef.maxLen = (tMaxLen != null && !tMaxLen.equals("")) ? Integer.parseInt(tMaxLen) : -1;
        pef.alignment = (AlignmentItem)cmbAlignment.getSelectedItem();
        pef.constraint = (ConstraintItem)cmbConstraint.getSelectedItem();
        pef.uppercase = chkUppercase.isSelected();
        return pef;
    }

    /**
     * Adds the constraint items in the order they are returned. Calling this again appends a
     * second copy of each.
     */
    public void fillConstraintsCombo(JComboBox cmbConstraint) {
        Object[] constraints = ConstraintItem.getAvaliableConstraintItems();
        for (int i = 0; i < constraints.length; i++) {
            cmbConstraint.addItem(constraints[i]);
        }
    }
}
