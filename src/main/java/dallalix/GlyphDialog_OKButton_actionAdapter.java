/*
 * Forwards action events from the dialog's OK control to GlyphDialog.OKButton_actionPerformed on
 * the dialog given at construction, passing the event unchanged.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_OKButton_actionAdapter implements ActionListener {
	private GlyphDialog adaptee;

	GlyphDialog_OKButton_actionAdapter(GlyphDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.OKButton_actionPerformed(e);
	}
}
