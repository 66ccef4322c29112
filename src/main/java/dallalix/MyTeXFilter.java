/*
 * Lets a file chooser list directories and files ending in .tex, matched without regard to case.
 */
package dallalix;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// Folders and TeX files
class MyTeXFilter extends FileFilter {
        public boolean accept(File f) {
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".tex");
        }
        public String getDescription() {
                return "TeX files (*.tex)";
        }
}
