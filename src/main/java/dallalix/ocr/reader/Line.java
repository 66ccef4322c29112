/*
 * Splits a rectangular area of an ocrImage into glyphs, each a group of 8-connected true pixels,
 * and then matches them against model glyphs. constructGlyphs copies the area into _workArea,
 * scans it row by row and flood-fills from each remaining true pixel. Pixels are cleared as they
 * join a glyph, so none is counted twice. constructGlyphsSlow builds the same grouping by querying
 * the image pixel by pixel and merging glyphs that touch. Glyphs are kept in a TreeSet ordered by
 * GlyphComparator, and Recognize walks that order and returns the first glyph it cannot match.
 */
package dallalix.ocr.reader;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

public class Line {
    private Rectangle _area;
    /**
     * [row][column] copy of the area relative to _area; true marks a pixel not yet assigned to a
     * glyph, and the flood fills consume it.
     */
    boolean[][] _workArea;
    /**
     * Only the two-argument constructor sets _area, _image and this set.
     */
    protected TreeSet _glyphs;
    private ocrImage _image;

    public Line() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Line(Rectangle area, ocrImage image) {
        _area = area;
        _image = image;
        _glyphs = new TreeSet(new GlyphComparator());
    }

    /**
     * Each row is replaced by the array getPixelRowPart returns for that image row, starting at
     * _area.x and _area.width long.
     */
    private void initWorkArea() {
        _workArea = new boolean[_area.height][_area.width];
        for (int i = 0; i < _area.height; i++) {
            _workArea[i] = _image.getPixelRowPart(_area.y + i, _area.x, _area.width);
        }
    }

    /**
     * Recursive form of createGlyph: clears the pixel, adds it in image coordinates, then recurses
     * into every still-true cell of the 3×3 block. Recursion depth grows with the size of the
     * component. Returns the glyph it was given.
     */
    public Glyph addToGlyph(Glyph glyph, int x, int y) {
        _workArea[y][x] = false;
        glyph.add(_area.x + x, _area.y + y);
        for (int tmpy = y - 1; tmpy <= y + 1; tmpy++) {
            for (int tmpx = x - 1; tmpx <= x + 1; tmpx++) {
                if (tmpx >= 0 && tmpx < _area.width && tmpy >= 0 && tmpy < _area.height) {
                    if (_workArea[tmpy][tmpx]) {
                        glyph = this.addToGlyph(glyph, tmpx, tmpy);
                    }
                }
            }
        }
        return glyph;
    }

    /**
     * Flood fill with an explicit stack over 8 neighbours. A pixel can be pushed more than once
     * before it is popped; clearing it on pop and the set behaviour of Glyph.add make repeats
     * harmless.
     */
    public Glyph createGlyph(int x, int y) {
        Glyph glyph = new Glyph();
        Stack stack = new Stack();
        stack.push(new Point(x, y));
        while (!stack.empty()) {
            Point p = (Point) stack.pop();
            _workArea[p.y][p.x] = false;
            // Shifts by the area origin so glyph points are image coordinates; e.g. cell (2,1) in
            // an area at (100,40) becomes (102,41).
            glyph.add(p.x + _area.x, p.y + _area.y);
            for (int tmpy = p.y - 1; tmpy <= p.y + 1; tmpy++) {
                for (int tmpx = p.x - 1; tmpx <= p.x + 1; tmpx++) {
                    if (tmpx >= 0 && tmpx < _area.width && tmpy >= 0 && tmpy < _area.height) {
                        if (_workArea[tmpy][tmpx]) {
                            stack.push(new Point(tmpx, tmpy));
                        }
                    }
                }
            }
        }
        return glyph;
    }

    /**
     * Rebuilds _workArea but adds to the existing _glyphs set, so a second call adds glyphs again.
     */
    public void constructGlyphs() {
        this.initWorkArea();
        for (int y = 0; y < _area.height; y++) {
            for (int x = 0; x < _area.width; x++) {
                if (_workArea[y][x]) {
                    Glyph glyph = this.createGlyph(x, y);
                    _glyphs.add(glyph);
                }
            }
        }
    }

