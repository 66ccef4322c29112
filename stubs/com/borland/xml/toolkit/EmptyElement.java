// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

public abstract class EmptyElement extends XmlObject
{
  public EmptyElement()
  {
  }

  public EmptyElement(boolean initialize)
  {
  }

  public Element marshal()
  {
    return new Element(get_TagName());
  }

  public static EmptyElement unmarshal(Element elem, EmptyElement object)
  {
    return elem == null ? null : object;
  }
}
