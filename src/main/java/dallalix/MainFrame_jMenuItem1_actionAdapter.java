package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuItem1_actionAdapter implements ActionListener {
        private MainFrame adaptee;

        MainFrame_jMenuItem1_actionAdapter(MainFrame adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.jMenuItem1_actionPerformed(e);
        }
}
