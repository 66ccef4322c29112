/*
 * Orders glyphs by the left edge of their bounding rectangles; on equal left edges the glyph whose
 * bottom edge is lower comes first. Equal left and bottom edges compare as 0, so a TreeSet using
 * this keeps only one of them.
 */
package dallalix.ocr.reader;

import java.awt.Rectangle;
import java.util.Comparator;

public class GlyphComparator
        implements Comparator {
    public GlyphComparator() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int compare(Object o1, Object o2) {
        Glyph g1 = (Glyph) o1;
        Glyph g2 = (Glyph) o2;
        Rectangle t1 = g1.getRectangle();
        Rectangle t2 = g2.getRectangle();
        if (t1.x < t2.x) {
            return -1;
        } else if (t1.x > t2.x) {
            return 1;
        } else if (t1.y + t1.height < t2.y + t2.height) {
            return 1;
        } else if (t1.y + t1.height > t2.y + t2.height) {
            return -1;
        } else {
            return 0;
        }
    }

    private void jbInit() throws Exception {

    }
}
