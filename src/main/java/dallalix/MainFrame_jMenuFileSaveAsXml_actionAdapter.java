/*
 * Relays each ActionEvent it receives, unchanged, to jMenuFileSaveAsXml_actionPerformed on the
 * MainFrame passed to its constructor, keeping no other state.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileSaveAsXml_actionAdapter implements ActionListener {
        private MainFrame adaptee;

        MainFrame_jMenuFileSaveAsXml_actionAdapter(MainFrame adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.jMenuFileSaveAsXml_actionPerformed(e);
        }
}
