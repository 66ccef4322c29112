/*
 * Wraps a JDOM XMLOutputter and sets its formatting from toolkit-style options. The toolkit's
 * positive flags, print encoding and print declaration, are passed to XMLOutputter's omit and
 * suppress setters negated. Constructors without full arguments fall back to XmlUtil's default
 * indent and encoding.
 */
package com.borland.xml.toolkit;

import org.jdom.output.XMLOutputter;

public class Outputter
{
  private XMLOutputter outputter;

  public Outputter()
  {
    this(XmlUtil.getDefaultIndent(), 
      XmlUtil.getDefaultEncoding());
  }

  public Outputter(String indent)
  {
    this(indent, XmlUtil.getDefaultEncoding());
  }

  /**
   * Newlines are enabled exactly when an indent string is given, so a null indent produces output
   * with no newlines.
   */
  public Outputter(String indent, String encoding)
  {
    this.outputter = new XMLOutputter(indent, 
      indent != null, encoding);
  }

  public Outputter(String indent, boolean newlines, String encoding, boolean printEncoding, boolean printDeclaration)
  {
    // For example, printEncoding false becomes setOmitEncoding(true), and printDeclaration false
    // becomes setSuppressDeclaration(true).
    this.outputter = new XMLOutputter(indent, newlines, 
      encoding);
    this.outputter.setOmitEncoding(!printEncoding);
    this.outputter.setSuppressDeclaration(!printDeclaration);
  }

  protected Outputter(XMLOutputter outputter)
  {
    // Rejects null so that every setter below has an outputter to delegate to.
    if (outputter == null) {
      throw new InvalidParameterException();
    }
    this.outputter = outputter;
  }

  protected XMLOutputter getObject()
  {
    return this.outputter;
  }

  public void setIndent(String indent)
  {
    this.outputter.setIndent(indent);
  }

  public void setIndentSize(int size)
  {
    this.outputter.setIndentSize(size);
  }

  public void setNewlines(boolean newlines)
  {
    this.outputter.setNewlines(newlines);
  }

  public void setEncoding(String encoding)
  {
    this.outputter.setEncoding(encoding);
  }

  public void setPrintEncoding(boolean printEncoding)
  {
    this.outputter.setOmitEncoding(!printEncoding);
  }

  public void setPrintXMLDeclaration(boolean printDeclaration)
  {
    this.outputter.setSuppressDeclaration(!printDeclaration);
  }
}
