/*
 * Turns the glyph lines of a page into a Document of nested blocks. Plain symbols become Chars,
 * while a "vline", "int", "sum" or "sqrt" glyph opens sub-regions that are parsed recursively into
 * child blocks. The public parse() walks the PageBreaker's lines and gives each its own Block. The
 * recursive parse dispatches on each glyph name to parseVline, parseIntegral, parseSum or
 * parseSqrt; these carve search rectangles, gather glyphs with collect, wrap them in LinePart
 * sub-lines and call parse again. Glyphs share state through their assigned flag, which the parse
 * loop checks so that glyphs consumed by a nested parse are not emitted twice, and the font chosen
 * in parse is handed down to the sub-parses.
 */
package dallalix.ocr.parser;

import dallalix.ocr.Constants;
import dallalix.ocr.constants.units;
import dallalix.ocr.exception.LowerBlockMissingException;
import dallalix.ocr.exception.ParsingFailedException;
import dallalix.ocr.exception.UpperBlockMissingException;
import dallalix.ocr.model.doc.Block;
import dallalix.ocr.model.doc.Char;
import dallalix.ocr.model.doc.Document;
import dallalix.ocr.model.glyph.Font;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.GlyphComparator;
import dallalix.ocr.reader.Line;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;
import java.util.TreeSet;

public class MathParser {


    /**
     * Source of the lines read by parse(); set only by the PageBreaker constructor.
     */
    PageBreaker _page;
    Point _positoin;

    /**
     * This constructor leaves _page and doc null, so parse() needs an instance built with a
     * PageBreaker; any exception from jbInit is printed, not thrown.
     */
    public MathParser() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //relations constants
    int ABOVE = 1;
    int BELOW = 2;
    int LEFT = 4;
    int RIGHT = 8;
    int OWERLAP = 16;
    int INSIDE = 32;

    //font constants
    int FONTEQUAL = 0;
    /**
     * FONTEQUAL is zero, so a compareFont result of 0 means no attribute differs; the other values
     * are separate bits that combine, e.g. size and weight differing gives 1|4 = 5.
     */
    int FONTSIZE = 1;
    int FONTTYPE = 2;
    int FONTWEIGHT = 4;
    int NULL = -1;

    //conditions
    String RIGHT_STOP = "RIGHT_STOP";
    /**
     * Keys for the args table read by the three-argument collect: only the presence of RIGHT_STOP
     * is checked, while MAX_SIZE and MAX_DISTANCE must map to Integer values.
     */
    String MAX_SIZE = "MAX_SIZE";
    String MAX_DISTANCE = "MAX_DISTANCE";

    //others
    int dpi = 300;
    /**
     * Receives one Block per page line from parse(); getDocument returns it as built so far.
     */
    Document doc;

    /**
     * Sub-line restricted to one area of a parent line: it is built through Line's constructor
     * with that area and then filled with the parent's glyphs whose boxes lie wholly inside the
     * area, so a glyph crossing the area's edge is left out.
     */
    class LinePart extends Line {
        LinePart(
                Rectangle area, Line originalLine) {
            super(area, null);
            Iterator it = originalLine.getGlyphsSet().iterator();
            while (it.hasNext()) {
                Glyph g = (Glyph) it.next();
                Rectangle gr = g.getRectangle();
                if (area.contains(gr)) {
                    _glyphs.add(g);
                }
            }
        }
    }

    public MathParser(PageBreaker pb) {
        _page = pb;
        doc = new Document();
    }

    public Document getDocument() {
        return doc;
    }

    /**
     * Despite the name, compares the top and bottom edges (y values) of the two rectangles and
     * returns the smallest of the four gaps; with r1 spanning y 10..30 and r2 35..40 the gaps are
     * 25, 30, 5 and 10, giving 5.
     */
    int xDistance(Rectangle r1,
                  Rectangle r2) {
        int y1start = r1.y;
        int y1end = r1.y + r1.height;
        int y2start = r2.y;
        int y2end = r2.y + r2.height;
        int result1 = Math.abs(y1start - y2start);
        int result2 = Math.abs(y1start - y2end);
        int result3 = Math.abs(y1end - y2start);
        int result4 = Math.abs(y1end - y2end);
        return Math.min(Math.min(result1, result2),
                        Math.min(result3, result4));
    }

