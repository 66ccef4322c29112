/*
 * Holds the four attributes of a font element as toolkit Attribute objects and copies them to and
 * from a toolkit Element. marshal starts from the superclass element and appends name, size, style
 * and weight in that order. unmarshal lets EmptyElement.unmarshal build the instance, then reads
 * the same four attributes back by name. Values stay strings throughout, with no parsing of size
 * or weight.
 */
package dallalix.ocr.model.glyph;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.EmptyElement;
import com.borland.xml.toolkit.ErrorList;

public class Font extends EmptyElement {
    /**
     * name and size are declared REQUIRED and style and weight IMPLIED, each with an empty default
     * string.
     */
    public Attribute name = new Attribute("name", "CDATA", "REQUIRED", "");
    public Attribute size = new Attribute("size", "CDATA", "REQUIRED", "");
    public Attribute style = new Attribute("style", "CDATA", "IMPLIED", "");
    public Attribute weight = new Attribute("weight", "CDATA", "IMPLIED", "");

    public java.lang.String getName() {
        return name.getValue();
    }

    public void setName(java.lang.String value_) {
        name.setValue( value_);
    }

    public java.lang.String getSize() {
        return size.getValue();
    }

    public void setSize(java.lang.String value_) {
        size.setValue( value_);
    }

    public java.lang.String getStyle() {
        return style.getValue();
    }

    public void setStyle(java.lang.String value_) {
        style.setValue( value_);
    }

    public java.lang.String getWeight() {
        return weight.getValue();
    }

    public void setWeight(java.lang.String value_) {
        weight.setValue( value_);
    }


    public Element marshal() {
        Element elem = super.marshal();
        elem.addAttribute(name.marshal());
        elem.addAttribute(size.marshal());
        elem.addAttribute(style.marshal());
        elem.addAttribute(weight.marshal());
        return elem;
    }
    static public Font unmarshal(Element elem) {

        Font rv = (Font)EmptyElement.unmarshal(elem, new Font());
        // Stops here when the superclass yields no instance, before any attribute is read.
        if( rv == null) return null;
        rv.name.setValue(elem.getAttribute("name"));
        rv.size.setValue(elem.getAttribute("size"));
        rv.style.setValue(elem.getAttribute("style"));
        rv.weight.setValue(elem.getAttribute("weight"));
        return rv;
    }
    public ErrorList validate(boolean firstError) {
        // Nothing is added to errors, so the method returns null for every Font.
        ErrorList errors = new ErrorList();
                if (errors.size() == 0)
                    return null;
                return errors;

    }
    public String get_TagName() {
        return _tagName;
    }
    public Font() {
    }
    public Font ( boolean state ) {
        super( state );
    }
    public static String _tagName = "font";
}
