/*
 * Holds the four settings that name a lookup source: file, XPath, column and key field. Converts
 * them to and from one comma-joined string, and uses that string for hashing. Equality compares
 * the four values field by field.
 */
package com.cs.ui.lookup;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class LookupDataSource {
    /**
     * Every field starts as an empty string, so a new instance reports isEmpty as true and
     * toString gives ",,,".
     */
    private String fileName = "";
    private String xPath = "";
    private String columnName = "";
    private String keyFieldName = "";

    /**
     * Splits on commas, e.g. "data.xml,/rows/row,name,id" fills the four fields in that order; any
     * tokens after the fourth are ignored.
     */
    public static LookupDataSource getLookupDataSourceFromString(String s) throws IllegalArgumentException {
        StringTokenizer st = new StringTokenizer(s, ",");
        return getLookupDataSourceFromString(st);
    }

    /**
     * Takes a tokenizer so a caller can read further tokens after these four. With fewer than four
     * tokens left, the caught NoSuchElementException makes the method return null rather than
     * throw.
     */
    public static LookupDataSource getLookupDataSourceFromString(StringTokenizer st) throws IllegalArgumentException {
        LookupDataSource lds = null;
        try {
            String fileName = st.nextToken();
            String xPath = st.nextToken();
            String columnName = st.nextToken();
            String keyFieldName = st.nextToken();

            lds = new LookupDataSource();
            lds.setFileName(fileName);
            lds.setXPath(xPath);
            lds.setColumnName(columnName);
            lds.setKeyFieldName(keyFieldName);
        } catch (NoSuchElementException e) {
        }
        return lds;
    }

    public boolean equals(Object o) {
        if (!(o instanceof LookupDataSource))
            return false;
        LookupDataSource lds = (LookupDataSource) o;
        return this.getFileName().equals(lds.getFileName()) && this.getXPath().equals(lds.getXPath())
                && this.getColumnName().equals(lds.getColumnName()) && this.getKeyFieldName().equals(lds.getKeyFieldName());
    }

    /**
     * Built from the same fields as equals, so equal sources hash alike.
     */
    public int hashCode() {
        // Example: fields "f", "x", "c" and "k" hash as the string "f,x,c,k".
        return toString().hashCode();
    }

    /**
     * Gives the same comma format the parser reads. An empty field yields adjacent commas, which
     * StringTokenizer skips, so that string parses back to null.
     */
    public String toString() {
        return new StringBuffer().append(this.getFileName()).append(",").append(this.getXPath()).append(",").append(this.getColumnName()).append(",")
                .append(this.getKeyFieldName()).toString();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setXPath(String xPath) {
        this.xPath = xPath;
    }

    public String getXPath() {
        return xPath;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setKeyFieldName(String keyFieldName) {
        this.keyFieldName = keyFieldName;
    }

    public String getKeyFieldName() {
        return keyFieldName;
    }

    /**
     * True only when all four fields equal the empty string.
     */
    public boolean isEmpty() {
        return fileName.equals("") && xPath.equals("") && columnName.equals("") && keyFieldName.equals("");
    }
}
