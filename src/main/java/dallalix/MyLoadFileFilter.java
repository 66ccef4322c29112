/*
 * Lets a file chooser show directories and files whose extension ImageIO has a reader for.
 */
package dallalix;

import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

// Folders and the image files that can be loaded
class MyLoadFileFilter extends FileFilter {
        public boolean accept(File f) {
                String name = f.getName();
                // "scan.PNG" gives "png"; with no dot, lastIndexOf is -1, so the whole lowercased
                // name is compared.
                String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
                return f.isDirectory() || Arrays.asList(ImageIO.getReaderFileSuffixes()).contains(suffix);
        }
        public String getDescription() {
                return "Images";
        }
}
