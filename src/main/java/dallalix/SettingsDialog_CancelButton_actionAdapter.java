/*
 * Forwards each action event from the dialog's Cancel button to CancelButton_actionPerformed on
 * the dialog given at construction.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_CancelButton_actionAdapter implements ActionListener {
  private SettingsDialog adaptee;
  SettingsDialog_CancelButton_actionAdapter(SettingsDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.CancelButton_actionPerformed(e);
  }
}
