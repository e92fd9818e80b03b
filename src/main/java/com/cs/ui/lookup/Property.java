/*
 * A mutable name–value pair whose value stays null until setValue, so toString then prints
 * name=null.
 */
package com.cs.ui.lookup;

/**
 * One named value of a LookupData row.
 */
public class Property {
	String name;
	String value;

	public Property(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }

	public String toString() { return name + "=" + value; }
}
