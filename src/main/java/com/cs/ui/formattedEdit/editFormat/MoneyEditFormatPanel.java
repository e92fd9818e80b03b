/*
 * Provides an editor panel for `MoneyEditFormat` with one field for precision and one for scale.
 * `init` copies an existing format into the fields, and `getEditFormat` builds a new format from
 * them.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.NumberDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MoneyEditFormatPanel extends EditFormatPanel {
    JPanel jPanel1 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JTextField tfPrecision = new JTextField();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JTextField tfScale = new JTextField();

    /**
     * Layout failures are only printed, so the panel is still built and the document swap below
     * still runs.
     */
    public MoneyEditFormatPanel() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        // Swaps each field's plain document for a `NumberDocument` built with 2 and `false`, the
        // same constructor form `NumberEditFormat` uses with its maximum length.
        tfPrecision.setDocument(new NumberDocument(2, false));
        tfScale.setDocument(new NumberDocument(2, false));
    }

    void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(114, 31));
        jPanel1.setLayout(flowLayout2);
        tfPrecision.setPreferredSize(new Dimension(30, 21));
        jLabel1.setText("Precision:");
        jLabel2.setPreferredSize(new Dimension(57, 17));
        jLabel2.setText("Scale:");
        tfScale.setPreferredSize(new Dimension(30, 21));
        this.add(jPanel1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(tfPrecision, null);
        this.add(jPanel2, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(tfScale, null);
    }

    public void init(EditFormat ef) {
        // Reads the package-visible fields directly. Passing any other format type throws
        // `ClassCastException`.
        MoneyEditFormat mef = (MoneyEditFormat)ef;
        tfPrecision.setText(Integer.toString(mef.precision));
        tfScale.setText(Integer.toString(mef.scale));
    }

    public EditFormat getEditFormat() {
        String tPrecision = null;
        String tScale = null;
        MoneyEditFormat mef = new MoneyEditFormat();
        tPrecision = tfPrecision.getText();
        tScale = tfScale.getText();
        // An empty field falls back to the same values `MoneyEditFormat` starts with: precision 15
        // and scale 0.
        mef.precision = (tPrecision != null && !tPrecision.equals("")) ? Integer.parseInt(tPrecision) : 15;
        mef.scale = (tScale != null && !tScale.equals("")) ? Integer.parseInt(tScale) : 0;
        return mef;
    }
}
