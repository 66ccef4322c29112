/*
 * XML binding for an empty "linebreaker" element that carries one treshold attribute, held as
 * text. marshal starts from the parent class's element and appends the attribute. unmarshal copies
 * the attribute back only when the parent unmarshal returns an object. validate builds an empty
 * list and so returns null for any content.
 */
package dallalix.ocr.model.Settings;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.EmptyElement;
import com.borland.xml.toolkit.ErrorList;

//--------------------------------------------------------------------------------------
// Element Linebreaker
// 
//--------------------------------------------------------------------------------------
public class Linebreaker extends EmptyElement {
    // constants
    public static String _tagName = "linebreaker";
    /**
     * The attribute name "treshold" must match the literal read in unmarshal, or the value will
     * not round-trip.
     */
    public Attribute treshold = new Attribute("treshold", "CDATA", "REQUIRED", "");
    
    public Linebreaker() {
        super();
    }
    
    public Linebreaker(boolean initialize) {
        super(initialize);
    }
    
    public String getTreshold() {
        return treshold.getValue();
    }
    
    public void setTreshold(String treshold_) {
        treshold.setValue(treshold_);
    }
    
    public Element marshal() {
        Element elem = super.marshal();
        elem.addAttribute(treshold.marshal());
        return elem;
    }
    
    public static Linebreaker unmarshal(Element elem) {
        Linebreaker __objLinebreaker = (Linebreaker)EmptyElement.unmarshal(elem, new Linebreaker());
        // The parent unmarshal may return null, and the attribute is read only for an object that
        // was actually built.
        if (__objLinebreaker != null) {
            __objLinebreaker.treshold.setValue(elem.getAttribute("treshold"));
        }
        return __objLinebreaker;
    }
    
    public ErrorList validate(boolean incremental_) {
        ErrorList errors = new ErrorList();
        return ((errors.size() == 0)?null:errors);
    }
    
    public String get_TagName() {
        return _tagName;
    }
}
