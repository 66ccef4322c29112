/*
 * Wraps one JDOM element and exposes it through toolkit types. Adders take toolkit wrappers,
 * unwrap them with getObject and append the JDOM node. Getters wrap JDOM results in new Element,
 * Comment or XmlAttribute objects. Each wrapper shares its JDOM node with the tree, so changing a
 * returned child changes this element's content. Most adders ignore null input and return this, so
 * calls can be chained.
 */
package com.borland.xml.toolkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Element
{
  /**
   * The wrapped JDOM node that every method reads or changes; it is never null once construction
   * succeeds.
   */
  private org.jdom.Element element;

  public Element(String name)
  {
    this.element = new org.jdom.Element(name);
  }

  public Element(String name, String text)
  {
    this.element = new org.jdom.Element(name);
    this.element.setText(text);
  }

  /**
   * Rejects null so that getObject and every other method always have a node to work on.
   */
  protected Element(org.jdom.Element element)
  {
    if (element == null) {
      throw new InvalidParameterException();
    }
    this.element = element;
  }

  protected org.jdom.Element getObject()
  {
    return this.element;
  }

  /**
   * Null text is ignored and the existing text is kept; the element itself is returned for
   * chaining.
   */
  public Element setText(String text)
  {
    if (text != null)
      this.element.setText(text);
    return this;
  }

  public String getText()
  {
    // Leading and trailing whitespace in the stored text is not returned.
    return this.element.getTextTrim();
  }

  public Element addAttribute(XmlAttribute attribute)
  {
    if (attribute != null) {
      this.element.addAttribute(attribute.getObject());
    }
    return this;
  }

  /**
   * Unlike the overload above, this passes name and value straight to JDOM without a null check.
   */
  public Element addAttribute(String name, String value)
  {
    this.element.addAttribute(name, value);
    return this;
  }

  public XmlAttribute getAttribute(String name)
  {
    org.jdom.Attribute attribute = this.element.getAttribute(name);
    // Builds a fresh wrapper on each call, so two calls give two distinct objects for the same
    // attribute.
    return attribute == null ? null : new XmlAttribute(attribute);
  }

  public Element addContent(Element element)
  {
    if (element != null) {
      this.element.addContent(element.getObject());
    }
    return this;
  }

  public Element addComment(Comment comment)
  {
    if (comment != null) {
      this.element.addContent(comment.getObject());
    }
    return this;
  }

  /**
   * Items that are not toolkit Comment objects are skipped silently; comments are appended in the
   * collection's iteration order.
   */
  public Element addComment(Collection collection)
  {
    if (collection != null) {
      Iterator iter = collection.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        if ((o instanceof Comment)) {
          this.element.addContent(((Comment)o).getObject());
        }
      }
    }
    return this;
  }

  public Comment getComment()
  {
    // Walks mixed content in document order and wraps only the first comment found.
    Iterator iter = this.element.getMixedContent().iterator();
    while (iter.hasNext())
    {
      Object o = iter.next();
      if ((o instanceof org.jdom.Comment)) {
        return new Comment((org.jdom.Comment)o);
      }
    }
    return null;
  }

  /**
   * Callers get null rather than an empty list when there are no comments; the list is created
   * only when the first comment is met.
   */
  public List getCommentList()
  {
    List result = null;

    Iterator iter = this.element.getMixedContent().iterator();
    while (iter.hasNext())
    {
      Object o = iter.next();
      if ((o instanceof org.jdom.Comment)) {
        if (result == null) {
          result = new ArrayList(2);
        }
        result.add(new Comment((org.jdom.Comment)o));
      }
    }

    if ((result == null) || (result.size() == 0)) {
      return null;
    }
    return result;
  }

  /**
   * Keeps only comments and child elements, in document order, and drops text and any other
   * content; unlike getCommentList, this returns an empty list rather than null.
   */
  public List getChildObjects()
  {
    List result = new ArrayList();
    Iterator iter = this.element.getMixedContent().iterator();

    while (iter.hasNext())
    {
      Object o = iter.next();
      if ((o instanceof org.jdom.Comment))
      {
        result.add(new Comment((org.jdom.Comment)o));
      }
      else if ((o instanceof org.jdom.Element))
      {
        result.add(new Element((org.jdom.Element)o));
      }
    }

    return result;
  }

  public Element getChild(String name)
  {
    org.jdom.Element child = this.element.getChild(name);
    if (child == null) {
      return null;
    }
    return new Element(child);
  }

  /**
   * Precondition: from must hold only org.jdom.Element objects, or the cast throws
   * ClassCastException.
   */
  private List getList(List from)
  {
    List result = new ArrayList(from.size());

    Iterator iter = from.iterator();
    while (iter.hasNext()) {
      result.add(new Element((org.jdom.Element)iter.next()));
    }

    return result;
  }

  public List getChildren(String name)
  {
    List children = this.element.getChildren(name);
    // The list cannot be changed, but the wrapped children can, and changes to them reach the
    // underlying tree.
    return Collections.unmodifiableList(getList(children));
  }

  public List getChildren()
  {
    List children = this.element.getChildren();
    return Collections.unmodifiableList(getList(children));
  }

  public String getName()
  {
    return this.element.getName();
  }

  /**
   * Returns null when no child has that name; otherwise the child's trimmed text.
   */
  public String getChildText(String name)
  {
    org.jdom.Element child = this.element.getChild(name);
    return child == null ? null : child.getTextTrim();
  }
}
