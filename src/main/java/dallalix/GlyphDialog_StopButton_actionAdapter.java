/*
 * Forwards action events from the dialog's stop control to GlyphDialog.StopButton_actionPerformed
 * on the dialog given at construction, passing the event unchanged.
 */
package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_StopButton_actionAdapter implements ActionListener {
	private GlyphDialog adaptee;

	GlyphDialog_StopButton_actionAdapter(GlyphDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.StopButton_actionPerformed(e);
	}
}
