package org.jdom.adapters;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;

/**
 * An abstract implementation of the
 * <code>
 * {@link org.jdom.adapters.DOMAdapter org.jdom.adapters.DOMAdapter}
 * </code>
 * interface; the
 * <code>
 * {@link #getDocument(java.lang.String, boolean)}
 * </code>
 * method opens the named file and delegates to
 * <code>
 * {@link #getDocument(java.io.InputStream, boolean)}
 * </code>.
 */
public abstract class AbstractDOMAdapter implements DOMAdapter {
	public abstract Document createDocument() throws IOException;
	public abstract Document getDocument(InputStream input, boolean validate) throws IOException;
	/**
	 * Subclasses supply only the stream overload. This one opens the named file and passes the
	 * stream on without closing it.
	 */
	public Document getDocument(String filename, boolean validate) throws IOException {
		// A missing file raises FileNotFoundException, which is an IOException.
		return getDocument(new FileInputStream(filename), validate);
	}
}
