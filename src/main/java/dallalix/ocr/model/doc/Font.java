package dallalix.ocr.model.doc;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.EmptyElement;
import com.borland.xml.toolkit.ErrorList;

/**
 * Empty <font> element with three attributes: size, type and weight. Each is declared CDATA and
 * REQUIRED with an empty default, and all values are kept as strings without parsing.
 */
public class Font extends EmptyElement {

    /**
     * The tag name.
     */
    public static String _tagName = "font";
    /**
     * The size attribute.
     */
    public Attribute size = new Attribute("size", "CDATA", "REQUIRED", "");
    /**
     * The type attribute.
     */
    public Attribute type = new Attribute("type", "CDATA", "REQUIRED", "");
    /**
     * The weight attribute.
     */
    public Attribute weight = new Attribute("weight", "CDATA", "REQUIRED", "");

    public Font() {
    }

    public Font(boolean state) {
        super(state);
    }

// <editor-fold defaultstate="collapsed" desc=" BaseAttrs ">

    /**
     * Return the size property.
     *
     * @return The size property.

     */
    public String getSize() {
        return size.getValue();
    }

    /**
     * Set the size property.
     *
     * @param value_ The size property.

     */
    public void setSize(String value_) {
        size.setValue(value_);
    }

    /**
     * Return the type property.
     *
     * @return The type property.

     */
    public String getType() {
        return type.getValue();
    }

    /**
     * Set the type property.
     *
     * @param value_ The type property.

     */
    public void setType(String value_) {
        type.setValue(value_);
    }

    /**
     * Return the weight property.
     *
     * @return The weight property.

     */
    public String getWeight() {
        return weight.getValue();
    }

    /**
     * Set the weight property.
     *
     * @param value_ The weight property.

     */
    public void setWeight(String value_) {
        weight.setValue(value_);
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" XML ">

    /**
     * Marshal the Font object to an Element.
     *
     * @return The marshalled element.
     */
    public Element marshal() {

        // The base element comes from EmptyElement. The attributes are appended in the fixed order
        // size, type, weight.
        Element elem = super.marshal();

        elem.addAttribute(size.marshal());
        elem.addAttribute(type.marshal());
        elem.addAttribute(weight.marshal());

        return elem;
    }

    /**
     * Create a Font object by unmarshalling data from the specified Element.
     *
     * @param elem The Element used to read the XML data.
     * @return The resulting Font object.
     */
    public static Font unmarshal(Element elem) {
        // The guard skips reading attributes when the base unmarshal yields no object, and null is
        // then returned.
        Font __objFont = (Font) EmptyElement.unmarshal(elem, new Font());
        if (__objFont != null) {
            // Each attribute value is copied as returned by getAttribute, with no trimming or
            // conversion.
            __objFont.size.setValue(elem.getAttribute("size"));
            __objFont.type.setValue(elem.getAttribute("type"));
            __objFont.weight.setValue(elem.getAttribute("weight"));
        }

        return __objFont;
    }
// </editor-fold>
    // -----------------------------------------------------
    // Validation methods
    // -----------------------------------------------------

    /**
     * Validate the Font object.
     *
     * @param firstError Exit validation on first error or not.
     * @return Return null if xml is valid, or an ErrorList of the validation errors.
     */
    public ErrorList validate(boolean firstError) {

        // No checks are made here, so this always returns null. An empty size, type or weight
        // passes validation.
        ErrorList errors = new ErrorList();

        return errors.size() == 0 ? null : errors;
    }

    // -----------------------------------------------------
    // Helper methods
    // -----------------------------------------------------
    /**
     * Get the tag name.
     *
     * @return The tag name.
     */
    public String get_TagName() {
        return _tagName;
    }
}
