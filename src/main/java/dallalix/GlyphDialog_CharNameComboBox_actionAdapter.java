/*
 * Forwards action events from the character name combo box to GlyphDialog's
 * CharNameComboBox_actionPerformed, which stores the chosen name.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_CharNameComboBox_actionAdapter
  implements ActionListener {
  private GlyphDialog adaptee;
  GlyphDialog_CharNameComboBox_actionAdapter(GlyphDialog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    this.adaptee.CharNameComboBox_actionPerformed(e);
  }
}
