/*
 * Forwards item state changes of the About menu item to MainFrame.jMenuHelpAbout_itemStateChanged
 * on the frame stored at construction.
 */
package dallalix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainFrame_jMenuHelpAbout_itemAdapter implements ItemListener {
	private MainFrame adaptee;

	MainFrame_jMenuHelpAbout_itemAdapter(MainFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jMenuHelpAbout_itemStateChanged(e);
	}
}
