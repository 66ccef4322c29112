/*
 * Compares glyphs by rectangle area so a sort puts smaller glyphs first: a 2x3 glyph against a 4x1
 * one returns 6 - 4 = 2.
 */
package dallalix;

import dallalix.ocr.reader.Glyph;

import java.awt.Rectangle;
import java.util.Comparator;

// Orders glyphs by the area of their bounding rectangle
class GlyphComparator implements Comparator{
        private final MainFrame frame;

        GlyphComparator(MainFrame frame){
                this.frame=frame;
        }

		public int compare(Object o1, Object o2) {
			Glyph g1=(Glyph)o1;
			Glyph g2=(Glyph)o2;
			Rectangle r1=g1.getRectangle();
			Rectangle r2=g2.getRectangle();
			return (r1.width*r1.height) - (r2.width*r2.height);
		}
}
