/*
 * Builds a dialog whose only content is an empty panel with an etched border. The constructor sets
 * dispose-on-close, adds that panel, and sizes the window to it with pack.
 */
package dallalix;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ModifyCharDialog extends JDialog {
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();

  /** 
   * Construct the dialog
   */
  public ModifyCharDialog(Frame owner, String title, boolean modal) {
    super(owner,title, modal);
    try {
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }

  /** 
   * Construct the dialog
   */
  public ModifyCharDialog() {
    // Uses a new ownerless Frame and a fixed title, and leaves the dialog non-modal.
    this(new Frame(), "DeleteCharDialog", false);
  }

  /** 
   * Component initialization
   * 
   * @throws java.lang.Exception 
   */
  private void jbInit()  throws Exception  {
    panel1.setLayout(borderLayout1);
    panel1.setBorder(BorderFactory.createEtchedBorder());
    getContentPane().add(panel1);
  }
}
