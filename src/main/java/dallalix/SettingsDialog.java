/*
 * Modal form for editing reader and parser options held in a Settings object. setSettings copies
 * values from a Settings into the widgets. getSettings writes the widget values back into a
 * Settings object as strings and returns that same object. The action field starts at
 * ACTION_CANCEL and only the Save button changes it to ACTION_OK, so after the dialog closes a
 * caller can tell whether to apply getSettings. Browse fills the storage-file field from a file
 * chooser, and the three adapter classes route each button's click to its handler here.
 */
package dallalix;

import dallalix.ocr.model.Settings.Parser;
import dallalix.ocr.model.Settings.Reader;
import dallalix.ocr.model.Settings.Settings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SettingsDialog extends JDialog {
  JPanel panel1 = new JPanel();

  /**
   * Values stored in action to record which button closed the dialog.
   */
  public final static int ACTION_OK = 1;
  public final static int ACTION_CANCEL = 2;
  int action;
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border2 = new TitledBorder(border1,"Nastavenia1");
  Border border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border4 = new TitledBorder(border3,"Nastavenia2");
  Settings s;//settings
  JSpinner BlackIntensitySpiner = new JSpinner();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField LineDistanceTextField = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField ParagraphDistanceTextField = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField GlyphDataTextField = new JTextField();
  JLabel jLabel7 = new JLabel();
  JButton BrowseButton = new JButton();
  Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border6 = new TitledBorder(border5,"Reader Settings");
  Border border7 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border8 = new TitledBorder(border7,"ParserSettings");
  Border border9 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
  Border border10 = new TitledBorder(border9,"Parser Settings");
  JButton OKButton = new JButton();
  JButton CancelButton = new JButton();
  JCheckBox DisplayImageCheckBox = new JCheckBox();
  JSpinner NormalSizeSpiner = new JSpinner();
  JSpinner ScriptSizeSpiner = new JSpinner();
  JSpinner ScriptScriptSizeSpiner = new JSpinner();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JTextField DPITextField = new JTextField();
  JLabel jLabel15 = new JLabel();

  /**
   * Construct the dialog
   */
  public SettingsDialog(Frame owner, String title, boolean modal) {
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
  public SettingsDialog() {
    this(new Frame(), "SettingsDialog", false);
  }

  // Component initialization
  private void jbInit()  throws Exception {
    // With a null layout, every child is placed by the absolute pixel bounds given below. The
    // panel's fixed 400x340 size is what pack() uses for the window.
    panel1.setLayout(null);
    panel1.setMaximumSize(new Dimension(400,340));
    panel1.setMinimumSize(new Dimension(400,340));
    panel1.setPreferredSize(new Dimension(400,340));
    // The left panel holds the reader options and the right panel holds the parser options.
    jPanel1.setBorder(border6);
    jPanel1.setBounds(new Rectangle(3, 6, 190, 262));
    jPanel1.setLayout(null);
    jPanel2.setBorder(border10);
    jPanel2.setBounds(new Rectangle(203, 6, 193, 264));
    jPanel2.setLayout(null);
    jLabel1.setText("Black intensity");
    jLabel1.setBounds(new Rectangle(14, 46, 69, 15));
    jLabel2.setText("%");
    jLabel2.setBounds(new Rectangle(148, 46, 25, 15));
    BlackIntensitySpiner.setBounds(new Rectangle(105, 42, 43, 20));
    LineDistanceTextField.setBounds(new Rectangle(105, 96, 36, 20));
    jLabel3.setText("LineDistance");
    jLabel3.setBounds(new Rectangle(14, 95, 66, 15));
    jLabel4.setText("pt");
    jLabel4.setBounds(new Rectangle(143, 96, 16, 15));
    jLabel5.setText("Paragraph Distance");
    jLabel5.setBounds(new Rectangle(9, 143, 97, 15));
    ParagraphDistanceTextField.setBounds(new Rectangle(108, 141, 35, 20));
    jLabel6.setText("pt");
    jLabel6.setBounds(new Rectangle(147, 143, 16, 15));
    GlyphDataTextField.setBounds(new Rectangle(10, 51, 173, 20));
    jLabel7.setText("Learned Characters Storage");
    jLabel7.setBounds(new Rectangle(6, 30, 154, 15));
    BrowseButton.setBounds(new Rectangle(99, 82, 79, 23));
    BrowseButton.setToolTipText("");
    BrowseButton.setText("Browse");
    BrowseButton.addActionListener(new SettingsDialog_BrowseButton_actionAdapter(this));
    // Forces the dialog to be modal whatever flag the constructor received, so even the
    // no-argument constructor's false ends up modal.
    setModal(true);
    setResizable(false);
    OKButton.setBounds(new Rectangle(110, 293, 73, 25));
    OKButton.setText("Save");
    OKButton.addActionListener(new SettingsDialog_OKButton_actionAdapter(this));
    CancelButton.setBounds(new Rectangle(210, 292, 73, 25));
    CancelButton.setText("Cancel");
    CancelButton.addActionListener(new SettingsDialog_CancelButton_actionAdapter(this));
    DisplayImageCheckBox.setText("Dislpay image in Main window");
    DisplayImageCheckBox.setBounds(new Rectangle(6, 188, 170, 23));
    NormalSizeSpiner.setBounds(new Rectangle(94, 140, 39, 20));
    ScriptSizeSpiner.setBounds(new Rectangle(94, 171, 40, 20));
    ScriptScriptSizeSpiner.setBounds(new Rectangle(95, 206, 40, 20));
    jLabel8.setText("Normal Size");
    jLabel8.setBounds(new Rectangle(31, 145, 60, 15));
    jLabel9.setText("Script Size");
    jLabel9.setBounds(new Rectangle(38, 174, 56, 15));
    jLabel10.setText("Scriptscript Size");
    jLabel10.setBounds(new Rectangle(13, 208, 82, 15));
    jLabel11.setText("pt");
    jLabel11.setBounds(new Rectangle(139, 141, 40, 15));
    jLabel12.setText("pt");
    jLabel12.setBounds(new Rectangle(140, 175, 19, 15));
    jLabel13.setText("pt");
    jLabel13.setBounds(new Rectangle(141, 209, 18, 15));
    jLabel14.setFont(new Font("Dialog", Font.BOLD, 11));
    jLabel14.setText("Math Font Settings");
    jLabel14.setBounds(new Rectangle(33, 120, 111, 15));
    // The DPI field is disabled, fixed at 300, and neither setSettings nor getSettings reads or
    // writes it.
    DPITextField.setEnabled(false);
    DPITextField.setEditable(false);
    DPITextField.setText("300");
    DPITextField.setBounds(new Rectangle(92, 217, 63, 20));
    jLabel15.setText("Document DPI");
    jLabel15.setBounds(new Rectangle(8, 219, 73, 15));
    getContentPane().add(panel1);
    panel1.add(jPanel1);
    jPanel1.add(jLabel3);
    jPanel1.add(jLabel1);
    jPanel1.add(jLabel5);
    jPanel1.add(DisplayImageCheckBox);
    jPanel1.add(jLabel15);
    jPanel1.add(DPITextField);
    jPanel1.add(jLabel4);
    jPanel1.add(jLabel6);
    jPanel1.add(ParagraphDistanceTextField);
    jPanel1.add(LineDistanceTextField);
    jPanel1.add(jLabel2);
    jPanel1.add(BlackIntensitySpiner);
    panel1.add(jPanel2);
    jPanel2.add(jLabel7);
    jPanel2.add(GlyphDataTextField);
    jPanel2.add(BrowseButton);
    jPanel2.add(ScriptSizeSpiner);
    jPanel2.add(ScriptScriptSizeSpiner);
    jPanel2.add(jLabel10);
    jPanel2.add(jLabel9);
    jPanel2.add(jLabel8);
    jPanel2.add(jLabel11);
    jPanel2.add(jLabel12);
    jPanel2.add(NormalSizeSpiner);
    jPanel2.add(jLabel14);
    jPanel2.add(jLabel13);
    panel1.add(OKButton);
    panel1.add(CancelButton);
    // Leaving cancel as the default means closing the window without pressing Save reports
    // ACTION_CANCEL.
    action = ACTION_CANCEL;
  }

  /**
   * Lets the user pick the learned-characters file with a chooser limited to files and to
   * MyXMLFilter. The text field changes only when an existing file is approved.
   */
  public void BrowseButton_actionPerformed(ActionEvent e) {
    MyXMLFilter filter = new MyXMLFilter();
    JFileChooser jFileChooser1 = new JFileChooser();
    jFileChooser1.setSelectedFile(null);
    jFileChooser1.resetChoosableFileFilters();
    jFileChooser1.setFileFilter(filter);
    jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
    // A save-style chooser is shown, but the check below still rejects a name that does not exist
    // on disk.
    int returnVal = jFileChooser1.showSaveDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      File fFile = jFileChooser1.getSelectedFile();
      // A typed name for a missing file shows a message and leaves the current path untouched.
      if(!fFile.exists()){
        javax.swing.JOptionPane.showMessageDialog(null,
              "File Not Found "+fFile.getName(),"Error",javax.swing.JOptionPane.INFORMATION_MESSAGE);
      }
      else{
        GlyphDataTextField.setText(fFile.getAbsolutePath());
      }
    }
  }

  /**
   * Fills every editable widget from s's reader and parser parts. The spinner values go through
   * Integer.valueOf, so each must be valid integer input.
   */
  public void setSettings(Settings s)
  {
    Parser p=s.getParser();
    Reader r=s.getReader();
    BlackIntensitySpiner.setValue(Integer.valueOf(  r.getBlackIntensity()));
    LineDistanceTextField.setText(r.getLinebreaker().getTreshold());
    ParagraphDistanceTextField.setText(r.getParagraph().getTreshold());
    // Comparison ignores case, so "TRUE" or "True" ticks the box and any other text clears it.
    if(r.getDisplayImage().equalsIgnoreCase("true"))
      DisplayImageCheckBox.setSelected(true);
    else
    DisplayImageCheckBox.setSelected(false);
    GlyphDataTextField.setText(p.getGlyphDataFile());
    NormalSizeSpiner.setValue(Integer.valueOf(p.getMath().getTextsize()));
    ScriptSizeSpiner.setValue(Integer.valueOf(p.getMath().getScriptSize()));
    ScriptScriptSizeSpiner.setValue(Integer.valueOf(p.getMath().getSciptscripSize()));
  }

  /**
   * Writes the widgets into s in place rather than building a new object, so the caller's Settings
   * changes even if the return value is ignored.
   */
  public Settings getSettings(Settings s)
  {
    Parser p=s.getParser();
    Reader r=s.getReader();
    // Spinner values become their string form, so an Integer 45 is stored as "45".
    r.setBlackIntensity(BlackIntensitySpiner.getValue().toString());
    // Text fields are copied verbatim, with no numeric check, so any typed text reaches the
    // settings.
    r.getLinebreaker().setTreshold(LineDistanceTextField.getText());
    r.getParagraph().setTreshold(this.ParagraphDistanceTextField.getText());
    // Stores the literal strings "true" or "false", which setSettings reads back through its
    // case-insensitive check.
    if(this.DisplayImageCheckBox.isSelected())
      r.setDisplayImage("true");
    else
      r.setDisplayImage("false");
    p.setGlyphDataFile(this.GlyphDataTextField.getText());
    p.getMath().setTextsize(NormalSizeSpiner.getValue().toString());
    p.getMath().setScriptSize(ScriptSizeSpiner.getValue().toString());
    p.getMath().setSciptscripSize(ScriptScriptSizeSpiner.getValue().toString());
    // Returns the same instance that was passed in.
    return s;
  }

  /**
   * Records the confirmation before dispose, which closes the modal dialog and returns control to
   * whoever showed it.
   */
  public void OKButton_actionPerformed(ActionEvent e) {
    action = ACTION_OK;
    dispose();
  }

  /**
   * Resets action to cancel, so a dialog that is shown again does not keep an earlier Save.
   */
  public void CancelButton_actionPerformed(ActionEvent e) {
    action = ACTION_CANCEL;
    dispose();
  }
}
