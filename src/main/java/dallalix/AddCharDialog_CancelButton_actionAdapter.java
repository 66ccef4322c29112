/*
 * Forwards action events from the Cancel button to the owning AddCharDialog's
 * CancelButton_actionPerformed handler.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCharDialog_CancelButton_actionAdapter
  implements ActionListener {
  private AddCharDialog adaptee;
  AddCharDialog_CancelButton_actionAdapter(AddCharDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    this.adaptee.CancelButton_actionPerformed(e);
  }
}
