/*
 * Declares an empty package-private class with no fields and only a no-argument constructor.
 */
package dallalix.ocr.reader;

class Box {
    public Box() {
    }
}
