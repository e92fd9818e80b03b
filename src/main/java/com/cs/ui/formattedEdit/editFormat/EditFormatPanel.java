/*
 * Base customizer panel: subclasses override init to show a format's settings and getEditFormat to
 * build a format from them, and fillAlignmentCombo adds the shared alignment items to a combo.
 */
package com.cs.ui.formattedEdit.editFormat;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class EditFormatPanel extends JPanel {
    public EditFormatPanel() {
    }

    public static void fillAlignmentCombo(JComboBox cmbAlignment) {
        Object[] alignments = AlignmentItem.getAvaliableAlignmentItems();
        for (int i = 0; i < alignments.length; i++) {
            cmbAlignment.addItem(alignments[i]);
        }
    }

    public void init(EditFormat ef) {
    }

    public EditFormat getEditFormat() {
        return null;
    }


}
