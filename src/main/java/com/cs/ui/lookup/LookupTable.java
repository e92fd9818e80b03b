/*
 * A JTable for picking one row with the keyboard: it allows only single row selection, lets TAB,
 * ESCAPE and ENTER go to enclosing components, and selects rows by typed text. Each typed
 * character that no binding handles is appended to a buffer, and the row whose first-column text
 * shares the longest case-insensitive prefix with it is selected. A timer clears the buffer after
 * DELAY_TIME milliseconds without typing. The buffer and timer are static, so all instances share
 * them.
 */
package com.cs.ui.lookup;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableModel;

 public class LookupTable extends JTable {
 	
   /**
    * Milliseconds of typing pause after which the search buffer is cleared.
    */
   static final int DELAY_TIME = 700;
   static String  data_text  = "";
   static Timer timer;
   
  /**
   * Restoring the default traversal keys makes TAB and shift TAB move focus out of the table
   * instead of between cells.
   */
  public LookupTable() {
    //Change default focus keys
    setFocusTraversalKeys(
    	KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
    	KeyboardFocusManager.getCurrentKeyboardFocusManager().
    	  getDefaultFocusTraversalKeys(
    	    KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS)
    );
    setFocusTraversalKeys(
    	KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
    	KeyboardFocusManager.getCurrentKeyboardFocusManager().
    		getDefaultFocusTraversalKeys(
    		  KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS)
    );

	setColumnSelectionAllowed(false);
    getSelectionModel().setSelectionMode(
    	ListSelectionModel.SINGLE_SELECTION
    );
    
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    
    // Copy the UI input map, without the TAB, ESCAPE and ENTER bindings.
    InputMap uimap = SwingUtilities.getUIInputMap(this, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    
    KeyStroke[] keys = uimap.allKeys();
    InputMap map = new InputMap();

    for(int i=0;i < keys.length; i++)
    	map.put(keys[i], uimap.get(keys[i]));

    // With these bindings removed the table no longer consumes these keys, so bindings on its
    // ancestors can act on them.
    map.remove(KeyStroke.getKeyStroke("TAB"));
    map.remove(KeyStroke.getKeyStroke("ESCAPE"));
    map.remove(KeyStroke.getKeyStroke("ENTER"));
    map.remove(KeyStroke.getKeyStroke("shift ENTER"));
    map.put(KeyStroke.getKeyStroke("HOME"), "selectFirstRow");
    map.put(KeyStroke.getKeyStroke("END"), "selectLastRow");
    
     setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, map);
  }

 
   //Identify the matching characters between the current 
   //timer buffer and a candidate list item
   static int matching_char_count(String text) { 
     // Returns the length of the common case-insensitive prefix; buffer "ab" against "Abc" gives
     // 2, against "b" gives 0.
     int i = 0;
     int len = data_text.length();
     if(text.length() < len) len = text.length();
     for(i=0;i<len;i++)
       if(Character.toLowerCase(text.charAt(i)) != 
           Character.toLowerCase(data_text.charAt(i))) break;
     return i;
   }
  
   //Stop the character buffer input timer.
   public static void killTimer() {
     if(timer == null)
       return;
     timer.stop();
   }
  
  public static void setTimer() {
     // The timer is created once, while restart runs on every call and restarts the delay, so the
     // buffer survives as long as keys keep coming.
     if(timer == null)
		 timer = new Timer(DELAY_TIME, 
		 	new ActionListener() { 
		 		public void actionPerformed(ActionEvent evt) { 
		 			data_text = ""; 
		 			timer.stop(); 
		 		}
			}
		);
		timer.restart();
	}

	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		boolean bRet = super.processKeyBinding(ks, e, condition, pressed);
		// Bound keys such as arrows keep their normal action; only unhandled typed characters on
		// the focused table reach the search.
		if ( bRet ) return true;
		if ( condition == JComponent.WHEN_FOCUSED && e.getID() == KeyEvent.KEY_TYPED )
			return selectWithKeyChar2(e.getKeyChar());
		return false;
	}
  
  //Select the closest matching item 
   public boolean selectWithKeyChar2(char keyChar) {
  	int c = keyChar;
  	// Control characters and KeyEvent.CHAR_UNDEFINED start no search.
  	if ( c < 32 ) return false;
  	if ( c == KeyEvent.CHAR_UNDEFINED ) return false; 
  	return select(keyChar) != -1;
   }
  
   int find_closest_item_index(int currIndex) {
     int max_match_index = -1;
     int max_match = 0;
     int match_count;
     TableModel tm = getModel();
  
   	// The current row's match sets the bar, so the selection moves only to a row with a strictly
   	// longer match, and among equal matches the earliest row wins; with no selection at least one
   	// character must match.
   	if(currIndex != -1)
   		max_match = matching_char_count(tm.getValueAt(currIndex,
   			0).toString());
  
     for(int i=0; i < tm.getRowCount(); i++) { 
     	match_count = matching_char_count(
     		tm.getValueAt(i, 0).toString());
   		if(match_count > max_match) {
     		max_match = match_count;
     		max_match_index = i;
         }
     }
     return max_match_index;
   }
  
   //Select the closest matching list item
   public int select(char keyChar) {
     int index=-1;
     int selectedIndex=-1;
  
     // Stopping the timer first keeps it from clearing the buffer while this key is being added.
     killTimer(); //Kill the character buffering timer
     
     data_text += keyChar;
   
     selectedIndex = getSelectedRow();
   
     index = find_closest_item_index(selectedIndex);
  
     //Select and show the match
     if(index != -1) {
     	clearSelection();
     	setRowSelectionInterval(index,index);
        scrollRectToVisible( getCellRect(index, 0, true) );
     }
     setTimer(); //Set the character buffering timer  
     // Returns -1 and leaves the selection unchanged when no better row exists; selectWithKeyChar2
     // then reports the key as not handled.
     return index;
   }
}