    /**
     * For each true image pixel, every glyph touching it in 8-connectivity is collected. The first
     * one takes the pixel and later ones are merged into it, so a pixel that bridges two glyphs
     * joins them; a pixel touching none starts a new glyph.
     */
    public void constructGlyphsSlow() {
        Glyph firstGlyph;
        for (int yPos = _area.y; yPos < _area.height + _area.y; yPos++) {
            for (int xPos = _area.x; xPos < _area.width + _area.x; xPos++) {
                if (_image.getPixel(xPos, yPos)) {
                    Iterator i = _glyphs.iterator();
                    Glyph glyph;
                    boolean found = false;
                    firstGlyph = null;
                    while (i.hasNext()) {
                        glyph = (Glyph) i.next();
                        if (glyph.connects8(xPos, yPos)) {
                            if (firstGlyph == null) {
                                //out of the sorted set while its rectangle changes
                                i.remove();
                                glyph.add(xPos, yPos);
                                firstGlyph = glyph;
                                found = true;
                            } else {
                                firstGlyph.merge(glyph);
                                i.remove();
                            }
                        }
                    }
                    if (!found) {
                        _glyphs.add(new Glyph(xPos, yPos));
                    } else {
                        // Reinserted after the loop so the set sorts it by its final rectangle.
                        _glyphs.add(firstGlyph);
                    }
                }
            }
        }
    }

    public Rectangle getRectangle() {
        return _area;
    }

    public int getGlyphCount() {
        return _glyphs.size();
    }

    public Glyph[] getGlyphs() {
        return (Glyph[]) _glyphs.toArray(new Glyph[0]);
    }

    /**
     * Returns the live set, so changes to it change this line's glyphs.
     */
    public Set getGlyphsSet() {
        return _glyphs;
    }

    /**
     * Prints every glyph's points. With at least three glyphs it merges the second and third into
     * the first glyph itself, then dumps the merged box to a file.
     */
    public void test() {
        Object[] glyphs = _glyphs.toArray();
        for (int i = 0; i < glyphs.length; i++) {
            Object[] points = ( (Glyph) glyphs[i]).getPoints2();
            System.out.println("Glyph: " + i + " pixels: " +
                               ( (Glyph) glyphs[i]).getPointCount());
            for (int j = 0; j < points.length; j++) {
                System.out.print(( (Point) points[j]).x + "," +
                                 ( (Point) points[j]).y + "; ");
            }
            System.out.println("");
            System.out.println("");
        }
        if (glyphs.length < 3) {
            return;
        }
        Glyph g = (Glyph) glyphs[0];
        Glyph g2 = (Glyph) glyphs[1];
        Glyph g3 = (Glyph) glyphs[2];
        g.merge(g2);
        g.merge(g3);
        Rectangle r = g.getRectangle();
        System.out.println(r.width + " " + r.height);
        try {
            // One byte per pixel, row by row over the merged rectangle: 0 where the glyph has a
            // point, 255 elsewhere, width × height bytes in all.
            FileOutputStream out = new FileOutputStream("test.raw");
            int pos = 0;
            for (int y = r.y; y < r.y + r.height; y++) {
                for (int x = r.x; x < r.x + r.width; x++) {
                    if (g.contains(x, y)) {
                        out.write(0);
                    } else {
                        out.write(255);
                    }
                }
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visits glyphs in GlyphComparator order and skips those already recognized or ignored. A
     * glyph that fills its whole bounding box becomes "vline"; others are matched against the
     * models. Returns the first glyph whose best score is below treshold, or null when every glyph
     * was handled.
     */
    public Glyph Recognize(Collection glyphModels, double treshold) {
        Iterator iterator = _glyphs.iterator();
        Glyph glyph, recognized;
        while (iterator.hasNext()) {
            glyph = (Glyph) iterator.next();
            if (glyph.isRecognized()) {
                System.out.println("Skiping glyph (recognized as " +
                                   glyph.getName() + " )");
                continue;
            }
            if (glyph.getIngore()) {
                System.out.println("Skiping ignored character");
                continue;
            }
            // Point count equals box area only for a solid rectangle; e.g. a 1×5 bar has 5 points
            // and area 5.
            if ( (glyph.getPointCount() >= (int) glyph.getRectangle().getWidth() *
                  glyph.getRectangle().getHeight())
                ) {
                //name new VLINE
                glyph.setName("vline");
                glyph.setRecoginzed(true);
                continue;
            }
            recognized = glyph.compare(glyphModels, treshold);
            // The confidence was just stored by glyph.compare(glyphModels, treshold) as the best
            // model score.
            if (glyph.getRecognizationConfidency() >= treshold) {
                System.out.println("Recognized glyph as " +
                                   recognized.getName());
                // Copies the model's name and font and marks the glyph recognized, so later calls
                // skip it.
                glyph.setRecoginzed(recognized);
            } else {
                //Here starts work with current glyph
                return glyph;
            }
        }
        return null;
    }

    private void jbInit() throws Exception {

    }
}
