// Stand-in for Borland's XML data-binding runtime (com.borland.xml.toolkit), written on JDOM.
package com.borland.xml.toolkit;

import java.util.ArrayList;
import java.util.List;

public class ErrorList
{
  private List errors = new ArrayList();

  public void add(ErrorList list)
  {
    if (list != null) {
      this.errors.addAll(list.errors);
    }
  }

  public void add(ElementError error)
  {
    this.errors.add(error);
  }

  public int size()
  {
    return this.errors.size();
  }
}
