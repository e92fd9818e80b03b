/*
 * Builds a small Swing demo: a panel with a formatted edit, a plain text field and a button that
 * prints the edit's text, tries to read it as a BigDecimal, then copies the text field's value
 * into the edit. main sets a global font, shows the panel in a frame and blocks on the panel's
 * monitor until this_windowClosed calls notifyAll. The window adapter at the bottom of the file
 * makes that call when the frame reports it has closed, after which the process exits with status
 * 3.
 */
package com.cs.ui.formattedEdit.maskField;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.editFormat.MaskEditFormat;
import com.cs.ui.formattedEdit.editFormat.MoneyEditFormat;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class JMaskFieldTest extends JPanel {

	public JMaskFieldTest() {
		// Both grids share this row count and the same gaps, so each label stays level with the
		// widget in the matching row of the other column.
		final int count = 9;

		setLayout(new BorderLayout());
		setBorder(new CompoundBorder(
				new TitledBorder("Masked Fields"),
				new EmptyBorder(5, 5, 5, 5)));

		JPanel pa = new JPanel();
		pa.setLayout(new GridLayout(count, 1, 5, 5));
		JPanel pb = new JPanel();
		pb.setLayout(new GridLayout(count, 1, 5, 5));
		// Labels go in the west column at their preferred width, and the widget column takes the
		// remaining center space.
		add("West", pa);
		add("Center", pb);

		MaskMacros macros = new MaskMacros();
		macros.addMacro('#', "[0-9]", '#');
		macros.addMacro('@', "[a-zA-Z]", '_');
FormattedEdit 	fe  = new FormattedEdit();
MaskEditFormat mef = new MaskEditFormat();
mef.setMask("999-999-9999");
MoneyEditFormat mf = new MoneyEditFormat();
mf.setPrecision(5);
mf.setScale(2);
fe.setFormat(mf);
int labelAlignment=SwingConstants.RIGHT;
pa.add(new JLabel("Phone: ",labelAlignment));
pb.add(fe);

JTextField f = new JTextField();
pa.add(new JLabel("new value: ",labelAlignment));
pb.add(f);

JButton b = new JButton("get text");
// Prints the current text, then parses it as a number; text that is not a valid BigDecimal, an
// empty field too, is reported as such. Then the new value is copied into the edit.
b.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("value="+fe.getText());
		try {
			System.out.println("value="+new BigDecimal(fe.getText()));
		}
		catch(NumberFormatException ex) {
			System.out.println("value is not a number");
		}
		fe.setText(f.getText());
	}
});
pb.add(b);

	}

	JMaskField field;

	/**
	 * Called through the adapter when the frame reports windowClosed. notifyAll must be called
	 * while holding this panel's monitor, which is the same monitor main waits on.
	 */
	void this_windowClosed(WindowEvent e) {
		// No masked field is assigned in this demo; without one there is no data to print.
		if(field != null) {
			MaskDocument doc = (MaskDocument)field.getDocument();
			System.out.println("'" + doc.getData() + "'");
		}

		synchronized(this) {
			notifyAll();
		}
	}

	/**
	 * Swing reads these defaults when a component's UI is installed, so the change reaches
	 * components whose UI is installed afterwards; main therefore calls this before building the
	 * panel.
	 */
	static void setGlobalFont(Font font) {
		UIDefaults uIDefaults = UIManager.getDefaults();
		String name;
		for(Enumeration keys = uIDefaults.keys(); keys.hasMoreElements();) {
			Object keyObject = keys.nextElement();
			// UIDefaults can hold keys that are not Strings, and these are skipped.
			if(keyObject instanceof String) {

				name = (String)keyObject;

				if(name.endsWith(".font")
				|| name.endsWith(".titleFont")
				|| name.endsWith(".acceleratorFont"))
					UIManager.put(name,font);
			}
		}
	}

	public static void main(String [] args) {
		String [] fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		// The loop runs once, using the first font family the graphics environment lists.
		for(int i=0; i<1; i++) {
			System.out.println(i + " " + fontNames[i]);
			Font fnt = new Font(fontNames[i], Font.PLAIN, 12);
			JMaskFieldTest.setGlobalFont(fnt);

			JFrame f = new JFrame("JMaskFieldTest " + fontNames[i]);
			JMaskFieldTest panel = new JMaskFieldTest();

			f.getContentPane().add(panel);
			f.setLocation(100, 100);
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.addWindowListener(new JMaskFieldTest_this_windowAdapter(panel));
			f.pack();
			f.show();

			// Block until the window has been closed
			synchronized(panel) {
				try {
					// wait releases the panel's monitor so the window-closed handler can enter it
					// and notify. Any exception, interruption included, is printed and the loop
					// moves on.
					panel.wait();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		System.exit(3);
	}
}

/**
 * Forwards only the windowClosed event to the panel it was given.
 */
class JMaskFieldTest_this_windowAdapter extends WindowAdapter {
	JMaskFieldTest adaptee;

	JMaskFieldTest_this_windowAdapter(JMaskFieldTest adaptee) {
		this.adaptee = adaptee;
	}

	public void windowClosed(WindowEvent e) {
		adaptee.this_windowClosed(e);
	}
}
