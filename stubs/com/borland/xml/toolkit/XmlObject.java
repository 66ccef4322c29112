// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class XmlObject
{
  private XmlObject parent;
  private List commentList;
  private List bottomCommentList;

  public abstract Element marshal();

  public abstract ErrorList validate(boolean firstError);

  public abstract String get_TagName();

  public List _getChildren()
  {
    return new ArrayList();
  }

  public void _setParent(XmlObject parent)
  {
    this.parent = parent;
  }

  public boolean isValid()
  {
    ErrorList errors = validate(true);
    return errors == null || errors.size() == 0;
  }

  public List _marshalCommentList()
  {
    return copy(commentList);
  }

  public void _unmarshalCommentList(ArrayList comments)
  {
    commentList = comments;
  }

  public List _marshalBottomCommentList()
  {
    return copy(bottomCommentList);
  }

  public void _unmarshalBottomCommentList(ArrayList comments)
  {
    bottomCommentList = comments;
  }

  // a read comment still belongs to its old document, so each marshal writes a copy
  private static List copy(List comments)
  {
    if (comments == null) {
      return null;
    }
    List result = new ArrayList(comments.size());
    Iterator iter = comments.iterator();
    while (iter.hasNext()) {
      result.add(new Comment((org.jdom.Comment)((Comment)iter.next()).getObject().clone()));
    }
    return result;
  }
}
