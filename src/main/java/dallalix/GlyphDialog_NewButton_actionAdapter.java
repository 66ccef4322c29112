/*
 * Forwards action events from the dialog's new control to GlyphDialog.NewButton_actionPerformed on
 * the dialog given at construction, passing the event unchanged.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_NewButton_actionAdapter implements ActionListener {
	private GlyphDialog adaptee;

	GlyphDialog_NewButton_actionAdapter(GlyphDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.NewButton_actionPerformed(e);
	}
}
