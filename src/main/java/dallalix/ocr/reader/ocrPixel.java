/*
 * Holds one pixel's red, green and blue channels as bytes.
 */
package dallalix.ocr.reader;

class ocrPixel {
    byte red;
    byte green;
    byte blue;

    public ocrPixel() {
    }
}
