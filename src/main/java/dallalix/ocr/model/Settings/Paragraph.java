/*
 * XML binding for an empty "paragraph" element holding a single treshold attribute as text.
 * marshal extends the parent's element with that attribute. unmarshal restores it by name when the
 * parent unmarshal produces an object. validate reports nothing, always returning null.
 */
package dallalix.ocr.model.Settings;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.EmptyElement;
import com.borland.xml.toolkit.ErrorList;

//--------------------------------------------------------------------------------------
// Element Paragraph
// 
//--------------------------------------------------------------------------------------
public class Paragraph extends EmptyElement {
    // constants
    public static String _tagName = "paragraph";
    /**
     * The attribute name "treshold" is repeated as a literal in unmarshal, and both must stay in
     * step.
     */
    public Attribute treshold = new Attribute("treshold", "CDATA", "REQUIRED", "");
    
    public Paragraph() {
        super();
    }
    
    public Paragraph(boolean initialize) {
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
    
    public static Paragraph unmarshal(Element elem) {
        Paragraph __objParagraph = (Paragraph)EmptyElement.unmarshal(elem, new Paragraph());
        // The value is set only when the parent unmarshal returned an object; otherwise null is
        // returned unchanged.
        if (__objParagraph != null) {
            __objParagraph.treshold.setValue(elem.getAttribute("treshold"));
        }
        return __objParagraph;
    }
    
    public ErrorList validate(boolean incremental_) {
        ErrorList errors = new ErrorList();
        // With no checks added, errors is always empty and the result is always null.
        return ((errors.size() == 0)?null:errors);
    }
    
    public String get_TagName() {
        return _tagName;
    }
}
