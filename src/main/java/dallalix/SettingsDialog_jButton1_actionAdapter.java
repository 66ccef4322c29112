package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_jButton1_actionAdapter implements ActionListener {
  private SettingsDialog adaptee;
  SettingsDialog_jButton1_actionAdapter(SettingsDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
