package dallalix.ocr.parser;

import dallalix.ocr.constants.units;
import dallalix.ocr.exception.MergeLinesException;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.Line;
import dallalix.ocr.reader.ocrImage;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The <code>PageBreaker</code> class has methods to parse
 * images into lines and glyphs and to pass the lines
 * to the recognising classes
 */

public class PageBreaker {
    /**
     * Text paragraph
     */
    public static final int TEXT = 1;
    /**
     * Mathematical paragraph
     */
    public static final int MATH = 2;

    /**
     * Document paragraphs starts at
     */
    private ArrayList   paragraphStarts;
    /**
     * Paragraph kind : TEXT or MATH
     */
    private ArrayList   paragraphTypes;
    /**
     * Number of paragraphs
     */
    private int         paragraphs;
    /**
     * Collection of Lines
     */
    private LinkedList  _lines;
    /**
     * Area in whitch paragraph is located
     */
    private ocrImage    _image;
    /**
     * Image resolution default : 300DPI
     */
    private int         _dpi                = 300;
    /**
     * Distance between lines
     */
    private double      _ptLineDistance     = 1;
    /**
     * Initialisers run in declaration order, so this sees the default 1 pt and 300 DPI declared
     * above. setLineDistance and setDPI recompute it later.
     */
    private int         _pixelLineDistance  = (int)units.pt2pixel(_ptLineDistance,_dpi);

    /**
     * Pixel count treshold for an empty row
     */
    private int         _emptyLineTreshold  = 0;

    /**
     * Distance between paragraphs
     */
    private int         _ptParagraphDistance     = 10;
    private int         _pixelParagraphDistance  = (int)units.pt2pixel(_ptParagraphDistance,_dpi);
    /**
     * Null
     */
    private final int   _NULL               = -1;


