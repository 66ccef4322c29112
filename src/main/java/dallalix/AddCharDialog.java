/*
 * Shows a dialog that asks for a character name and a TeX command. OK reads both fields and checks
 * that neither is empty. If either is empty, OK shows an error and leaves the dialog open. Only
 * when both are set does it record ACTION_OK and dispose. Cancel or closing the window leaves
 * ACTION_CANCEL. The caller shows the dialog modally, then reads the public action, CharacterName
 * and TeXCommand fields once show returns.
 */
package dallalix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddCharDialog extends JDialog
{
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField CharNameField = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField TeXCommandField = new JTextField();
  JButton OKButton = new JButton();
  JButton CancelButton = new JButton();
  /**
   * Result codes the caller compares against action after the dialog closes.
   */
  public static final int	ACTION_OK				= 1;
  public static final int	ACTION_CANCEL			= 2;
  /**
   * Starts as cancel, so closing the window by its frame control also reports ACTION_CANCEL.
   */
  public int action     = ACTION_CANCEL;
  /**
   * Overwritten from the text fields on every OK press, even when validation then fails and the
   * dialog stays open.
   */
  public String TeXCommand;
  public String CharacterName;

  public AddCharDialog(Frame frame, String title, boolean modal)
  {
    super(frame, title, modal);
    try
    {
      // Set to empty so a cancelled dialog still leaves non-null strings for the caller.
      TeXCommand = "";
      CharacterName = "";

      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      jbInit();
      pack();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  public AddCharDialog()
  {
    // Builds a non-modal dialog owned by a newly created Frame.
    this(new Frame(), "AddCharDialog", false);
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit()
    throws Exception
  {
    // With a null layout, every component is placed by setBounds, and pack sizes the dialog from
    // the panel's preferred size of 334 by 233.
    panel1.setLayout(null);
    getContentPane().setLayout(borderLayout1);
    this.jLabel2.setText("TeX Command");
    this.jLabel2.setBounds(new Rectangle(91, 107, 136, 15));
    this.TeXCommandField.setToolTipText("");
    this.TeXCommandField.setText("");
    this.TeXCommandField.setBounds(new Rectangle(89, 123, 150, 20));
    this.OKButton.setBounds(new Rectangle(69, 170, 73, 25));
    this.OKButton.setText("OK");
    this.OKButton.addActionListener(new AddCharDialog_OKButton_actionAdapter(this));
    this.CancelButton.setBounds(new Rectangle(194, 171, 73, 25));
    this.CancelButton.setText("Cancel");
    this.CancelButton.addActionListener(new AddCharDialog_CancelButton_actionAdapter(this));
    setResizable(false);
    this.panel1.setPreferredSize(new Dimension(334, 233));
    getContentPane().add(panel1, BorderLayout.CENTER);
    this.jLabel1.setText("Character Name");
    this.jLabel1.setBounds(new Rectangle(87, 38, 114, 15));
    this.panel1.add(this.TeXCommandField, null);
    this.panel1.add(this.CharNameField, null);
    this.panel1.add(this.jLabel2, null);
    this.panel1.add(this.jLabel1, null);
    this.panel1.add(this.OKButton, null);
    this.panel1.add(this.CancelButton, null);
    this.CharNameField.setBounds(new Rectangle(87, 55, 150, 20));
    this.panel1.setBorder(BorderFactory.createEtchedBorder());
  }

  public void OKButton_actionPerformed(ActionEvent e)
  {
    TeXCommand     = TeXCommandField.getText();
    CharacterName  = CharNameField.getText();

    // The TeX command is checked first, so when both fields are empty only the TeX command error
    // is shown.
    if((TeXCommand == null) || (TeXCommand.length() == 0))
    {
      JOptionPane.showMessageDialog(null, "TeX Command can not be empty!", "TeX Command Empty", JOptionPane.ERROR_MESSAGE);
    }
    else if((CharacterName == null) || (CharacterName.length() == 0))
    {
      JOptionPane.showMessageDialog(null, "Name of the character must be set!", "Character Name Empty", JOptionPane.ERROR_MESSAGE);
    }
    else
    {
      // The only path that sets ACTION_OK; both fields are non-empty here.
      action = ACTION_OK;
      dispose();
    }
  }

  public void CancelButton_actionPerformed(ActionEvent e)
  {
    action = ACTION_CANCEL;
    dispose();
  }
}
