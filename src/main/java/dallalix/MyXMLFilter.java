/*
 * Lets a file chooser list directories and files ending in .xml, matched without regard to case.
 */
package dallalix;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// Folders and XML files
class MyXMLFilter extends FileFilter {
        public boolean accept(File f) {
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
        }
        public String getDescription() {
                return "XML files (*.xml)";
        }
}
