/*
 * Properties are found by name with a linear scan from the front, so put never adds a second
 * property with the same name.
 */
package com.cs.ui.lookup;

import java.util.ArrayList;

/**
 * One lookup row: properties in the order they were added, one of them named as the key.
 */
public class LookupData {
	ArrayList properties = new ArrayList();
	private String keyPropertyName = null;

	public void setKeyPropertyName(String keyPropertyName) {
		this.keyPropertyName = keyPropertyName;
	}

	public Property add(String name) {
		Property p = new Property(name);
		properties.add(p);
		return p;
	}

	/**
	 * Sets the named property, adding it at the end when absent.
	 */
	public void put(String name, String value) {
		Property p = find(name);
		// Replacing a value keeps the property's position: put("name","y") then put("name","x")
		// leaves one name property holding x.
		if ( p == null ) p = add(name);
		p.setValue(value);
	}

	public Property get(int i) { return (Property) properties.get(i); }
	/**
	 * Returns the property's name at index i, not its value.
	 */
	public String getKey(int i) { return get(i).getName(); }
	public int getCount() { return properties.size(); }

	/**
	 * The value of the named property, or null when the row has none.
	 */
	public String get(String name) {
		Property p = find(name);
		return p == null ? null : p.getValue();
	}

	Property find(String name) {
		for(int i=0; i < properties.size(); i++)
			if ( get(i).getName().equals(name) )
				return get(i);
		return null;
	}

	/**
	 * Prints, for example, as [id=2, name=x], with one Property.toString per entry.
	 */
	public String toString() { return properties.toString(); }
}
