// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import org.jdom.DocType;
import org.jdom.adapters.DOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

/**
 * Reads the root element of an XML document and writes an element as a document.
 * A source that is missing or not XML gives a null root.
 */
public class XmlUtil
{
  public static String getDefaultIndent()
  {
    return "  ";
  }

  public static String getDefaultEncoding()
  {
    return "UTF-8";
  }

  public static Element getDocRootElement(InputStream in)
  {
    return root(new SAXBuilder(), in);
  }

  public static Element getDocRootElement(File file)
  {
    return root(new SAXBuilder(), file);
  }

  public static Element getDocRootElement(String fileName)
  {
    return root(new SAXBuilder(), new File(fileName));
  }

  public static Element getDocRootElement(URL url)
  {
    return root(new SAXBuilder(), url);
  }

  public static Element getDocRootElement(Reader reader)
  {
    return root(new SAXBuilder(), reader);
  }

  public static Element getDocRootElement(InputStream in, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    return root(builder(saxParserClass, validation, entityResolver, dtdHandler, errorHandler), in);
  }

  public static Element getDocRootElement(File file, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    return root(builder(saxParserClass, validation, entityResolver, dtdHandler, errorHandler), file);
  }

  public static Element getDocRootElement(String fileName, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    return root(builder(saxParserClass, validation, entityResolver, dtdHandler, errorHandler), new File(fileName));
  }

  public static Element getDocRootElement(URL url, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    return root(builder(saxParserClass, validation, entityResolver, dtdHandler, errorHandler), url);
  }

  public static Element getDocRootElement(Reader reader, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    return root(builder(saxParserClass, validation, entityResolver, dtdHandler, errorHandler), reader);
  }

  public static Element getDocRootElement(InputStream in, String domAdapterClass, boolean validation)
    throws DOMAdapterNotFoundException
  {
    return root(domAdapterClass, validation, in);
  }

  public static Element getDocRootElement(File file, String domAdapterClass, boolean validation)
    throws DOMAdapterNotFoundException
  {
    return root(domAdapterClass, validation, file);
  }

  public static Element getDocRootElement(String fileName, String domAdapterClass, boolean validation)
    throws DOMAdapterNotFoundException
  {
    return root(domAdapterClass, validation, new File(fileName));
  }

  public static Element getDocRootElement(URL url, String domAdapterClass, boolean validation)
    throws DOMAdapterNotFoundException
  {
    return root(domAdapterClass, validation, url);
  }

  public static void writeDocument(OutputStream out, Element elem, String publicId, String systemId, Outputter outputter)
    throws IOException
  {
    outputter(outputter).output(document(elem, publicId, systemId), out);
  }

  public static void writeDocument(String fileName, Element elem, String publicId, String systemId, Outputter outputter)
    throws IOException
  {
    writeDocument(new File(fileName), elem, publicId, systemId, outputter);
  }

  public static void writeDocument(File file, Element elem, String publicId, String systemId, Outputter outputter)
    throws IOException
  {
    OutputStream out = new FileOutputStream(file);
    try {
      writeDocument(out, elem, publicId, systemId, outputter);
    }
    finally {
      out.close();
    }
  }

  public static void writeDocument(Writer out, Element elem, String publicId, String systemId, Outputter outputter)
    throws IOException
  {
    outputter(outputter).output(document(elem, publicId, systemId), out);
    out.flush();
  }

  private static org.jdom.output.XMLOutputter outputter(Outputter outputter)
  {
    return (outputter == null ? new Outputter() : outputter).getObject();
  }

  private static org.jdom.Document document(Element elem, String publicId, String systemId)
  {
    org.jdom.Document document = new org.jdom.Document(elem.getObject());
    if ((systemId != null) && (systemId.length() > 0)) {
      document.setDocType(new DocType(elem.getName(), (publicId == null) || (publicId.length() == 0) ? null : publicId, systemId));
    }
    return document;
  }

  private static SAXBuilder builder(String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
  {
    SAXBuilder builder = saxParserClass == null ? new SAXBuilder(validation) : new SAXBuilder(saxParserClass, validation);
    if (entityResolver != null) {
      builder.setEntityResolver(entityResolver);
    }
    if (dtdHandler != null) {
      builder.setDTDHandler(dtdHandler);
    }
    if (errorHandler != null) {
      builder.setErrorHandler(errorHandler);
    }
    return builder;
  }

  private static Element root(SAXBuilder builder, Object source)
  {
    try {
      org.jdom.Document document;
      if (source instanceof InputStream) {
        document = builder.build((InputStream)source);
      }
      else if (source instanceof File) {
        document = builder.build((File)source);
      }
      else if (source instanceof URL) {
        document = builder.build((URL)source);
      }
      else {
        document = builder.build((Reader)source);
      }
      return new Element(document.getRootElement());
    }
    catch (org.jdom.JDOMException e) {
      return null;
    }
  }

  private static Element root(String domAdapterClass, boolean validation, Object source)
    throws DOMAdapterNotFoundException
  {
    DOMAdapter adapter;
    try {
      adapter = (DOMAdapter)Class.forName(domAdapterClass).getDeclaredConstructor().newInstance();
    }
    catch (Exception e) {
      throw new DOMAdapterNotFoundException(domAdapterClass);
    }
    try {
      InputStream in;
      if (source instanceof File) {
        in = new FileInputStream((File)source);
      }
      else if (source instanceof URL) {
        in = ((URL)source).openStream();
      }
      else {
        in = (InputStream)source;
      }
      try {
        return new Element(new DOMBuilder().build(adapter.getDocument(in, validation)).getRootElement());
      }
      finally {
        in.close();
      }
    }
    catch (IOException e) {
      return null;
    }
  }
}
