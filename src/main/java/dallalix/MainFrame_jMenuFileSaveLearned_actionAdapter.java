/*
 * Passes action events from the save-learned menu item to
 * MainFrame.jMenuFileSaveLearned_actionPerformed on the frame supplied at construction, without
 * changing the event.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileSaveLearned_actionAdapter implements ActionListener{
        private MainFrame adaptee;

        MainFrame_jMenuFileSaveLearned_actionAdapter(MainFrame adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.jMenuFileSaveLearned_actionPerformed(e);
        }
}
