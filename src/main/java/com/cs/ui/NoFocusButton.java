/*
 * A plain JButton with focus switched off; it adds nothing else.
 */
package com.cs.ui;

import javax.swing.JButton;

/**
 * A button that never takes the focus, so clicking it leaves the focus where it was.
 */
public class NoFocusButton extends JButton {
    public NoFocusButton() {
        setFocusable(false);
    }
}
