/*
 * Settings panel with one text field holding the mask. init copies a MaskEditFormat's mask into
 * the field, and getEditFormat builds a fresh MaskEditFormat from the field on each call.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaskEditFormatPanel extends EditFormatPanel {
    JLabel jLabel1 = new JLabel();
    JTextField tfMask = new JTextField();

    public MaskEditFormatPanel() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        jLabel1.setText("Mask:");
        tfMask.setPreferredSize(new Dimension(100, 21));
        this.add(jLabel1, null);
        this.add(tfMask, null);
    }

    public void init(EditFormat ef) {
        // Any other EditFormat type passed here throws ClassCastException.
        MaskEditFormat mef = (MaskEditFormat) ef;
        tfMask.setText(mef.mask);
    }

    public EditFormat getEditFormat() {
        MaskEditFormat mef = new MaskEditFormat();
        mef.setMask(tfMask.getText());
        return mef;
    }
}
