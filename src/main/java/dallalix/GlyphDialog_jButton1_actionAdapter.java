package dallalix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GlyphDialog_jButton1_actionAdapter implements ActionListener {
	private GlyphDialog adaptee;

	GlyphDialog_jButton1_actionAdapter(GlyphDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
