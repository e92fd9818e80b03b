/*
 * Gives the program's modal dialogs a shared OK/Cancel bar and records how each one was closed. A
 * subclass puts its own content in the content pane and the caller shows the dialog. A modal show
 * blocks until the dialog hides, so reading isOK right after it tells whether the user accepted.
 * doOK is the only place that sets the flag to true.
 */
package com.cs.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Cancel buttons along its bottom. OK and Enter close it with isOK
 * true; Cancel, Escape and the close box close it with isOK false.
 */
public class BaseDialog extends JDialog {
    protected JButton pbOK = new JButton("OK");
    protected JButton pbCancel = new JButton("Cancel");
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private boolean bOK = false;

    public BaseDialog() {
        setModal(true);
        // Hiding rather than disposing lets the same dialog be shown again, and the close box
        // leaves bOK false just as Cancel does.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        buttonPanel.add(pbOK);
        buttonPanel.add(pbCancel);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Enter presses OK through the root pane, whichever field has the focus, unless that field
        // uses Enter itself.
        getRootPane().setDefaultButton(pbOK);

        pbOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });
        ActionListener cancel = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        };
        pbCancel.addActionListener(cancel);
        // Escape runs the same listener as Cancel from anywhere in the window.
        getRootPane().registerKeyboardAction(cancel, KeyStroke.getKeyStroke("ESCAPE"),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Every showing starts as not OK.
     */
    public void show() {
        bOK = false;
        super.show();
    }

    /**
     * The flag is set before hiding, because hiding ends the modal show and the caller reads isOK
     * at once.
     */
    public void doOK() {
        bOK = true;
        setVisible(false);
    }

    public boolean isOK() {
        return bOK;
    }
}
