/*
 * Forwards action events from the settings menu item to
 * MainFrame.jMenuToolsSettings_actionPerformed on the frame stored at construction.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuToolsSettings_actionAdapter implements ActionListener {
  private MainFrame adaptee;

  MainFrame_jMenuToolsSettings_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuToolsSettings_actionPerformed(e);
  }
}
