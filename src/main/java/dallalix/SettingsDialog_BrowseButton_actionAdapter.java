/*
 * Forwards each action event from the dialog's Browse button to BrowseButton_actionPerformed on
 * the dialog given at construction.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_BrowseButton_actionAdapter implements ActionListener {
  private SettingsDialog adaptee;
  SettingsDialog_BrowseButton_actionAdapter(SettingsDialog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.BrowseButton_actionPerformed(e);
  }
}
