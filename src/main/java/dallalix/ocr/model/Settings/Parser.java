/*
 * XML binding for the "parser" element: two text attributes plus one nested math child. marshal
 * writes the attributes, then the math child preceded by its own comments, then this element's
 * trailing comments. unmarshal walks the child objects in document order, buffering comments until
 * the next element so they attach to it. Comments after the last element become bottom comments.
 * validate treats a missing math child as an error.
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
// Element Parser
// 
//--------------------------------------------------------------------------------------
public class Parser extends XmlObject {
    // constants
    public static String _tagName = "parser";
    public Attribute glyphDataFile = new Attribute("glyphDataFile", "CDATA", "REQUIRED", "");
    public Attribute saveEncoding = new Attribute("saveEncoding", "CDATA", "REQUIRED", "");
    /**
     * May be null. marshal then omits the child, and validate reports it as missing.
     */
    protected Math _objMath;
    
    
    public String getGlyphDataFile() {
        return glyphDataFile.getValue();
    }
    
    public void setGlyphDataFile(String glyphDataFile_) {
        glyphDataFile.setValue(glyphDataFile_);
    }
    
    public String getSaveEncoding() {
        return saveEncoding.getValue();
    }
    
    public void setSaveEncoding(String saveEncoding_) {
        saveEncoding.setValue(saveEncoding_);
    }
    
    public Math getMath() {
        return _objMath;
    }
    
    public void setMath(Math math_) {
        _objMath = math_;
        // Passing null clears the child. A non-null child is linked to this parser through
        // _setParent.
        if (math_ == null) return;
        math_._setParent(this);
    }
    
    public Element marshal() {
        Element elem = new Element(get_TagName());
        elem.addAttribute(glyphDataFile.marshal());
        elem.addAttribute(saveEncoding.marshal());
        if (_objMath != null) {
            // The child's comments are added before the subelement, so they precede it in the
            // output.
            elem.addComment(_objMath._marshalCommentList());
            Element subelem = _objMath.marshal();
            elem.addContent(subelem);
        }
        elem.addComment(_marshalBottomCommentList());
        return elem;
    }
    
    public static Parser unmarshal(Element elem) {
        if (elem == null) return null;
        Parser __objParser = new Parser();
        if (__objParser != null) {
            __objParser.glyphDataFile.setValue(elem.getAttribute("glyphDataFile"));
            __objParser.saveEncoding.setValue(elem.getAttribute("saveEncoding"));
        }
        ArrayList __comments = null;
        Iterator it = elem.getChildObjects().iterator();
        while ( it.hasNext() ) {
            Object __obj = it.next();
            if (__obj instanceof Comment) {
                // Created lazily; null means no comments are pending.
                if (__comments == null) __comments = new ArrayList(2);
                __comments.add(__obj);
            }
            else if (__obj instanceof Element) {
                Element __e = (Element) __obj;
                String __name = __e.getName();
                // Only a math element is kept. Any other child element is dropped, along with the
                // comments buffered before it.
                if (__name.equals(Math._tagName)) { 
                    Math __objMath = Math.unmarshal(__e);
                    __objParser.setMath(__objMath);
                    __objMath._unmarshalCommentList(__comments);
                }
                // The buffer is reset after every element, kept or not, so comments attach only to
                // the element that directly follows them.
                __comments = null;
            }
        }
        // Receives the comments after the last element, or null when there are none.
        __objParser._unmarshalBottomCommentList(__comments);
        return __objParser;
    }
    
    public ErrorList validate(boolean incremental_) {
        ErrorList errors = new ErrorList();
        if (_objMath != null) errors.add(_objMath.validate(incremental_));
        else errors.add( new ElementError(this, (mathClass == null) ? (mathClass = classForName("dallalix.ocr.model.Settings.Math")) : mathClass) );
        // In incremental mode this returns as soon as any error exists; otherwise the list or null
        // is returned below.
        if (incremental_ && errors.size() > 0) return errors;
        return ((errors.size() == 0)?null:errors);
    }
    
    public List _getChildren() {
        List children = new ArrayList();
        // Holds at most one item, the math child, and only when it is set.
        if (_objMath != null) children.add(_objMath);
        return children;
    }
    
    public String get_TagName() {
        return _tagName;
    }
    
    // Class variables
    static Class mathClass;
    
    // Class methods
    static Class classForName(String className) {
        // A lookup failure is rethrown as NoClassDefFoundError, an unchecked Error, so validate
        // declares no checked exception.
        try { 
            return Class.forName( className );
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
