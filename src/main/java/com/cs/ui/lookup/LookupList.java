/*
 * Holds an ordered list of LookupData records loaded from XML and offers lookups over it. Each
 * record is a set of named properties, and the one named by keyPropertyName is its key.
 * setKeyPropertyName must be called before reading or adding by key, since both copy that name
 * into each new record. The file and resource readers open a stream and pass it to readFromXML,
 * which appends records; getLookupList loads through a URL and keeps one list per data source in a
 * static map shared by all callers.
 */
package com.cs.ui.lookup;

import com.cs.util.XMLUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LookupList {
	/**
	 * Cache used by getLookupList, keyed by file name, XPath and key field joined with
	 * underscores.
	 */
	static HashMap lists = new HashMap();
	ArrayList list = new ArrayList();
	private String keyPropertyName = null;
	public int getCount() { return list.size(); }
	public LookupData get(int i) { return (LookupData) list.get(i); }
	
	/**
	 * Linear scan comparing each record's key property to the given key; the first equal record
	 * wins, and null means no match.
	 */
	public LookupData get(String key) {
		LookupData ld = null;
		for(int i=0; i < list.size(); i++) {
			ld = get(i);
			String p = ld.get(keyPropertyName);
			if ( p.equals(key) )
				return ld;
		}
		return null;
	}
	
	public void add(LookupData ld) { list.add(ld);	}
	/**
	 * Builds a record holding only the key property, set to keyValue, and appends it.
	 */
	public LookupData add(String keyValue) {
		LookupData ld = new LookupData();
		ld.setKeyPropertyName(keyPropertyName);
		Property p = ld.add(keyPropertyName);
		p.setValue(keyValue);
		add(ld);
		return ld;
	}
	
	/**
	 * Appends the very record objects held by the other list, so both lists then share them.
	 */
	public void addAll(LookupList ll) {
		list.ensureCapacity(getCount() + ll.getCount());
		for(int i=0,c=ll.getCount(); i < c; i++)
			list.add(ll.list.get(i));
	}
	
	public void setKeyPropertyName(String keyPropertyName) {
		this.keyPropertyName = keyPropertyName;
	}
	public String getKeyPropertyName() { return keyPropertyName; }
	
	public LookupData findFirstByColumn(String colName, String value) {
		LookupData ld = null;
		for(int i=0,count=getCount(); i < count; i++) {
			ld = get(i);
			if ( ld.get(colName).equals(value) )
				return ld;
		}
		return null;
	}

	/**
	 * Two passes: the first counts matches and remembers the first matching index, the second
	 * fills an exactly sized array starting there; for matches at rows 2 and 5 of 6, count is 2
	 * and the fill loop starts at row 2.
	 */
	public LookupData[] findAllByColumn(String colName, String value) {
		LookupData ld = null;
		int first = -1, count=0;
		for(int i=0,c=getCount(); i < c; i++) {
			ld = get(i);
			if ( ld.get(colName).equals(value) ) {
				if ( first == -1 ) first = i;
				count++;
			}
		}
		LookupData[] rc = new LookupData[count];
		if ( count == 0 ) return rc;
		for(int i=first,j=0,c=getCount(); i < c; i++) {
			ld = get(i);
			if ( ld.get(colName).equals(value) )
				rc[j++] = ld;
		}
		return rc;
	}
	
	public void readFromFile(String fileName, String nodepath) throws Exception {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileName);
			readFromXML(fis, nodepath);
		} finally {
			if ( fis != null ) try { fis.close(); } catch(IOException ex) {}
		}
	}
	
	public void readFromResource(String resourceName, String nodepath) 
		throws Exception {
		InputStream is = null;
		try {
			is = LookupList.class.getResourceAsStream("/"+resourceName);
			if ( is == null ) throw new Exception("Lookup list resource not found: "+resourceName);
			readFromXML(is, nodepath);
		} finally {
			if ( is != null ) try { is.close(); } catch(IOException ex) {}
		}
	}

	public void readFromXML(InputStream is, String nodepath) throws Exception {
		Document doc = XMLUtils.readDocument(is);
		Node dataNode = null, entryNode = null;
		NodeList nl = null, dataNodes = null, entryNodes = null; 

		LookupData ld;

		// A path of "." takes the document root's children as records; any other path uses the
		// first node found for it.
		if ( !nodepath.equals(".") ) {
			nl = XMLUtils.getElementsByTagName2(doc.getDocumentElement(), nodepath);
			if ( nl == null )
				throw new Exception("Lookup data node in xml with name '"+nodepath+"' not found!.");
			dataNodes = nl.item(0).getChildNodes();
		} else {
			dataNodes = doc.getDocumentElement().getChildNodes();
		}

		for(int i=0, j; i < dataNodes.getLength(); i++) {
			dataNode = dataNodes.item(i);
			// Text, comment and other non-element children are skipped, so whitespace between
			// records adds nothing.
			if ( dataNode.getNodeType() != Node.ELEMENT_NODE )
				continue;

			entryNodes = dataNode.getChildNodes();
			ld = new LookupData();
			ld.setKeyPropertyName(keyPropertyName);
			String value;
			String key = dataNode.getNodeName();
			boolean bKeyMet = false;
			for(j=0;j < entryNodes.getLength(); j++) {
				entryNode = entryNodes.item(j);
				if ( entryNode.getNodeType() == Node.ELEMENT_NODE ) {
					key = entryNode.getNodeName();
					if ( !bKeyMet && key.equals(keyPropertyName) )
						bKeyMet = true;
					value = XMLUtils.getNodeValue(entryNode);
					ld.put(key, value);
				}				
			}
			// Every record must carry the key property; one missing it aborts the read after
			// earlier records have already been added.
			if ( !bKeyMet ) {
				throw new Exception("A lookup data with no key property name '"+keyPropertyName+"' found when reading from xml");
			}
			add(ld);
		}
	}

	public synchronized static LookupList getLookupList(LookupDataSource lds) {
		InputStream is = null;
		// Later calls with the same file, XPath and key field get the cached list; synchronized
		// keeps two threads from loading the same source at once.
		LookupList ll = (LookupList) lists.get(lds.getFileName()+"_"+lds.getXPath()+"_"+lds.getKeyFieldName());
		if ( ll != null ) return ll;
		ll = new LookupList();
		ll.setKeyPropertyName(lds.getKeyFieldName());
		
		try {
			URL url = new URL(lds.getFileName());
			is = url.openStream();
			ll.readFromXML(is, lds.getXPath());
		} catch(Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex); 
		} finally {
			if ( is != null ) try { is.close(); } catch(Exception ee) {}
		}
		lists.put(lds.getFileName()+"_"+lds.getXPath()+"_"+lds.getKeyFieldName(), ll);
		return ll;
	}
	
	public static void main(String[] args) throws Exception {
		// Manual test: reads the file named by the first argument, or a fixed path, shows the
		// lookup dialog and prints the chosen record's "birim" property.
		FileInputStream fis = new FileInputStream(args.length > 0 ? args[0] : "c:\\temp\\gtip.xml");
		LookupList ll = new LookupList();
		ll.setKeyPropertyName("gtip_no");
		ll.readFromXML(fis, ".");
		LookupData ihr = LookupDialog.lookup("Ihracat kalemi Se\ufffdiniz", ll, null);
		if ( ihr != null )
			System.out.println(ihr.get("birim"));
	}
}
