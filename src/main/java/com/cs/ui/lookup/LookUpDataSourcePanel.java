/*
 * A form of four labelled text fields, placed by fixed pixel bounds, for editing a
 * LookupDataSource's file name, XPath, column name and key field name. init copies a source's
 * values into the fields, and getLookupDataSource reads them back into a new source.
 */
package com.cs.ui.lookup;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LookUpDataSourcePanel extends JPanel {
    JTextField tfFileName = new JTextField();
    JTextField tfXPath = new JTextField();
    JTextField tfColumnName = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField tfKeyFieldName = new JTextField();
    JLabel jLabel4 = new JLabel();

    /**
     * Any exception from building the form is printed and swallowed, so the panel is still
     * created, possibly incomplete.
     */
    public LookUpDataSourcePanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // With a null layout, setBounds alone places each component, and the preferred and minimum
        // sizes set below do not affect placement inside this panel.
        this.setLayout(null);
        tfFileName.setPreferredSize(new Dimension(200, 10));
        tfFileName.setBounds(new Rectangle(96, 2, 200, 21));
        tfFileName.setMinimumSize(new Dimension(4, 50));
        tfXPath.setPreferredSize(new Dimension(200, 10));
        tfXPath.setBounds(new Rectangle(96, 31, 200, 21));
        tfColumnName.setPreferredSize(new Dimension(200, 10));
        tfColumnName.setBounds(new Rectangle(96, 59, 200, 21));
        jLabel1.setText("File Name:");
        jLabel1.setBounds(new Rectangle(31, 3, 60, 21));
        jLabel2.setText("XPath:");
        jLabel2.setBounds(new Rectangle(47, 32, 44, 21));
        jLabel3.setText("Column Name:");
        jLabel3.setBounds(new Rectangle(13, 59, 84, 21));
        tfKeyFieldName.setBounds(new Rectangle(96, 86, 200, 21));
        tfKeyFieldName.setPreferredSize(new Dimension(200, 10));
        jLabel4.setBounds(new Rectangle(6, 86, 91, 21));
        jLabel4.setText("Key Field Name:");
        this.add(jLabel3, null);
        this.add(jLabel4, null);
        this.add(tfFileName, null);
        this.add(tfXPath, null);
        this.add(tfColumnName, null);
        this.add(tfKeyFieldName, null);
        this.add(jLabel2, null);
        this.add(jLabel1, null);
    }

    /**
     * A null source returns early and leaves whatever text the fields already hold.
     */
    public void init(LookupDataSource lds) {
        if (lds == null)
            return;
        this.tfFileName.setText(lds.getFileName());
        this.tfXPath.setText(lds.getXPath());
        this.tfColumnName.setText(lds.getColumnName());
        this.tfKeyFieldName.setText(lds.getKeyFieldName());
    }

    /**
     * Each call builds a new object from the current field text without checking it, so blank
     * fields become empty strings.
     */
    public LookupDataSource getLookupDataSource() {
        LookupDataSource lds = new LookupDataSource();
        lds.setFileName(this.tfFileName.getText());
        lds.setXPath(this.tfXPath.getText());
        lds.setColumnName(this.tfColumnName.getText());
        lds.setKeyFieldName(this.tfKeyFieldName.getText());
        return lds;
    }
}
