// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

/** A required child element that is missing. */
public class ElementError
{
  private XmlObject parent;
  private Class missing;

  public ElementError(XmlObject parent, Class missing)
  {
    this.parent = parent;
    this.missing = missing;
  }
}
