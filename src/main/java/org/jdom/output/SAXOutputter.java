package org.jdom.output;

import org.jdom.Document;

/**
 * A helper class for outputting a JDOM Document into SAX;
 * <code>{@link #output}</code> currently does nothing.
 */
public class SAXOutputter {
	/**
	 * Null is accepted, since the argument is never used.
	 */
	public void output(Document document) {}
}
