/*
 * XML binding for the "reader" element: three text attributes (black_intensity, dpi, displayImage)
 * and two nested children, linebreaker and paragraph. marshal always emits the linebreaker before
 * the paragraph, each preceded by its own comments, and ends with the trailing comments. unmarshal
 * scans the child objects in order, attaching buffered comments to the next recognised child and
 * dropping other elements. validate reports each missing child, and in incremental mode it stops
 * after the linebreaker if that check already produced errors.
 */
package dallalix.ocr.model.Settings;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Comment;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ElementError;
import com.borland.xml.toolkit.ErrorList;
import com.borland.xml.toolkit.XmlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//--------------------------------------------------------------------------------------
// Element Reader
// 
//--------------------------------------------------------------------------------------
public class Reader extends XmlObject {
    // constants
    public static String _tagName = "reader";
    /**
     * The XML name keeps the underscore while the accessors are named getBlackIntensity and
     * setBlackIntensity. marshal and unmarshal go through the literal "black_intensity".
     */
    public Attribute black_intensity = new Attribute("black_intensity", "CDATA", "REQUIRED", "");
    public Attribute dpi = new Attribute("dpi", "CDATA", "REQUIRED", "");
    public Attribute displayImage = new Attribute("displayImage", "CDATA", "REQUIRED", "");
    /**
     * Both children may be null. marshal skips a null child, and validate reports it as an error.
     */
    protected Linebreaker _objLinebreaker;
    protected Paragraph _objParagraph;
    
    
    public String getBlackIntensity() {
        return black_intensity.getValue();
    }
    
    public void setBlackIntensity(String black_intensity_) {
        black_intensity.setValue(black_intensity_);
    }
    
    public String getDpi() {
        return dpi.getValue();
    }
    
    public void setDpi(String dpi_) {
        dpi.setValue(dpi_);
    }
    public String getDisplayImage() {
        return displayImage.getValue();
    }
    
    public void setDisplayImage(String displayImage_) {
        displayImage.setValue(displayImage_);
    }
    
    
    public Linebreaker getLinebreaker() {
        return _objLinebreaker;
    }
    
    /**
     * Null clears the child. A non-null linebreaker is linked to this reader through _setParent;
     * setParagraph follows the same pattern.
     */
    public void setLinebreaker(Linebreaker linebreaker_) {
        _objLinebreaker = linebreaker_;
        if (linebreaker_ == null) return;
        linebreaker_._setParent(this);
    }
    
    public Paragraph getParagraph() {
        return _objParagraph;
    }
    
    public void setParagraph(Paragraph paragraph_) {
        _objParagraph = paragraph_;
        if (paragraph_ == null) return;
        paragraph_._setParent(this);
    }
    
    
    public Element marshal() {
        Element elem = new Element(get_TagName());
        elem.addAttribute(black_intensity.marshal());
        elem.addAttribute(dpi.marshal());
        elem.addAttribute(displayImage.marshal());
        // Output order is fixed: linebreaker then paragraph, whatever order the source had.
        if (_objLinebreaker != null) {
            elem.addComment(_objLinebreaker._marshalCommentList());
            Element subelem = _objLinebreaker.marshal();
            elem.addContent(subelem);
        }
        if (_objParagraph != null) {
            elem.addComment(_objParagraph._marshalCommentList());
            Element subelem = _objParagraph.marshal();
            elem.addContent(subelem);
        }
        elem.addComment(_marshalBottomCommentList());
        return elem;
    }
    
    public static Reader unmarshal(Element elem) {
        if (elem == null) return null;
        Reader __objReader = new Reader();
        if (__objReader != null) {
            __objReader.black_intensity.setValue(elem.getAttribute("black_intensity"));
            __objReader.dpi.setValue(elem.getAttribute("dpi"));
            __objReader.displayImage.setValue(elem.getAttribute("displayImage"));
        }
        ArrayList __comments = null;
        Iterator it = elem.getChildObjects().iterator();
        while ( it.hasNext() ) {
            Object __obj = it.next();
            if (__obj instanceof Comment) {
                // Comments are collected lazily until an element arrives.
                if (__comments == null) __comments = new ArrayList(2);
                __comments.add(__obj);
            }
            else if (__obj instanceof Element) {
                Element __e = (Element) __obj;
                String __name = __e.getName();
                // Two independent ifs; since the tag names differ, at most one matches a given
                // element. A repeated linebreaker or paragraph element replaces the one read
                // earlier.
                if (__name.equals(Linebreaker._tagName)) { 
                    Linebreaker __objLinebreaker = Linebreaker.unmarshal(__e);
                    __objReader.setLinebreaker(__objLinebreaker);
                    __objLinebreaker._unmarshalCommentList(__comments);
                }
                if (__name.equals(Paragraph._tagName)) { 
                    Paragraph __objParagraph = Paragraph.unmarshal(__e);
                    __objReader.setParagraph(__objParagraph);
                    __objParagraph._unmarshalCommentList(__comments);
                }
                // The buffer is cleared after any element, so comments before an unrecognised
                // element are discarded rather than carried forward.
                __comments = null;
            }
        }
        // Comments after the final element go to the bottom list, or null when there are none.
        __objReader._unmarshalBottomCommentList(__comments);
        return __objReader;
    }
    
    public ErrorList validate(boolean incremental_) {
        ErrorList errors = new ErrorList();
        // A missing linebreaker yields an ElementError naming its class, which is looked up once
        // and cached in linebreakerClass.
        if (_objLinebreaker != null) errors.add(_objLinebreaker.validate(incremental_));
        else errors.add( new ElementError(this, (linebreakerClass == null) ? (linebreakerClass = classForName("dallalix.ocr.model.Settings.Linebreaker")) : linebreakerClass) );
        // In incremental mode, errors from the linebreaker stop validation before the paragraph is
        // checked.
        if (incremental_ && errors.size() > 0) return errors;
        // The paragraph check mirrors the linebreaker check, caching its class in paragraphClass.
        if (_objParagraph != null) errors.add(_objParagraph.validate(incremental_));
        else errors.add( new ElementError(this, (paragraphClass == null) ? (paragraphClass = classForName("dallalix.ocr.model.Settings.Paragraph")) : paragraphClass) );
        if (incremental_ && errors.size() > 0) return errors;
        // In full mode, errors from both children are returned together, and null means none.
        return ((errors.size() == 0)?null:errors);
    }
    
    public List _getChildren() {
        List children = new ArrayList();
        // The list order matches marshal's output: linebreaker first, then paragraph; absent
        // children are left out.
        if (_objLinebreaker != null) children.add(_objLinebreaker);
        if (_objParagraph != null) children.add(_objParagraph);
        return children;
    }
    
    public String get_TagName() {
        return _tagName;
    }
    
    // Class variables
    static Class linebreakerClass;
    /**
     * Filled on the first missing-paragraph error and reused afterwards.
     */
    static Class paragraphClass;
    
    // Class methods
    static Class classForName(String className) {
        // A lookup failure becomes NoClassDefFoundError, so validate needs no checked exception
        // handling.
        try { 
            return Class.forName( className );
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
