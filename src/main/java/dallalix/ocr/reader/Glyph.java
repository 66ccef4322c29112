/*
 * Represents one glyph as a set of integer pixel points, with an inclusive bounding box and a
 * boolean bitmap built only when asked for, and compares glyphs with model glyphs. Points come in
 * through add or merge, which keep _minPoint/_maxPoint current and drop the cached bitmap;
 * getGlyphMap rebuilds the bitmap from the point set when needed. Recognition either scores
 * bitmaps cell by cell (compare) or uses a symmetric Hausdorff distance over points shifted to
 * each glyph's top-left corner (hausdorfCompare); both store the best score in _confidency. Glyphs
 * convert to and from the dallalix.ocr.model.glyph model, whose coordinates and sizes are strings.
 */
package dallalix.ocr.reader;

import dallalix.ocr.model.glyph.Font;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public class Glyph {
    /**
     * Values are distinct powers of two, so they can be combined as bit flags.
     */
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALING_TOP = 4;
    public static final int ALING_BOTTOM = 8;
    /**
     * Sorted by PointComparator (x, then y), so a repeated point is stored once and contains()
     * matches by coordinates through the comparator.
     */
    private TreeSet _glyphMap;
    /**
     * Inclusive corners of the bounding box; both stay null until the first point or merge, and
     * getRectangle, getGlyphMap and getGlyphAsXML need them set.
     */
    private Point _minPoint;
    private Point _maxPoint;
    /**
     * Cached bitmap [row][column] relative to _minPoint; null means it must be rebuilt.
     */
    private boolean[][] _pixelMap;
    private Font _font = null;
    private String _glyphName;
    private boolean _recognized;
    /**
     * Best score from the last compare or hausdorfCompare call over a collection; 0 when no model
     * reached the threshold.
     */
    private double _confidency;
    private boolean _ignore;
    private boolean _asigned;

    public Glyph() {

        _glyphMap = new TreeSet(new PointComparator());
        _pixelMap = null;
        _recognized = false;
        _confidency = 0;
        _ignore = false;
        _asigned = false;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Glyph(int x, int y) {
        this();
        add(new Point(x, y));
    }

    /**
     * Point coordinates are strings in the model and go through Integer.parseInt, so a non-numeric
     * value throws NumberFormatException.
     */
    public Glyph(dallalix.ocr.model.glyph.Glyph xmlGlyph) {
        this();
        _font = xmlGlyph.getFont();
        _glyphName = xmlGlyph.getName();
        Point p;
        for (int i = 0; i < xmlGlyph.getPointCount(); i++) {
            p = new Point(Integer.parseInt(
                    xmlGlyph.getPoint(i).getX()), Integer.parseInt(xmlGlyph.
                    getPoint(i).getY()));
            add(p);
        }
    }

    public void setAsigned(boolean status) {
        _asigned = status;
    }

    public boolean isAsigned() {
        return _asigned;
    }

    public Glyph(Glyph g1, Glyph g2) {
        this();
        this.merge(g1);
        this.merge(g2);
    }

    public Glyph(Glyph g) {
        this();
        this.merge(g);
    }

    /**
     * Copies g with its bounding box moved so its top-left lands on inPoint; e.g. r.x = 10 and
     * inPoint.x = 3 give sx = 7, so a point at x = 12 becomes x = 5.
     */
    public Glyph(Glyph g, Point inPoint) {
        this();
        _font = g.getFont();
        _glyphName = g.getName();
        Iterator i = g.getPoints().iterator();
        Rectangle r = g.getRectangle();
        int sx = r.x - inPoint.x; //aliment correction
        int sy = r.y - inPoint.y;
        Point p;
        while (i.hasNext()) {
            p = (Point) i.next();
            p = new Point(p.x - sx, p.y - sy);
            add(p);
        }
    }

    public void add(int x, int y) {
        Point p = new Point(x, y);
        add(p);
    }

    public boolean isRecognized() {
        return _recognized;
    }

    public void setRecoginzed(Glyph model) {
        _glyphName = model.getName();
        _font = model.getFont();
        _recognized = true;
    }

    public void setRecoginzed(boolean state) {
        _recognized = state;
    }

    public double getRecognizationConfidency() {
        return _confidency;
    }

    /**
     * Grows the bounds one point at a time; the else-if is enough because a point cannot be below
     * the minimum and above the maximum on the same axis.
     */
    public void add(Point p) {
        _glyphMap.add(p);
        if (_maxPoint == null) {
            _maxPoint = new Point(p);
            _minPoint = new Point(p);
        } else {
            if (p.x < _minPoint.x) {
                _minPoint.x = p.x;
            } else if (p.x > _maxPoint.x) {
                _maxPoint.x = p.x;
            }
            if (p.y < _minPoint.y) {
                _minPoint.y = p.y;
            } else if (p.y > _maxPoint.y) {
                _maxPoint.y = p.y;
            }
        }
        // Any change to the points invalidates the cached bitmap.
        _pixelMap = null;
    }

    /**
     * Precondition: g has at least one point, since its rectangle is read. When this glyph is
     * empty, the bounds start at g's top-left corner and the min/max steps below widen them to g's
     * full box.
     */
    public void merge(Glyph g) {
        _glyphMap.addAll(g.getPoints());
        Rectangle r = g.getRectangle();
        if (_minPoint == null) {
            _minPoint = new Point(r.x, r.y);
        }
        if (_maxPoint == null) {
            _maxPoint = new Point(r.x, r.y);
        }
        _minPoint.x = Math.min(_minPoint.x, r.x);
        _minPoint.y = Math.min(_minPoint.y, r.y);
        // r.x + r.width - 1 turns the exclusive width back into an inclusive maximum.
        _maxPoint.x = Math.max(_maxPoint.x, r.x + r.width - 1);
        _maxPoint.y = Math.max(_maxPoint.y, r.y + r.height - 1);
        _pixelMap = null;
    }

    /**
     * Width and height add 1 because the corners are inclusive; e.g. min (2,3) and max (4,3) give
     * a 3×1 rectangle.
     */
    public Rectangle getRectangle() {
        Rectangle r = new Rectangle(_minPoint.x, _minPoint.y,
                                    _maxPoint.x - _minPoint.x + 1,
                                    _maxPoint.y - _minPoint.y + 1);
        return r;
    }

    private boolean[][] createGlyphMap() {
        boolean[][] pixelMap = new boolean[_maxPoint.y - _minPoint.y + 1][
                _maxPoint.x - _minPoint.x + 1];
        for (int y = 0; y < pixelMap.length; y++) {
            for (int x = 0; x < pixelMap[y].length; x++) {
                // Each cell maps back to image coordinates by adding _minPoint before the set
                // lookup.
                if (this.contains(x + _minPoint.x, y + _minPoint.y)) {
                    pixelMap[y][x] = true;
                } else {
                    pixelMap[y][x] = false;
                }
            }
        }
        return pixelMap;
    }

    public boolean getIngore() {
        return _ignore;
    }

    public void setIgnore(boolean ignore) {
        _ignore = ignore;
    }

    /**
     * Returns the cached array itself, so changes a caller makes to it stay until the next add or
     * merge.
     */
    public boolean[][] getGlyphMap() {
        if (_pixelMap == null) {
            _pixelMap = createGlyphMap();
        }
        return _pixelMap;
    }

    /**
     * Array order follows PointComparator: by column, then by row.
     */
    public Object[] getPoints2() {
        return _glyphMap.toArray();
    }

    /**
     * Returns the live set; other Glyph instances use it directly in merge and the distance
     * methods.
     */
    private TreeSet getPoints() {
        return _glyphMap;
    }

    public int getPointCount() {
        return _glyphMap.size();
    }

    public boolean contains(int x, int y) {
        //Testing if point x,y is included in glyph
        return _glyphMap.contains(new Point(x, y));
    }

    /**
     * Also true when (x,y) itself already belongs to the glyph.
     */
    public boolean connects4(int x, int y) { //check if connects w/ some of the glyph points
        return _glyphMap.contains(new Point(x, y)) ||
                _glyphMap.contains(new Point(x - 1, y)) ||
                _glyphMap.contains(new Point(x + 1, y)) ||
                _glyphMap.contains(new Point(x, y + 1)) ||
                _glyphMap.contains(new Point(x, y - 1));
    }

    /**
     * Extends connects4 with the four diagonal neighbours, giving 8-connectivity.
     */
    public boolean connects8(int x, int y) { //check if any of the glyph points are in point xy surroundings
        return this.connects4(x, y) ||
                _glyphMap.contains(new Point(x - 1, y - 1)) ||
                _glyphMap.contains(new Point(x + 1, y + 1)) ||
                _glyphMap.contains(new Point(x - 1, y + 1)) ||
                _glyphMap.contains(new Point(x + 1, y - 1));
    }

    public Font getFont() {
        return _font;
    }

    //alias for getFont().getSize()
    public int getFontSize() {
        // The model keeps the size as a string; 0 stands for no font.
        if (_font != null) {
            return Integer.parseInt(_font.getSize());
        } else {
            return 0;
        }
    }

    public void setFont(Font font) {
        _font = font;
    }

    /**
     * Euclidean distance between the two top-left corners, rounded; e.g. dx = 3 and dy = 4 give 5.
     */
    public int getBaseDistance(Glyph g) { //distance between boxes
        Rectangle r = g.getRectangle();
        int dx = _minPoint.x - r.x;
        int dy = _minPoint.y - r.y;
        double squared = dx * dx + dy * dy;
        double base = Math.sqrt(squared);
        return (int) Math.round(base);
    }

    /**
     * Smallest squared distance from p to the four corners of r, with the far corners taken at x +
     * width and y + height, one past the last pixel.
     */
    int pointToRectangleDistance(Point p, Rectangle r) {
        int d1 = this.distance(p, new Point(r.x, r.y));
        int d2 = this.distance(p, new Point(r.x + r.width, r.y));
        int d3 = this.distance(p, new Point(r.x, r.y + r.height));
        int d4 = this.distance(p, new Point(r.x + r.width, r.y + r.height));
        return Math.min(Math.min(d1, d2), Math.min(d3, d4));
    }

    /**
     * Minimum squared distance over all 16 pairings of this box's corners with g's corners; 0 when
     * two boxes share a corner point.
     */
    public int getBoxDistance(Glyph g) {
        Rectangle r1 = this.getRectangle();
        Rectangle r2 = g.getRectangle();
        int d1 = pointToRectangleDistance(new Point(r1.x, r1.y), r2);
        int d2 = pointToRectangleDistance(new Point(r1.x + r1.width, r1.y), r2);
        int d3 = pointToRectangleDistance(new Point(r1.x, r1.y + r1.height), r2);
        int d4 = pointToRectangleDistance(new Point(r1.x + r1.width,
                                                    r1.y + r1.height), r2);
        return Math.min(Math.min(d1, d2), Math.min(d3, d4));
    }

    public int verticalAligment(Rectangle r) {
        return 0;
    }

    public int horizontalAligment(Rectangle r) {
        return 0;
    }

    public int aliment(Rectangle r) {
        return 0;
    }

    /**
     * Inclusive test against the bounding box, not against the point set.
     */
    public boolean isInside(Point p) {
        return ( (_minPoint.x <= p.x) && (_minPoint.y <= p.y) &&
                (_maxPoint.x >= p.x) && (_maxPoint.y >= p.y));
    }

    /**
     * Returns the squared distance with no square root; e.g. (0,0) and (3,4) give 25, not 5.
     */
    public int distance(Point p1, Point p2) {
        int x = p1.x - p2.x;
        int y = p1.y - p2.y;
        return x * x + y * y; //squared
    }

    /**
     * Directed Hausdorff distance in squared units: for each point of this glyph, the nearest
     * point of g, then the largest of those minima. Cost is points times points. Returns
     * Integer.MIN_VALUE if this glyph has no points.
     */
    public int hausdorffDistance(Glyph g) {
        Iterator i = _glyphMap.iterator();
        Rectangle r1 = this.getRectangle();
        Rectangle r2 = g.getRectangle();
        Point tmp1, tmp2;
        Point p1, p2;
        int distance;
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        Iterator innerIterator;
        while (i.hasNext()) {
            tmp1 = (Point) i.next();
            // Both glyphs are shifted to their own top-left corners, so position on the page does
            // not affect the result; identical shapes give 0.
            p1 = new Point(tmp1.x - r1.x, tmp1.y - r1.y);
            min = Integer.MAX_VALUE;
            innerIterator = g.getPoints().iterator();
            while (innerIterator.hasNext()) {
                tmp2 = (Point) innerIterator.next();
                p2 = new Point(tmp2.x - r2.x, tmp2.y - r2.y);
                distance = this.distance(p1, p2);
                min = Math.min(distance, min);
            }
            max = Math.max(min, max);
        }
        return max;
    }

    /**
     * Picks the model with the highest score that is at least treshold; ties keep the earlier
     * model because the test is strictly greater.
     */
    public Glyph hausdorfCompare(Collection glyphModels, double treshold) {
        Iterator i = glyphModels.iterator();
        Glyph model;
        Glyph bestFit = null;
        double bestComparsion = 0;
        double comparsion;
        while (i.hasNext()) {
            model = (Glyph) i.next();
            // Taking the larger of both directions makes the distance symmetric.
            int distance = Math.max(this.hausdorffDistance(model),
                                    model.hausdorffDistance(this));
            // Score is 1 - d/10 with d squared; e.g. d = 2 gives 0.8, and d of 10 or more gives 0
            // or less.
            comparsion = (double)distance / 10;
            comparsion = 1 - comparsion;
            System.out.println(model.getName() + " " + comparsion);
            if ( (comparsion >= treshold) && (comparsion > bestComparsion)) {
                bestFit = model;
                bestComparsion = comparsion;
            }
        }
        _confidency = bestComparsion;
        System.out.println("identified as: " + (bestFit != null ? bestFit.getName() : null));
        return bestFit;
    }

    /**
     * Same selection rule as hausdorfCompare but scored with compare(Glyph); returns null when no
     * model reaches treshold.
     */
    public Glyph compare(Collection glyphModels, double treshold) {
        Iterator i = glyphModels.iterator();
        Glyph model;
        Glyph bestFit = null;
        double bestComparsion = 0;
        double comparsion;
        while (i.hasNext()) {
            model = (Glyph) i.next();
            comparsion = this.compare(model);
            if ( (comparsion >= treshold) && (comparsion > bestComparsion)) {
                bestFit = model;
                bestComparsion = comparsion;
            }
        }
        _confidency = bestComparsion;
        return bestFit;
    }

    /**
     * Fraction of bitmap cells that agree, counting cells empty in both; e.g. two 3×2 maps with 5
     * matching cells give 5/6 ≈ 0.83. Maps of different size score 0.
     */
    public double compare(Glyph g) {
        boolean[][] comparingMap = g.getGlyphMap();
        boolean[][] comparedMap = this.getGlyphMap();
        double rate = 0;
        if ( (comparingMap.length == comparedMap.length) &&
            (comparingMap[0].length == comparedMap[0].length)) {
            for (int j = 0; j < comparingMap.length; j++) {
                for (int i = 0; i < comparingMap[j].length; i++) {
                    if (comparingMap[j][i] == comparedMap[j][i]) {
                        rate++;
                    }
                }
            }
            rate /= (comparingMap.length * comparingMap[0].length);
        } else {
            rate = 0;
        }
        return rate;
    }

    public String getName() {
        return _glyphName;
    }

    public void setName(String name) {
        _glyphName = name;
    }

    public dallalix.ocr.model.glyph.Glyph getGlyphAsXML() {
        dallalix.ocr.model.glyph.Glyph xmlGlyph = new dallalix.ocr.model.
                glyph.Glyph();
        xmlGlyph.setFont(_font);
        xmlGlyph.setName(_glyphName);
        // Sizes are inclusive bounding-box extents; points are written in absolute coordinates in
        // comparator order.
        xmlGlyph.setSizex(String.valueOf(_maxPoint.x - _minPoint.x + 1));
        xmlGlyph.setSizey(String.valueOf(_maxPoint.y - _minPoint.y + 1));
        xmlGlyph.setType("char");
        Iterator i = _glyphMap.iterator();
        dallalix.ocr.model.glyph.Point xmlPoint;
        Point p;
        while (i.hasNext()) {
            p = (Point) i.next();
            xmlPoint = new dallalix.ocr.model.glyph.Point();
            xmlPoint.setX(String.valueOf(p.x));
            xmlPoint.setY(String.valueOf(p.y));
            xmlGlyph.addPoint(xmlPoint);
        }
        return xmlGlyph;
    }

    private void jbInit() throws Exception {

    }

    /**
     * Orders points by x and then y; returning 0 for equal coordinates is what makes the TreeSet
     * treat them as one point.
     */
    class PointComparator
            implements Comparator {
        public int compare(Object o1, Object o2) {
            Point p1 = (Point) o1;
            Point p2 = (Point) o2;
            if (p1.x < p2.x) {
                return -1;
            } else if (p1.x > p2.x) {
                return 1;
            } else {
                if (p1.y < p2.y) {
                    return -1;
                } else if (p1.y > p2.y) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }
}
