/*
 * Subclasses write ordinary JUnit 3 tests. Only the test method itself moves to the event thread;
 * setUp and tearDown, which JUnit calls around runTest, stay on the calling thread. Windows opened
 * through show are disposed once the method ends, whether it passed or failed.
 */
package com.cs.ui;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * Runs each test on the event dispatch thread, as the program's Swing code runs, and sends key
 * events to components shown in a window.
 */
public abstract class SwingTestCase extends TestCase {
    List<Window> windows = new ArrayList<>();

    protected void runTest() throws Throwable {
        // A one-element array lets the lambda hand the failure back to the test thread, where
        // rethrowing it lets JUnit report it.
        Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                super.runTest();
            } catch (Throwable t) {
                failure[0] = t;
            }
            windows.forEach(Window::dispose);
        });
        if (failure[0] != null)
            throw failure[0];
    }

    /** Key events reach only a component that is showing. */
    protected <T extends Component> T show(T c) {
        JFrame f = new JFrame();
        f.getContentPane().add(c);
        f.pack();
        f.setVisible(true);
        windows.add(f);
        return c;
    }

    protected static void type(Component c, String text) {
        // A KEY_TYPED event must carry VK_UNDEFINED as its key code, with the character in
        // keyChar.
        for (char ch : text.toCharArray())
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
    }

    protected static void press(Component c, int keyCode) {
        // No matching KEY_RELEASED is sent.
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED));
    }
}
