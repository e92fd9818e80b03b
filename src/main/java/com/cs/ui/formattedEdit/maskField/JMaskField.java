package com.cs.ui.formattedEdit.maskField;

import javax.swing.JTextField;

/**
 * The masked text field JMaskFieldTest declares. A masked field is made as a FormattedEdit given a
 * MaskEditFormat, which installs a MaskDocument.
 */
public class JMaskField extends JTextField {
}
