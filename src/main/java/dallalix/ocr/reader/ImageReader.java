/*
 * Loads a raster image from a file through the Jimi library. getImage works in blocking mode,
 * waits until decoding finishes and closes the reader in finally, even when reading throws.
 */
package dallalix.ocr.reader;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;
import com.sun.jimi.core.JimiReader;
import com.sun.jimi.core.raster.JimiRasterImage;

public class ImageReader {
    private String fileToRead;
    private int height, width;

    public ImageReader() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only this constructor sets the file name that getImage reads.
     */
    public ImageReader(String fileName) {
        fileToRead = fileName;
    }

    public JimiRasterImage getImage() throws JimiException {
        JimiReader reader = Jimi.createJimiReader(fileToRead);
        try {
            // Blocking mode plus waitFinished mean the returned image is complete when used.
            reader.setBlocking(true);
            JimiRasterImage image = reader.getRasterImage();
            image.waitFinished();
            return image;
        } finally {
            reader.close();
        }
    }

    private void jbInit() throws Exception {
    }
}
