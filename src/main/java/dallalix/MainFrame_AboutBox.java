/*
 * Builds a small modeless About dialog, owned by the given frame, with a label and an OK button in
 * one padded panel. The constructor runs jbInit to assemble the parts and registers the dialog as
 * the button's listener, so OK reaches actionPerformed, which disposes the window. Nothing here
 * sizes or shows the dialog.
 */
package dallalix;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainFrame_AboutBox extends JDialog implements ActionListener {
        JPanel panel1 = new JPanel();
        JLabel label1 = new JLabel();
        JButton button1 = new JButton();

        public MainFrame_AboutBox(Frame parent) {
                super(parent);
                try {
                        // A failure while building is only printed, so the dialog is still
                        // returned, possibly half assembled.
                        jbInit();
                }
                catch (Exception e) {
                        e.printStackTrace();
                }
        }
        //Component initialization
        private void jbInit() throws Exception  {
                this.setTitle("About");
                label1.setText("OCR");
                button1.setText("OK");
                button1.addActionListener(this);
                panel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
                panel1.add(label1);
                panel1.add(button1);
                this.getContentPane().add(panel1, BorderLayout.CENTER);
                setResizable(false);
        }
        //Close the dialog on a button event
        public void actionPerformed(ActionEvent e) {
                if (e.getSource() == button1) {
                        dispose();
                }
        }
}
