/*
 * Shows a modal dialog for labelling one glyph found in a scanned image. The caller passes the
 * page with setImage and then the glyph with setGlyph. These render the area around the glyph,
 * with the glyph's own pixels marked. The user picks a character name from a fixed list, or adds
 * one through AddCharDialog, and sets font options. OK, Ignore and Stop each record an action code
 * and dispose the dialog. After show returns, the caller reads getAction, getGlyphName and
 * getOcrFont.
 */
package dallalix;

import dallalix.ocr.Constants;
import dallalix.ocr.model.glyph.Font;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.ocrImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class GlyphDialog extends JDialog {
    JPanel MainPanel = new JPanel();

    PaintPanel ImgPanel = new PaintPanel();

    JButton OKButton = new JButton();

    JPanel OptionsPanel = new JPanel();

    JLabel FontSizeLabel = new JLabel();

    JLabel ptSizeLabel = new JLabel();

    JSpinner FontSizeSpinner = new JSpinner();

    JLabel FontNameLabel = new JLabel();

    JComboBox FontNameComboBox = new JComboBox();

    JLabel FontStyleLabel = new JLabel();

    JComboBox FontStyleComboBox = new JComboBox();

    JComboBox FontWeightComboBox = new JComboBox();

    JLabel FontWeightLabel = new JLabel();

    JButton IgnoreButton = new JButton();

    /**
     * Starts at 10 with range 5 to 12 in steps of 1; OK stores the value as a string such as "10".
     */
    SpinnerNumberModel spinerNumberModer = new SpinnerNumberModel(10,5,12,1);

    /**
     * The action codes are distinct bit values 1, 2, 4 and 8.
     */
    public static final int ACTION_UNDEFINED = 1;

    public static final int ACTION_OK = 2;

    public static final int ACTION_IGNORE = 4;

    public static final int ACTION_INTERUPT = 8;

    /**
     * Stays ACTION_UNDEFINED when the dialog is closed by its window frame instead of a button.
     */
    private int action = ACTION_UNDEFINED;

    TitledBorder titledBorder1 = new TitledBorder("");

    JPanel jPanel1 = new JPanel();

    Border border1 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));

    Border border2 = new TitledBorder(border1, "Font");

    Border border3 = BorderFactory.createEtchedBorder(Color.white,
            new Color(148, 145, 140));

    Border border4 = new TitledBorder(border3, "");

    JComboBox CharNameComboBox = new JComboBox();

    JLabel TeXNameLabel = new JLabel();

    /**
     * Source image for the preview; must be set before setGlyph or nothing is drawn.
     */
    private ocrImage _image;

    private Glyph _glyph;

    /**
     * Updated only by the name combo box's action listener; stays empty until it fires.
     */
    private String glyphName = "";

    /**
     * Null until OK is pressed; each OK press builds a new Font.
     */
    Font ocrFont;

    JButton StopButton = new JButton();

    JButton NewButton = new JButton();

    JButton EditButton = new JButton();

    public GlyphDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public GlyphDialog() {
        this(new Frame(), "GlyphDialog", false);
    }

    private void jbInit() throws Exception {
        // Every component is placed by absolute setBounds; pack sizes the dialog from MainPanel's
        // preferred size of 400 by 450.
        MainPanel.setLayout(null);

        ImgPanel.setBackground(Color.white);
        ImgPanel.setBorder(BorderFactory.createEtchedBorder());
        ImgPanel.setBounds(new Rectangle(3, 1, 395, 225));

        OKButton.setBounds(new Rectangle(77, 392, 73, 25));
        OKButton.setText("OK");
        OKButton
                .addActionListener(new GlyphDialog_OKButton_actionAdapter(this));

        OptionsPanel.setBorder(border2);
        OptionsPanel.setBounds(new Rectangle(3, 229, 395, 81));
        OptionsPanel.setLayout(null);
        FontSizeLabel.setText("Size:");
        FontSizeLabel.setBounds(new Rectangle(21, 46, 47, 15));
        ptSizeLabel.setText("");
        ptSizeLabel.setBounds(new Rectangle(99, 48, 18, 15));

        FontSizeSpinner.setModel(spinerNumberModer);

        FontSizeSpinner.setBounds(new Rectangle(62, 45, 33, 20));
        FontNameLabel.setText("Name:");
        FontNameLabel.setBounds(new Rectangle(18, 16, 54, 15));
        FontNameComboBox.setToolTipText("");
        FontNameComboBox.setBounds(new Rectangle(61, 12, 127, 24));
        FontStyleLabel.setText("Style:");
        FontStyleLabel.setBounds(new Rectangle(219, 17, 34, 15));
        FontStyleComboBox.setBounds(new Rectangle(257, 12, 110, 24));
        FontWeightComboBox.setBounds(new Rectangle(257, 42, 110, 24));
        FontWeightLabel.setText("Weight:");
        FontWeightLabel.setBounds(new Rectangle(209, 46, 38, 15));

        IgnoreButton.setBounds(new Rectangle(172, 392, 73, 25));
        IgnoreButton.setText("Ignore");
        IgnoreButton
                .addActionListener(new GlyphDialog_IgnoreButton_actionAdapter(
                        this));

        MainPanel.setBorder(null);
        MainPanel.setNextFocusableComponent(CharNameComboBox);
        MainPanel.setPreferredSize(new Dimension(400, 450));

        jPanel1.setBorder(border4);
        jPanel1.setNextFocusableComponent(CharNameComboBox);
        jPanel1.setBounds(new Rectangle(3, 313, 394, 65));
        jPanel1.setLayout(null);
        CharNameComboBox.setEditable(false);
        CharNameComboBox.setBounds(new Rectangle(66, 25, 102, 24));
        CharNameComboBox
                .addActionListener(new GlyphDialog_CharNameComboBox_actionAdapter(
                        this));
        TeXNameLabel.setText("Name:");
        TeXNameLabel.setBounds(new Rectangle(13, 28, 34, 15));
        StopButton.setBounds(new Rectangle(264, 392, 73, 25));
        StopButton.setText("Stop");
        StopButton
                .addActionListener(new GlyphDialog_StopButton_actionAdapter(
                        this));
        NewButton.setBounds(new Rectangle(185, 24, 73, 25));
        NewButton.setText("New");
        NewButton
                .addActionListener(new GlyphDialog_NewButton_actionAdapter(this));
        EditButton.setBounds(new Rectangle(284, 25, 73, 25));
        // The Edit button starts disabled and no action listener is attached to it.
        EditButton.setEnabled(false);
        EditButton.setText("Edit");
        // Forces modality whatever the constructor's modal argument was, so the no-argument
        // constructor also gives a modal dialog.
        setModal(true);
        setResizable(false);
        MainPanel.add(ImgPanel);
        MainPanel.add(OptionsPanel);
        OptionsPanel.add(FontNameComboBox);
        OptionsPanel.add(FontNameLabel);
        OptionsPanel.add(FontStyleComboBox);
        OptionsPanel.add(FontWeightComboBox);
        OptionsPanel.add(FontStyleLabel);
        OptionsPanel.add(FontWeightLabel);
        OptionsPanel.add(FontSizeSpinner);
        OptionsPanel.add(ptSizeLabel);
        OptionsPanel.add(FontSizeLabel);
        MainPanel.add(jPanel1);
        jPanel1.add(CharNameComboBox);
        jPanel1.add(TeXNameLabel);
        jPanel1.add(NewButton);
        jPanel1.add(EditButton);
        MainPanel.add(OKButton);
        MainPanel.add(IgnoreButton);
        MainPanel.add(StopButton);
        this.getContentPane().add(MainPanel, BorderLayout.CENTER);

        // The option combo boxes hold fixed entries, and their first entry is the initial
        // selection.
        FontNameComboBox.addItem("Computer Modern(cm)");
        FontWeightComboBox.addItem("Normal");
        FontWeightComboBox.addItem("Bold");
        FontStyleComboBox.addItem("Roman");
        FontStyleComboBox.addItem("Italic");
        FontStyleComboBox.addItem("Slanted");
        FontStyleComboBox.addItem("math");

        // Name choices run a to z, A to Z, then 0 to 9, giving 62 entries. The Constants arrays
        // follow in this order, and the entry "incomplete" comes last.
        for (char ch = 'a'; ch <= 'z'; ch++)
            CharNameComboBox.addItem(String.valueOf(ch));

        for (char ch = 'A'; ch <= 'Z'; ch++)
            CharNameComboBox.addItem(String.valueOf(ch));

        for (char ch = '0'; ch <= '9'; ch++)
            CharNameComboBox.addItem(String.valueOf(ch));

        for (int i = 0; i < Constants.SPECIALCHARS.length; i++)
            CharNameComboBox.addItem(Constants.SPECIALCHARS[i]);

        for (int i = 0; i < Constants.PARENTHESISES.length; i++)
            CharNameComboBox.addItem(Constants.PARENTHESISES[i]);

        for (int i = 0; i < Constants.COMPLEXSYMBOLS.length; i++)
            CharNameComboBox.addItem(Constants.COMPLEXSYMBOLS[i]);

        for (int i = 0; i < Constants.DIAKRITIKA.length; i++)
            CharNameComboBox.addItem(Constants.DIAKRITIKA[i]);

        CharNameComboBox.addItem("incomplete");
        CharNameComboBox.setFocusCycleRoot(true);
        CharNameComboBox.setFocusable(true);
        CharNameComboBox.requestFocus();
        CharNameComboBox.grabFocus();
    }

  public void OKButton_actionPerformed(ActionEvent e)
  {
    // Reads the current selections into a new Font; the size is the spinner value's string form.
    ocrFont = new Font();
    ocrFont.setName((String) FontNameComboBox.getSelectedItem());
    ocrFont.setSize(FontSizeSpinner.getValue().toString());
    ocrFont.setStyle((String) FontStyleComboBox.getSelectedItem());
    ocrFont.setWeight((String) FontWeightComboBox.getSelectedItem());

    // Echoes the chosen font to standard output.
    System.out.println(ocrFont.getName());
    System.out.println(ocrFont.getSize());
    System.out.println(ocrFont.getStyle());
    System.out.println(ocrFont.getWeight());

    this.action = ACTION_OK;
    dispose();
  }

  public void IgnoreButton_actionPerformed(ActionEvent e)
  {
    this.action = ACTION_IGNORE;
    dispose();
  }

  // Draws the image area around the glyph: glyph pixels red, outside the image gray.
  public void setGlyph(Glyph glyph)
  {
    // The glyph is stored even when no image is set yet, but drawing happens only if setImage was
    // called first.
    _glyph = glyph;

    if (_image != null) {
      int hint_Red   = Color.red.getRGB();
      int hint_White = Color.white.getRGB();
      int hint_Black = Color.black.getRGB();
      int hint_Gray  = new Color(200, 200, 200).getRGB();

      // Half the panel size is the offset that puts the glyph rectangle's top-left corner at the
      // panel center. For a 395 by 225 panel, sx is 197 and sy is 112, so panel pixel (197,112)
      // shows image pixel (rect.x, rect.y).
      int sx = ImgPanel.getWidth() / 2;
      int sy = ImgPanel.getHeight() / 2;

      int maxX = _image.getWidth();
      int maxY = _image.getHeight();

      BufferedImage img = new BufferedImage(ImgPanel.getWidth(),
          ImgPanel.getHeight(),
          BufferedImage.TYPE_INT_RGB);

      // The map is indexed row first, column second, relative to the rectangle's top-left corner.
      boolean map[][] = glyph.getGlyphMap();
      Rectangle glyphRectangle = glyph.getRectangle();

      for (int j = 0; j < ImgPanel.getHeight(); j++) {
        for (int i = 0; i < ImgPanel.getWidth(); i++) {
          int x = glyphRectangle.x + i - sx;
          int y = glyphRectangle.y + j - sy;

          // Panel pixels that map outside the image are painted gray, so the edges of the page are
          // visible.
          if ((x < 0) || (x >= maxX) || (y < 0) || (y >= maxY)) {
            img.setRGB(i, j, hint_Gray);
          } else {
            int color;
            if (_image.getPixel(x, y))
              color = hint_Black;
            else
              color = hint_White;

            if (glyphRectangle.contains(x, y)) {
              // Inside the rectangle, set map cells are painted red and the rest show the image's
              // own black or white. For example, image pixel (rect.x+2, rect.y+1) is red when
              // map[1][2] is true.
              if (map[(y - glyphRectangle.y)][(x - glyphRectangle.x)])
                img.setRGB(i, j, hint_Red);
              else
                img.setRGB(i, j, color);
            }
            else {
              img.setRGB(i, j, color);
            }
          }
        }
      }
      // The preview is replaced only here, so a later setImage call does not redraw until setGlyph
      // runs again.
      ImgPanel.setImage(img);
    }
  }

  public void setImage(ocrImage img)
  {
    _image = img;
  }

  public int getAction()
  {
    return action;
  }

  public String getGlyphName()
  {
    return glyphName;
  }

  public Font getOcrFont()
  {
    return ocrFont;
  }

  public void CharNameComboBox_actionPerformed(ActionEvent e)
  {
    // Runs on each combo action event, including the selection made by the New button, so
    // glyphName follows the shown choice.
    glyphName = ((String) CharNameComboBox.getSelectedItem());
  }

  public void StopButton_actionPerformed(ActionEvent e)
  {
    this.action = ACTION_INTERUPT;
    dispose();
  }

  public void NewButton_actionPerformed(ActionEvent e)
  {
    // Places AddCharDialog centered over this dialog. Each coordinate is half the size difference
    // plus this dialog's location; for example, a width of 400 against 334 gives loc.x + 33.
    AddCharDialog dlg = new AddCharDialog(null, "test", true);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
        (frmSize.height - dlgSize.height) / 2 + loc.y);

    dlg.setModal(true);
    dlg.pack();
    // Blocks until AddCharDialog is closed, because it is modal.
    dlg.show();
    if (dlg.action ==  AddCharDialog.ACTION_OK) {
    	// The new name is appended even if the list already holds it. Selecting it fires the
    	// combo's action event, which updates glyphName.
    	CharNameComboBox.addItem(dlg.CharacterName);
    	CharNameComboBox.setSelectedItem(dlg.CharacterName);
    }
  }
}