    /**
     * Mirror of xDistance on the left and right edges (x values): the least of the four
     * edge-to-edge gaps, 0 when any two vertical edges line up.
     */
    int yDistance(Rectangle r1,
                  Rectangle r2) {
        int x1start = r1.x;
        int x1end = r1.x + r1.width;
        int x2start = r2.x;
        int x2end = r2.x + r2.width;
        int result1 = Math.abs(x1start - x2start);
        int result2 = Math.abs(x1start - x2end);
        int result3 = Math.abs(x1end - x2start);
        int result4 = Math.abs(x1end - x2end);
        return Math.min(Math.min(result1, result2),
                        Math.min(result3, result4));
    }

    /**
     * Euclidean length rounded to the nearest int, e.g. (3, 4) gives 5; the squares are formed in
     * int arithmetic, so x*x + y*y must stay within Integer.MAX_VALUE.
     */
    int distance(int x, int y) {
        return (int) Math.round(Math.sqrt(x * x + y * y));
    }

    int distance(Point p1, Point p2) {
        return distance(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Builds a bit mask of where r2 lies relative to r1, and the flags are not exclusive. For r1 =
     * (0,0,10,10) and r2 = (5,5,10,10): the boxes intersect (16), r2's right edge 15 passes 10
     * (RIGHT 8) and its bottom 15 passes 10 (BELOW 2), giving 26. A box wider than r1 on both
     * sides gets LEFT and RIGHT together.
     */
    int position(Rectangle r1,
                 Rectangle r2) {
        int result = 0;
        if (r1.intersects(r2)) {
            result |= OWERLAP;
        }
        if ((r2.x < r1.x) || (r2.x + r2.width < r1.x)) {
            result |= LEFT;
        }
        if ((r2.x > r1.x + r1.width) ||
            (r2.x + r2.width > r1.x + r1.width)) {
            result |= RIGHT;
        }
        if ((r2.y < r1.y) || (r2.y + r2.height < r1.y)) {
            result |= ABOVE;
        }
        if ((r2.y > r1.y + r1.height) ||
            (r2.y + r2.height > r1.y + r1.height)) {
            result |= BELOW;
        }
        // For non-empty boxes INSIDE comes on top of OWERLAP, since a contained box also
        // intersects.
        if (r1.contains(r2)) {
            result |= INSIDE;
        }
        return result;
    }

    /**
     * Gap from x to the glyph's left edge when the glyph starts right of x, e.g. x=100 and left
     * edge 130 give 30; a glyph at or left of x yields Integer.MAX_VALUE so a minimum search never
     * picks it. The other three directional helpers follow the same rule.
     */
    private int rightDistance(int x, Glyph g) {
        Rectangle r = g.getRectangle();
        if (x < r.x) {
            return r.x - x;
        }
        else {
            return Integer.MAX_VALUE;
        }
    }

    private int leftDistance(int x, Glyph g) {
        Rectangle r = g.getRectangle();
        if (x > r.x + r.width) {
            return x - (r.x + r.width);
        }
        else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Measures from the glyph's bottom edge, which must lie strictly above y.
     */
    private int upDistance(int y, Glyph g) {
        Rectangle r = g.getRectangle();
        if (r.y + r.height < y) {
            return y - (r.y + r.height);
        }
        else {
            return Integer.MAX_VALUE;
        }
    }

    private int downDistance(int y, Glyph g) {
        Rectangle r = g.getRectangle();
        if (y < r.y) {
            return r.y - y;
        }
        else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Smallest box distance from g to any glyph in the set, as given by Glyph.getBoxDistance; an
     * empty set returns Integer.MAX_VALUE.
     */
    private int distance(Glyph g, Set glyphs) {
        int result = Integer.MAX_VALUE;
        Iterator it = glyphs.iterator();
        while (it.hasNext()) {
            Glyph gg = (Glyph) it.next();
            result = Math.min(result, gg.getBoxDistance(g));
        }
        return result;
    }


    /**
     * Gathers the line's glyphs whose boxes lie wholly inside the rectangle, ordered by
     * GlyphComparator; being a TreeSet, it keeps glyphs the comparator treats as equal only once.
     */
    public Set collect(Line line, Rectangle rectangle) {
        TreeSet result = new TreeSet(new GlyphComparator());
        Iterator it = line.getGlyphsSet().iterator();
        while (it.hasNext()) {
            Glyph g = (Glyph) it.next();
            Rectangle gr = g.getRectangle();
            if (rectangle.contains(gr)) {
                result.add(g);
            }
        }
        return result;
    }


    /**
     * Like the two-argument collect, but filtered by the args table: glyphs larger than MAX_SIZE
     * are skipped, the first fitting glyph is always taken, and each later one must lie within
     * MAX_DISTANCE of the nearest glyph already taken. Missing keys mean no limit.
     */
    public Set collect(Line line,
                       Rectangle rectangle, Hashtable args) {
        TreeSet result = new TreeSet(new GlyphComparator());
        boolean rightStop = false;
        //max font size to participate, we assume that each divider is smaller
        int maxSize = Integer.MAX_VALUE;
        //maximal glyph to glyph distance on the line
        int maxDistance = Integer.MAX_VALUE;
        //employ the arguments
        if (args.get(RIGHT_STOP) != null) {
            rightStop = true;
        }
        Integer tmpInt = (Integer) args.get(MAX_SIZE);
        if (tmpInt != null) {
            maxSize = tmpInt.intValue();
        }
        tmpInt = (Integer) args.get(MAX_DISTANCE);
        if (tmpInt != null) {
            maxDistance = tmpInt.intValue();
        }
        //colect glyphs here
        Iterator it = line.getGlyphsSet().iterator();
        while (it.hasNext()) {
            Glyph g = (Glyph) it.next();
            Rectangle gr = g.getRectangle();
            if (rectangle.contains(gr)) {
                // Oversized glyphs are skipped without ending the scan.
                if (g.getFontSize() > maxSize) {
                    continue;
                }
                // The first glyph starts the chain; distance() against an empty set would give
                // Integer.MAX_VALUE, which passes only when no MAX_DISTANCE was given.
                if (result.isEmpty()) {
                    result.add(g);
                }
                else if (distance(g, result) <= maxDistance) {
                    System.out.println("adding " + g.getName());
                    result.add(g);
                }
                else {
                    // The first glyph too far from the chain ends the scan, so later glyphs are
                    // never examined even if they would be close; the result therefore depends on
                    // the iteration order of getGlyphsSet().
                    System.out.println("premature exit - distance" +
                                       g.getName());
                    return result;
                }
            }
        }
        return result;
    }


    /**
     * Compares a glyph font with a document font attribute by attribute (size, style against type,
     * weight) and returns the mask of FONT bits that differ.
     */
    int compareFont(Font gfont,
                    dallalix.ocr.model.doc.Font
                    dfont) {
        int result = FONTEQUAL;
        if (dfont.getSize().compareTo(gfont.getSize()) != 0) {
            result |= FONTSIZE;
        }
        if (dfont.getType().compareTo(gfont.getStyle()) != 0) {
            result |= FONTTYPE;
        }
        if (dfont.getWeight().compareTo(gfont.getWeight()) != 0) {
            result |= FONTWEIGHT;
        }
        return result;
    }

    /**
     * A dcoument can be subdivided to the lines (main line method),
     * the recoginze glyph must create a new line and subline (this method)
     */
    void parseVline(Line line,
                    Block block,
                    Line originalLine,
                    Glyph g,
                    dallalix.ocr.model.doc.Font font) throws
            ParsingFailedException {
        // r1 is the column above the glyph, from the line's top down to one pixel short of the
        // glyph (line y=100, glyph y=140 gives height 39), and r2 is the column starting at the
        // glyph's bottom edge; both keep the glyph's x and width, so anything overhanging that
        // span is not collected.
        Rectangle original = line.getRectangle();
        Rectangle glyphBox = g.getRectangle();
        Rectangle r1 = new Rectangle(glyphBox.x,
                                     original.y,
                                     glyphBox.width, glyphBox.y - original.y - 1);
        Rectangle r2 = new Rectangle(glyphBox.x,
                                     glyphBox.y + glyphBox.height,
                                     glyphBox.width,
                                     original.height -
                                     (original.y - glyphBox.y) + 1);


        Set dividentSet = collect(line, r1);
        Set dividerSet = collect(line, r2);
        // Both parts must be non-empty; when one is missing the exception is thrown before g is
        // marked or block is touched.
        if (dividentSet.size() == 0) {
            throw new UpperBlockMissingException("upper block not found");
        }
        if (dividerSet.size() == 0) {
            throw new LowerBlockMissingException("lower block not found");
        }
        // The sets above only test for emptiness; the sub-lines are rebuilt over the same areas
        // for the recursive parse.
        LinePart divident = new LinePart(r1, line);
        LinePart divider = new LinePart(r2, line);

        Block subblock1 = new Block();
        subblock1.setName("divident");
        Block subblock2 = new Block();
        subblock2.setName("divider");
        try {
            //mark the glyph
            g.setAsigned(true);
            //and parse
            parse(divident, subblock1, originalLine, font);
            parse(divider, subblock2, originalLine, font);
            // The Char holds the divident block first and the divider block second, and is added
            // only when both nested parses succeed.
            Char character = new Char();
            character.setName("over");
            character.addBlock(subblock1);
            character.addBlock(subblock2);
            block.addChar(character);
        }
        catch (ParsingFailedException e) {
            //if exception has occured, all related
            //must be 'asigned' to zero...
            g.setAsigned(false);
            subblock1 = null;
            subblock2 = null;
            System.out.println("ERROR: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Union of the glyph boxes; the first box is copied because Rectangle.add changes the
     * rectangle it is called on, which would otherwise alter the glyph's own box. Returns null for
     * an empty set, so callers test for emptiness first.
     */
    private Rectangle createRectangle(Set glyphs) {
        Rectangle result = null;
        Iterator it = glyphs.iterator();
        while (it.hasNext()) {
            Glyph g = (Glyph) it.next();
            if (result == null) {
                result = new Rectangle(g.getRectangle());
            }
            else {
                result.add(g.getRectangle());
            }
        }
        return result;
    }

    void parseIntegral(Line line,
                 Block block,
                 Line originalLine,
                 Glyph g,
                 dallalix.ocr.model.doc.Font font) throws
        ParsingFailedException {

        Rectangle original = line.getRectangle();
        Rectangle glyphBox = g.getRectangle();

        // The glyph's vertical middle separates the upper-limit area from the lower-limit area.
        int middlePoint = glyphBox.y + (glyphBox.height / 2);

        //upper and lower search areas
        Rectangle upperPart = new Rectangle(glyphBox.x,
                                            original.y,
                                            original.width -
                                            (glyphBox.x - original.x),
                                            middlePoint - original.y);
        // Both areas start at the glyph's left edge and reach the line's right edge: line x=100
        // width 500 with glyph x=150 gives width 450, ending at x=600. The lower area runs from
        // the middle to the line's bottom.
        Rectangle lowerPart = new Rectangle(glyphBox.x,
                                            middlePoint,
                                            original.width -
                                            (glyphBox.x - original.x),
                                            original.y + original.height -
                                            middlePoint);
        Hashtable args = new Hashtable(3);
        //setup maximal font size to allow
        Integer maxSize;
        // Limits must be smaller than the sign: two points under its size, e.g. 12 gives 10, with
        // 5 as the floor for sizes of 7 or less.
        if (g.getFontSize() > 7) {
            maxSize = new Integer(g.getFontSize() - 2);
        }
        else {
            maxSize = new Integer(5);
        }
        //find all elements near
        args.put(MAX_SIZE, maxSize);
        // The chain distance is a third of maxSize, divided in integers before the point-to-pixel
        // conversion at dpi, so 10 becomes 3 points.
        Integer maxDistance = new Integer((int) Math.round(units.pt2pixel(maxSize.intValue() / 3, dpi)));
        args.put(MAX_DISTANCE, maxDistance);

        // Each limit is gathered as a chain of nearby small glyphs; a glyph straddling the middle
        // line falls in neither area.
        Set upperIntegralPart = collect(line, upperPart, args);
        Set lowerIntegralPart = collect(line, lowerPart, args);

        Block subblock1 = new Block();
        Block subblock2 = new Block();

        try {
            //mark the glyph
            g.setAsigned(true);
            // Each limit is optional and is parsed only over the union box of the glyphs found,
            // not the whole search area.
            if (!upperIntegralPart.isEmpty()) {
                Rectangle r1 = createRectangle(upperIntegralPart);
                LinePart upperLinePart = new LinePart(r1, line);
                subblock1.setName("superscript");
                parse(upperLinePart, subblock1, originalLine, font);
            }

            if (!lowerIntegralPart.isEmpty()) {
                Rectangle r2 = createRectangle(lowerIntegralPart);
                LinePart lowerLinePart = new LinePart(r2, line);
                subblock2.setName("subscript");
                parse(lowerLinePart, subblock2, originalLine, font);
            }

            Char character = new Char();
            character.setName("int");

            // The Char carries the superscript block before the subscript block, each absent when
            // nothing was found; with neither it is a bare int.
            if (!upperIntegralPart.isEmpty()) {
                character.addBlock(subblock1);
            }
            if (!lowerIntegralPart.isEmpty()) {
                character.addBlock(subblock2);
            }

            block.addChar(character);
        }
        catch (ParsingFailedException e) {
            //if exception has occured, all related
            //must be 'asigned' to zero...
            g.setAsigned(false);
            subblock1 = null;
            subblock2 = null;
            throw e;
        }
    }


    /**
     * Same procedure as parseIntegral with identical search areas, size floor and distance limit;
     * only the Char name "sum" differs.
     */
    void parseSum(Line line,
                  Block block,
                  Line originalLine,
                  Glyph g,
                  dallalix.ocr.model.doc.Font font) throws
        ParsingFailedException {

        Rectangle original = line.getRectangle();
        Rectangle glyphBox = g.getRectangle();

        int middlePoint = glyphBox.y + (glyphBox.height / 2);

        //upper and lower search areas
        Rectangle upperPart = new Rectangle(glyphBox.x,
                                            original.y,
                                            original.width -
                                            (glyphBox.x - original.x),
                                            middlePoint - original.y);
        Rectangle lowerPart = new Rectangle(glyphBox.x,
                                            middlePoint,
                                            original.width -
                                            (glyphBox.x - original.x),
                                            original.y + original.height -
                                            middlePoint);
        Hashtable args = new Hashtable(3);
        //setup maximal font size to allow
        Integer maxSize;
        if (g.getFontSize() > 7) {
            maxSize = new Integer(g.getFontSize() - 2);
        }
        else {
            maxSize = new Integer(5);
        }
        //find all elements near
        args.put(MAX_SIZE, maxSize);
        Integer maxDistance = new Integer((int) Math.round(units.pt2pixel(maxSize.intValue() / 3, dpi)));
        args.put(MAX_DISTANCE, maxDistance);

        Set upperSumPart = collect(line, upperPart, args);
        Set lowerSumPart = collect(line, lowerPart, args);

        Block subblock1 = new Block();
        Block subblock2 = new Block();

        try {
            //mark the glyph
            g.setAsigned(true);
            // As for the integral, a failed nested parse unmarks only g and leaves block without
            // the sum Char.
            if (!upperSumPart.isEmpty()) {
                Rectangle r1 = createRectangle(upperSumPart);
                LinePart upperLinePart = new LinePart(r1, line);
                subblock1.setName("superscript");
                parse(upperLinePart, subblock1, originalLine, font);
            }

            if (!lowerSumPart.isEmpty()) {
                Rectangle r2 = createRectangle(lowerSumPart);
                LinePart lowerLinePart = new LinePart(r2, line);
                subblock2.setName("subscript");
                parse(lowerLinePart, subblock2, originalLine, font);
            }

            Char character = new Char();
            character.setName("sum");

            if (!upperSumPart.isEmpty()) {
                character.addBlock(subblock1);
            }
            if (!lowerSumPart.isEmpty()) {
                character.addBlock(subblock2);
            }

            block.addChar(character);
        }
        catch (ParsingFailedException e) {
            //if exception has occured, all related
            //must be 'asigned' to zero...
            g.setAsigned(false);
            subblock1 = null;
            subblock2 = null;
            throw e;
        }
    }

    /**
     * Takes the glyphs lying wholly inside the root sign's own box as its content and parses them
     * as one sub-block named "subscript".
     */
    void parseSqrt(Line line,
                  Block block,
                  Line originalLine,
                  Glyph g,
                  dallalix.ocr.model.doc.Font font) throws
        ParsingFailedException {

        Rectangle glyphBox = g.getRectangle();

        //search area under the root sign

        Rectangle lowerPart = new Rectangle(glyphBox);
        Hashtable args = new Hashtable(3);
        //setup maximal font size to allow
        Integer maxSize;
        if (g.getFontSize() > 7) {
            maxSize = new Integer(g.getFontSize() - 2);
        }
        else {
            maxSize = new Integer(5);
        }
        //find all elements near

        Integer maxDistance = new Integer((int) Math.round(units.pt2pixel(maxSize.intValue() / 3, dpi)));
        args.put(MAX_DISTANCE, maxDistance);


        // The two-argument collect applies no size or distance limit to the content.
        Set lowerSqrtPart = collect(line, lowerPart);

        Block subblock = new Block();

        try {
            //mark the glyph
            g.setAsigned(true);
            if (!lowerSqrtPart.isEmpty()) {
                Rectangle r2 = createRectangle(lowerSqrtPart);
                LinePart lowerLinePart = new LinePart(r2, line);
                subblock.setName("subscript");
                parse(lowerLinePart, subblock, originalLine, font);
            }

            // A root with nothing inside still yields a sqrt Char, just without a block.
            Char character = new Char();
            character.setName("sqrt");

            if (!lowerSqrtPart.isEmpty()) {
                character.addBlock(subblock);
            }

            block.addChar(character);
        }
        catch (ParsingFailedException e) {
            //if exception has occured, all related
            //must be 'asigned' to zero...
            g.setAsigned(false);
            subblock = null;
            throw e;
        }
    }

    /**
     * Walks a snapshot list of the line's glyphs and emits each one inside the line's rectangle
     * that is not yet assigned: symbols become Chars, layout glyphs go to their helper, and any
     * other name throws, abandoning the rest of the line.
     */
    void parse(Line line,
               Block block,
               Line originalLine,
               dallalix.ocr.model.doc.Font font) throws
            ParsingFailedException {
        LinkedList glyphs = new LinkedList(line.getGlyphsSet());
        ListIterator li = glyphs.listIterator();
        while (li.hasNext()) {
            Glyph g = (Glyph) li.next();
            // The assigned check keeps glyphs already consumed by a nested parse from being
            // emitted again when this loop reaches them.
            if (line.getRectangle().contains(g.getRectangle()) &&
                !g.isAsigned()) {
                String glyphName = g.getName();
                if (glyphName == null) {
                    continue;
                }
                // A font is set on the block when none was passed in, or when nextIndex is 2, i.e.
                // just after the snapshot's second glyph was read, skipped glyphs included.
                if (li.nextIndex() == 2 || font == null) {
                    // Size-independent names get a fixed 10/Normal/math font; otherwise the
                    // glyph's own size, style and weight are copied.
                    if (Constants.isSizeIndependet(glyphName)) {
                        font = new dallalix.ocr.model.doc.Font();
                        font.setSize(String.valueOf(10));
                        font.setWeight("Normal");
                        font.setType("math");
                        block.setFont(font);
                    }
                    else {
                        font = new dallalix.ocr.model.doc.Font();
                        font.setSize(g.getFont().getSize());
                        font.setType(g.getFont().getStyle());
                        font.setWeight(g.getFont().getWeight());
                        font.setSize(g.getFont().getSize());
                        block.setFont(font);

                    }
                }
                System.out.println(glyphName);
                if (Constants.isCharacter(glyphName) ||
                    Constants.isSpecialChar(glyphName) ||
                    Constants.isParenthesis(glyphName)) {
                    System.out.println("set " + glyphName);
                    Char c = new Char();
                    c.setName(glyphName);
                    block.addChar(c);
                    g.setAsigned(true);
                }
                else if (Constants.isDiakritika(glyphName)) {
                    // Diacritics are passed over without being marked, so they produce no Char.
                    System.out.println("skiping...");
                    continue;
                }
                else if (glyphName.equals("vline")) {
                    System.out.println("Vline found...");
                    parseVline(line, block, originalLine, g, font);
                }
                else if (glyphName.equals("int")) {
                    System.out.println("Integral found...");
                    parseIntegral(line, block, originalLine, g, font);
                }
                else if (glyphName.equals("sum")) {
                    System.out.println("Sum found...");
                    parseSum(line, block, originalLine, g, font);
                }
                else if (glyphName.equals("sqrt")) {
                    System.out.println("SQRT found ...");
                    parseSqrt(line, block, originalLine, g, font);
                }
                else {
                    // An unknown name stops the whole walk; Chars already added to block stay
                    // there.
                    throw new ParsingFailedException("No progress possible");
                }
            }
            else {
                System.out.println("Skip");
            }
        }
    }


    /**
     * Parses every page line into a fresh Block; a ParsingFailedException is printed and the
     * block, possibly partly filled, is still added, so doc keeps one block per line.
     */
    public void parse() {
        LinkedList lines = new LinkedList(_page.getLines());
        ListIterator li = lines.listIterator();
        while (li.hasNext()) {
            Line l = (Line) li.next();
            Block block = new Block();
            try {
                // The line serves as its own original line, and the null font makes the first
                // handled glyph choose the block font.
                parse(l, block, l, null);
            }
            catch (ParsingFailedException ex) {
                System.out.println(ex.getMessage());
            }
            doc.addBlock(block);
        }
    }

    private void jbInit() throws Exception {
    }
}
