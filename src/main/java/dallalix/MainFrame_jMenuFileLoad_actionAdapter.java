/*
 * Passes action events from the load menu item to MainFrame.jMenuFileLoad_actionPerformed on the
 * frame given at construction, leaving the event unchanged.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileLoad_actionAdapter implements ActionListener{
        private MainFrame adaptee;

        MainFrame_jMenuFileLoad_actionAdapter(MainFrame adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.jMenuFileLoad_actionPerformed(e);
        }
}
