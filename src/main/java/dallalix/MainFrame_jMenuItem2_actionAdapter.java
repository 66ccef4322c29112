package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuItem2_actionAdapter implements ActionListener {
        private MainFrame adaptee;

        MainFrame_jMenuItem2_actionAdapter(MainFrame adaptee) {
                this.adaptee = adaptee;
        }
        public void actionPerformed(ActionEvent e) {
                adaptee.jMenuItem2_actionPerformed(e);
        }
}
