package dallalix.ocr.parser;

import dallalix.ocr.Constants;
import dallalix.ocr.reader.Glyph;
import dallalix.ocr.reader.Line;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

/**
 * The <code>SimpleCollector</code> class provides abilities
 * to cast the set of glyphs into document model
 */
class SimpleCollector {
    private PageBreaker _page;
    private Set         _models;
    /**
     * Constructs new collector instance
     * @param pb Instance of initialised PageBreaker
     * @param models list of glyph models
     */
    public SimpleCollector( PageBreaker pb , Set models) {
        _page = pb;
        _models = models;
    }
    private void collectBodka(Line l , Glyph b){
        
    }
    /**
     * The method tries to collect accents
     */
    private void collect(Line line){
        // The glyphs are copied into a new list, so the loop walks its own list rather than the
        // line's set. The order follows the set's iterator.
        LinkedList glyphs = new LinkedList( line.getGlyphsSet() );
        ListIterator l = glyphs.listIterator();

        while(l.hasNext()){
            Glyph g = (Glyph)l.next();
            String name = g.getName();
            if(  Constants.isDiakritika(name) ){
                if( name.equals("bodka") ){
                    collectBodka(line,g);
                }
            }
        }
    }
    /**
     * The method tries to collect diakritical signs on all the lines
     */
    public void collect(){
        // This walks the page's live list, so the page needs its lines built first, and collect
        // must not run after destroy.
        LinkedList l = _page.getLines();
        ListIterator lines = l.listIterator();
        while( lines.hasNext() ){
            collect((Line)lines.next() );
        }
    }
    /**
     * Releases the references held by this collector
     */
    public void destroy(){
        _page = null;
        _models = null;
    }
}
