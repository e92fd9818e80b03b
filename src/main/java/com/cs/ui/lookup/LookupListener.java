/*
 * Receives a LookupEvent each time a lookup selection is reported.
 */
package com.cs.ui.lookup;

import java.util.EventListener;

public interface LookupListener extends EventListener {
	void valueSelectedFromLookup(LookupEvent e);
}
