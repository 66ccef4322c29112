/*
 * Forwards action events from the recognize menu item to
 * MainFrame.jMenuToolsRecognize_actionPerformed on the frame stored at construction.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuToolsRecognize_actionAdapter implements ActionListener {
  private MainFrame adaptee;

  MainFrame_jMenuToolsRecognize_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuToolsRecognize_actionPerformed(e);
  }
}
