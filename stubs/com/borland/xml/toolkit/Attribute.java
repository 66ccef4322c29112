// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

public class Attribute
{
  private String name;
  private String value;

  public Attribute(String name, String type, String use, String defaultValue)
  {
    this.name = name;
  }

  public String getValue()
  {
    return this.value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public void setValue(XmlAttribute attribute)
  {
    this.value = attribute == null ? null : attribute.getObject().getValue();
  }

  public XmlAttribute marshal()
  {
    return this.value == null ? null : new XmlAttribute(new org.jdom.Attribute(this.name, this.value));
  }
}
