// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

public class XmlAttribute
{
  private org.jdom.Attribute attribute;

  protected XmlAttribute(org.jdom.Attribute attribute)
  {
    this.attribute = attribute;
  }

  protected org.jdom.Attribute getObject()
  {
    return this.attribute;
  }
}
