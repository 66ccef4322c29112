/*
 * Starts the program: main constructs OCR, whose constructor lays out a MainFrame, centres it on
 * screen and makes it visible.
 */
package dallalix;

public class OCR {
        //Construct the application
        public OCR() {
                MainFrame frame = new MainFrame();
                frame.validate();
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
        }
        //Main method
        public static void main(String[] args) {
                new OCR();
        }
}
