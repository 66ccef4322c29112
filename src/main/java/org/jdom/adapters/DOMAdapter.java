package org.jdom.adapters;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;

/**
 * An adapter interface for the JDOM classes to get a valid <b>org.w3c.dom.Document</b>.
 */
public interface DOMAdapter {
	/**
	 * Takes no input, so the returned document cannot come from parsed source.
	 */
	public Document createDocument() throws IOException;
	public Document getDocument(InputStream input, boolean validate) throws IOException;
	public Document getDocument(String filename, boolean validate) throws IOException;
}
