/*
 * Forwards action events from the OK button to the owning AddCharDialog's OKButton_actionPerformed
 * handler, which validates input.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCharDialog_OKButton_actionAdapter
  implements ActionListener {
  private AddCharDialog adaptee;
  AddCharDialog_OKButton_actionAdapter(AddCharDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    this.adaptee.OKButton_actionPerformed(e);
  }
}
