/*
 * Forwards action events from the dialog's ignore control to
 * GlyphDialog.IgnoreButton_actionPerformed on the dialog given at construction, passing the event
 * unchanged.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_IgnoreButton_actionAdapter implements ActionListener {
	private GlyphDialog adaptee;

	GlyphDialog_IgnoreButton_actionAdapter(GlyphDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.IgnoreButton_actionPerformed(e);
	}
}
