/*
 * Adapts a LookupList to a read-only Swing table model: each record is a row, and column names and
 * count come from the first record's properties, taken by position.
 */
package com.cs.ui.lookup;

import javax.swing.table.DefaultTableModel;

class LookupTableModel extends DefaultTableModel {
	LookupList ll = null;
	public LookupTableModel(LookupList ll) {
		this.ll = ll;
	}
  	public String getColumnName(int column) {
  		if ( ll == null ) return "";
		// Names are read by position from the first record, so other rows line up only if their
		// properties share that order.
		LookupData ld = ll.get(0);
  		if ( ld == null )
  			return "";
  		return ld.getKey(column);
  	}
  	
  	public Object getValueAt(int row, int column) {
  		if ( ll == null ) return null;
  		LookupData ld = ll.get(row);
  		if ( ld == null )
  			return null;
  		return ld.get(column).getValue();
	}
  	
  	public int getRowCount() { return ll == null ? 0 : ll.getCount(); }
  	public boolean isCellEditable(int row, int col) { return false; }
	public int getColumnCount() { 
		if ( ll == null )
			return 0;
		if ( ll.getCount() == 0 )
			return 0;
		LookupData ld = ll.get(0);
		return ld.getCount(); 
	}  	
}
