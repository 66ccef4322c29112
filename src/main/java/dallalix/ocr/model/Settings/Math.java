/*
 * XML binding for an empty "math" element with three text attributes: sciptscripSize, scriptSize
 * and textsize. marshal appends them to the element built by the parent class, in declaration
 * order. unmarshal reads each back by its exact name once the parent unmarshal yields an object.
 * No attribute is checked during validation.
 */
package dallalix.ocr.model.Settings;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.EmptyElement;
import com.borland.xml.toolkit.ErrorList;

//--------------------------------------------------------------------------------------
// Element Math
// 
//--------------------------------------------------------------------------------------
public class Math extends EmptyElement {
    // constants
    public static String _tagName = "math";
    /**
     * These spellings are the XML attribute names and reappear as literals in unmarshal. All three
     * spots must change together, or values are lost on reload.
     */
    public Attribute sciptscripSize = new Attribute("sciptscripSize", "CDATA", "REQUIRED", "");
    public Attribute scriptSize = new Attribute("scriptSize", "CDATA", "REQUIRED", "");
    public Attribute textsize = new Attribute("textsize", "CDATA", "REQUIRED", "");
    
    public Math() {
        super();
    }
    
    public Math(boolean initialize) {
        super(initialize);
    }
    
    public String getSciptscripSize() {
        return sciptscripSize.getValue();
    }
    
    public void setSciptscripSize(String sciptscripSize_) {
        sciptscripSize.setValue(sciptscripSize_);
    }
    
    public String getScriptSize() {
        return scriptSize.getValue();
    }
    
    public void setScriptSize(String scriptSize_) {
        scriptSize.setValue(scriptSize_);
    }
    
    public String getTextsize() {
        return textsize.getValue();
    }
    
    public void setTextsize(String textsize_) {
        textsize.setValue(textsize_);
    }
    
    public Element marshal() {
        Element elem = super.marshal();
        // Attributes are written in fixed order: sciptscripSize, scriptSize, textsize.
        elem.addAttribute(sciptscripSize.marshal());
        elem.addAttribute(scriptSize.marshal());
        elem.addAttribute(textsize.marshal());
        return elem;
    }
    
    public static Math unmarshal(Element elem) {
        Math __objMath = (Math)EmptyElement.unmarshal(elem, new Math());
        // A null from the parent unmarshal is passed straight back to the caller, so callers such
        // as Parser receive null.
        if (__objMath != null) {
            __objMath.sciptscripSize.setValue(elem.getAttribute("sciptscripSize"));
            __objMath.scriptSize.setValue(elem.getAttribute("scriptSize"));
            __objMath.textsize.setValue(elem.getAttribute("textsize"));
        }
        return __objMath;
    }
    
    public ErrorList validate(boolean incremental_) {
        // The list is never filled, so validation returns null even when attributes are empty.
        ErrorList errors = new ErrorList();
        return ((errors.size() == 0)?null:errors);
    }
    
    public String get_TagName() {
        return _tagName;
    }
}
