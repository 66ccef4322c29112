/*
 * Forwards each action event from the dialog's Save button to OKButton_actionPerformed on the
 * dialog given at construction.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_OKButton_actionAdapter implements ActionListener {
  private SettingsDialog adaptee;
  SettingsDialog_OKButton_actionAdapter(SettingsDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.OKButton_actionPerformed(e);
  }
}
