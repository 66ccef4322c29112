// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

public class Comment
{
  private org.jdom.Comment comment;

  protected Comment(org.jdom.Comment comment)
  {
    this.comment = comment;
  }

  protected org.jdom.Comment getObject()
  {
    return this.comment;
  }
}
