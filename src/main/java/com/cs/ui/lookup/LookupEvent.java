/*
 * Carries no data beyond the source object given to the constructor.
 */
package com.cs.ui.lookup;

import java.util.EventObject;

/**
 * Tells that a row was chosen from the lookup dialog; the source is the LookupEditPanel.
 */
public class LookupEvent extends EventObject {
	public LookupEvent(Object source) {
		super(source);
	}
}