    /**
     * The image stays null here, so constructLines must not be called on an instance built this
     * way, because it counts pixels on the image.
     */
    public PageBreaker() {
        this((ocrImage)null);
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Constructs object on the given image
     * @param  image Image to serve as the area of paragraph
     */
    public PageBreaker(ocrImage image){
        _image          = image;
        _lines          = new LinkedList();
        paragraphStarts = new ArrayList();
        paragraphTypes  = new ArrayList();
        paragraphs      = 0;
    }

   /**
     * Constructs object on the given image
     * @param  image Image to serve as the area of paragraph
     */
    public PageBreaker( ocrImage image , float ptLineDistance , int emptyLineTreshold , int dpi){
        // setLineDistance first converts with the old DPI. setDPI then redoes the conversion with
        // the new one, so the stored pixel distance matches the given resolution.
        this(image);
        setLineDistance(ptLineDistance);
        setEmptyLineTreshold(emptyLineTreshold);
        setDPI(dpi);
    }
    /**
     * Sets distance between lines in points
     * @param  ptDistance distance in points
     */
    public void setLineDistance( double ptDistance){
        _ptLineDistance     = ptDistance;
        _pixelLineDistance  = (int)units.pt2pixel(_ptLineDistance,_dpi);
    }
    /**
     * Sets image resolution in DPI
     * @param  dpi resolution in DPI
     */
    public void setDPI(int dpi){
        _dpi = dpi;
        _pixelLineDistance  = (int)units.pt2pixel(_ptLineDistance,_dpi);
    }
 
    /**
     * Sets treshhold for empty line
     * @param  treshold new treshold
     */
    public void setEmptyLineTreshold(int treshold){
        _emptyLineTreshold = treshold;
    }

    /**
     * Adds new line to paragraph
     * @param  l line to be added
     */
    private void addLine(Line l){
        _lines.add(l);
    }
    /**
     * Adds new line to paragraph at specified position
     * @param  i Index of the line
     * @param  l line to be added
     */
    private void addLine(int i , Line l){
        _lines.add(i,l);
    }
    /**
     * Returns the line at the given position
     * @param  i Index of the line
     */
    private Line getLine(int i ){
        return (Line)_lines.get(i);
    }

    /**
     * Removes the line from paragraph
     * @param  i Index of the line
     */
    private void removeLine(int i){
        _lines.remove(i);
    }
    /**
     * Remove the line from paragraph
     * @param active Line to remove
     */
    private void removeLine(Line active){
        _lines.remove(active);
    }
    /**
     * Gets the collection of lines
     * @return whole lines
     */
    public LinkedList getLines(){
        // Returns the live list, so callers such as SimpleCollector see and can change the lines
        // held here.
        return _lines;
    }
    /**
     * Merges two given lines,
     * Used for concatenating lines with Y-axis cuts
     * @param l1 Line to merge
     * @param l2 Line to merge
     * @return the new line
     */
    public Line Merge(Line l1, Line l2) throws MergeLinesException {
        return Merge(_lines.indexOf(l1) , _lines.indexOf(l2) );
    }

    /**
     * Merges two lines with specified indexes,
     * used for concatenating lines with Y-axis cuts
     * @param l1 Index of the first line
     * @param l2 Index of the second line
     * @return The new line merged from given two in this object
     */
    public Line Merge(int l1 , int l2) throws MergeLinesException {
        // Only equal or neighbouring indexes may be merged. The merged rectangle is the bounding
        // union of both lines.
        if( Math.abs(l2-l1) > 1){
            throw new MergeLinesException("Cant swap lines : " + l1 + " " +l2 );
        }
        Line a = getLine(l1);
        Line b = getLine(l2);
        Rectangle r = a.getRectangle().union( b.getRectangle() );
        Line l = new Line( r , _image  );
        // The new line is inserted before the old ones are removed, and removal goes by object, so
        // the shifted indexes do not matter. Example: merging indexes 3 and 2 inserts at 3, then
        // drops both, leaving the merged line at 2. It always ends at the lower index.
        addLine(l1,l);
        removeLine(a);
        removeLine(b);
        return l;
    }
    
    /**
     * Calculates the distance between 
     * two given lines as the smallest vertical distance
     * between their top and bottom edges
     * @param l1 Line
     * @param l2 Line
     * @return The distance
     */
    private int lineDistance(Line l1,Line l2){
        Rectangle r1 = l1.getRectangle();
        Rectangle r2 = l2.getRectangle();
        
        int y1start = r1.y;
        int y1end = r1.y + r1.height;
        int y2start = r2.y;
        int y2end = r2.y + r2.height;
        
        int a = Math.abs( y1start - y2start );
        int b = Math.abs( y1start - y2end  );
        int c = Math.abs( y1end   - y2start);
        int d = Math.abs( y1end   - y2end  );
        
        // Takes the smallest gap among all four edge pairs. Example: rows 10..30 and 40..50 give
        // 30, 40, 10 and 20, so the result is 10.
        return Math.min(Math.min(a,b),Math.min(c,d));
    }
    
    /**
     * Splits the given area into lines and
     * constructs the glyphs of every line
     */
    public void constructLines( Rectangle area ){
        int lineStart=_NULL;
        int lineEnd=_NULL;
        int lineNo=0;
        // Rows are scanned top to bottom. The index i is relative to area.y, so lineStart and
        // lineEnd are offsets, and area.y is added when rectangles are built.
        for(int i=0;i<area.height;i++){
            int lineSum = _image.countRowPixels(area.y + i, area.x, area.x + area.width, true );
            if( lineStart == _NULL ){
               // A row counts as inked only when its pixel count is strictly above the threshold.
               // With the default of 0, any set pixel does.
               if( lineSum > _emptyLineTreshold ){
                    lineStart = i;
                    lineEnd   = i;
                }
            }else{
                if( lineSum > _emptyLineTreshold ){
                    lineEnd = i;
                }else{
                    // A line closes only after more than _pixelLineDistance blank rows follow its
                    // last inked row. Shorter gaps, such as the one between a dot and its stem,
                    // stay inside one line. Example: with a distance of 4 and lineEnd 20, the line
                    // closes at row 25.
                    if( (i-lineEnd) > _pixelLineDistance ){
                        lineNo++;
                        System.out.println("Line "+lineNo+" Start: "+lineStart+" end: "+lineEnd+" Height "+(lineEnd-lineStart+1));
                        System.out.println(units.pixel2pt((lineEnd-lineStart+1),300));
                        // The height includes both end rows, hence the +1. The width always spans
                        // the whole area.
                        Rectangle lr=new Rectangle(area.x,area.y+lineStart,area.width,lineEnd-lineStart+1);
                        Line line = new Line(lr,_image);
                        addLine(line);
                        lineStart=_NULL;
                        lineEnd=_NULL;
                    }else{
                        //not enough long gaps
                        //line is not finished
                    }
                }

            }
        }
        // A line that runs into the bottom edge never meets a closing gap, so it is added here.
        if( lineStart != _NULL ){
            //the last line reaches the bottom of the area
            addLine(new Line(new Rectangle(area.x,area.y+lineStart,area.width,lineEnd-lineStart+1),_image));
        }
        
        
        ListIterator i=_lines.listIterator();
        Line previous  = null;
        while( i.hasNext() ){
            Line a = (Line)i.next();
            if( previous != null ){
                int dist = lineDistance( a , previous );
                if( dist > _ptParagraphDistance ){
                    //paragraph start
                }
            }
            previous = a;
            
        }
        
        
        // Glyphs are built only after all line rectangles are fixed.
        ListIterator li=_lines.listIterator();
        int j=1;
        while(li.hasNext()){
            Line l=((Line)li.next());
            l.constructGlyphs();
            System.out.println("Line:"+j+" Glyphs:"+l.getGlyphCount());
            j++;
        }
        return;
    }

    /**
     * Returns the first glyph recognised
     * in the lines of this paragraph
     * @return recognised glyph or null
     */
    public Glyph Recognize( Collection GlyphModels , double treshold){
        // Lines are searched in list order, which is top to bottom as built by constructLines. The
        // first match wins and later lines are not tried.
        ListIterator it = _lines.listIterator();
        Glyph result = null;
        while( it.hasNext() ){
            Line current = (Line)it.next();
            result = current.Recognize( GlyphModels , treshold );
            if( result != null ){
                return result;
            }
        }
        return null;
    }

    private void jbInit() throws Exception {
    }
    
}
