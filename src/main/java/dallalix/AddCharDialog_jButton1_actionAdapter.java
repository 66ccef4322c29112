package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddCharDialog_jButton1_actionAdapter
  implements ActionListener {
  private AddCharDialog adaptee;
  AddCharDialog_jButton1_actionAdapter(AddCharDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    this.adaptee.jButton1_actionPerformed(e);
  }
}
