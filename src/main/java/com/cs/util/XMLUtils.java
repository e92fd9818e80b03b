/*
 * Static and stateless: each call makes a new parser factory or XPath object, so calls share
 * nothing.
 */
package com.cs.util;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM reading helpers over the JDK's XML parser and XPath.
 */
public class XMLUtils {

	public static Document readDocument(InputStream is) throws Exception {
		// Uses the factory defaults, which are not namespace-aware, and malformed input throws.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
	}

	/**
	 * The nodes that the XPath expression path selects under element, or null when it selects
	 * none.
	 */
	public static NodeList getElementsByTagName2(Element element, String path) throws Exception {
		// path is evaluated with element as the context node, so "." selects the element itself.
		// Because an empty result comes back as null, callers must test for null rather than for
		// length zero.
		NodeList nl = (NodeList) XPathFactory.newInstance().newXPath().evaluate(path, element, XPathConstants.NODESET);
		return nl.getLength() == 0 ? null : nl;
	}

	/**
	 * The text of an element, that of its descendants included.
	 */
	public static String getNodeValue(Node node) {
		return node.getTextContent();
	}
}
