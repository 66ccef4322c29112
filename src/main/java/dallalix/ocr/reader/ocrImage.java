/*
 * Turns a raster image into a row-major boolean bitmap in which true marks a pixel whose
 * red+green+blue sum, divided by 765, is below the threshold. The image constructors record the
 * width and height, allocate the bitmap and call setTreshold. setTreshold reads every row's RGB
 * values and rebuilds the whole bitmap. Pixel, row and count queries read only the bitmap, at
 * index y * width + x, so a new threshold takes effect only after setTreshold runs again.
 */
package dallalix.ocr.reader;

import com.sun.jimi.core.ImageAccessException;
import com.sun.jimi.core.JimiException;
import com.sun.jimi.core.raster.JimiRasterImage;

import java.awt.image.ColorModel;

public class ocrImage {
    private String _name;
    private JimiRasterImage _image;
    private ColorModel _colorModel;
    private int _imageHeight;
    private int _imageWidth;
    private int _dpi;
    private boolean[] _bitmap;
    private double _treshold;

    /**
     * Leaves the image null and the sizes zero, so the bitmap is never allocated.
     */
    public ocrImage() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public ocrImage(JimiRasterImage image) throws ImageAccessException {
        _image = image;
        _imageHeight = image.getHeight();
        _imageWidth = image.getWidth();
        _bitmap = new boolean[_imageHeight * _imageWidth];
        // This must come after the sizes and the bitmap are set, because it fills every bitmap
        // entry.
        setTreshold(0.5); // default treshold 50%
    }

    public JimiRasterImage getJimiImage() {
        return _image;
    }

    public void setTreshold(double treshold) throws ImageAccessException {
        _treshold = treshold;

        // read pixel rows and convert
        int[] buffer = new int[_imageWidth];
        for( int row = 0; row < _imageHeight; row++) {
            // One width-sized buffer is reused for each row, so each row overwrites the previous
            // one.
            _image.getRowRGB(row, buffer, 0);
            setPixelRow(row, buffer);
        }
    }

    private void setPixelRow(int row, int[] buffer) {
        int pos = row * _imageWidth;
        for( int i = 0; i < buffer.length; i++) {
            // Dividing by 765 (3 × 255) maps the intensity to 0..1; for example, 0x808080 gives
            // 384/765 ≈ 0.502, which is not below 0.5, so that pixel is false.
            double f = getPixelIntensityFromRGB(buffer[i]) / 765.0;
            if( f < _treshold ) {
                _bitmap[pos] = true;
            }
            else {
                _bitmap[pos] = false;
            }
            pos++;
        }
    }

    private void setPixel(int x, int y, boolean value) {
        _bitmap[y * _imageWidth + x] = value;
    }

    public boolean getPixel(int x, int y) {
        return _bitmap[y * _imageWidth + x];
    }


    public ocrImage(String fileName) throws JimiException {
        this(new ImageReader(fileName).getImage());
    }

    public int getHeight() {
        return _imageHeight;
    }

    public int getWidth() {
        return _imageWidth;
    }

    public int countRowPixels(int row, boolean value) {
        int count = 0;
        int offset = row * _imageWidth;
        for( int i = 0; i < _imageWidth; i++) {
            if( _bitmap[offset++] == value )
                count++;
        }
        return count;
    }

    private int min(int x, int y) {
        if( x < y ) 
            return x;
        else
            return y;
    }

    private int max(int x, int y) {
        if( x > y ) 
            return x;
        else
            return y;
    }

    public int countRowPixels(int row, int from, int to, boolean value) {
        int count = 0;
        // Both ends are clamped to 0..width; for example, from -3 and to 10 with width 8 scan
        // 0..8, and start ≥ end yields 0; the row itself is not checked.
        int start = min(max(from, 0), _imageWidth);
        int end = min(max(to, 0), _imageWidth);
        int offset = row * _imageWidth + start;

        for( int i = start; i < end; i++) {
            if( _bitmap[offset++] == value )
                count++;
        }

        return count;
    }

    private int getPixelRGB(int x, int y) throws ImageAccessException {
        return _image.getPixelRGB(x,y);
    }

    public boolean[] getPixelRow(int row) {
        boolean[] result = new boolean[_imageWidth];
        int offset = row * _imageWidth;

        for(int i = 0; i < _imageWidth; i++) {
            result[i] = _bitmap[offset + i];
        }
        return result;
    }

    public boolean[] getPixelRowPart(int row, int xStart, int width) {
        boolean[] result = new boolean[width];
        // Neither xStart nor width is clamped, so a span past the row's end reads into the
        // following row.
        int offset = row * _imageWidth + xStart;

        for(int i = 0; i < width; i++) {
            result[i] = _bitmap[offset + i];
        }
        return result;
    }

    
    private int getPixelIntensity(int x, int y)
        throws ImageAccessException
    {
        return getPixelIntensityFromRGB(getPixelRGB(x,y));
    }

    private int getPixelIntensityFromRGB(int pixel) {
        // The masks drop the alpha byte and keep only the three 0–255 channels.
        int red = (pixel & 0x00FF0000) >> 16;
        int green = (pixel & 0x0000FF00) >> 8;
        int blue = pixel & 0x000000FF;
        return red + green + blue;
    }


    private void jbInit() throws Exception {
    }
}
