package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCharDialog_jButton2_actionAdapter
  implements ActionListener {
  private AddCharDialog adaptee;
  AddCharDialog_jButton2_actionAdapter(AddCharDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    this.adaptee.jButton2_actionPerformed(e);
  }
}
