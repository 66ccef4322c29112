package dallalix.ocr.model.glyph;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ErrorList;

/**
 * Binds the empty "point" element with x and y attributes, both kept as text.
 */
public class Point extends com.borland.xml.toolkit.EmptyElement {

    /**
     * Creates an empty point element.
     */
    public Point() {
    }

    public Point(boolean s) {
        super(s);
    }

    /**
     * Gets the x.
     *
     * @return The x.
     */
    public String getX() {
        return x.getValue();
    }

    /**
     * Sets the x.
     *
     * @param value_ The x.
     */
    public void setX(String value_) {
        x.setValue(value_);
    }

    /**
     * Gets the y.
     *
     * @return The y.
     */
    public String getY() {
        return y.getValue();
    }

    /**
     * Sets the y.
     *
     * @param value_ The y.
     */
    public void setY(String value_) {
        y.setValue(value_);
    }

    /**
     * Marshal the object to an XML element.
     *
     * @return The marshaled element.
     */
    public Element marshal() {
        // The base element is built first, then x and y are added in that order.
        Element elem = super.marshal();
        elem.addAttribute(x.marshal());
        elem.addAttribute(y.marshal());
        return elem;
    }

    /**
     * Unmarshals an XML element to object.
     *
     * @param elem The element to unmarshal.
     * @return The unmarshaled object.
     */
    public static Point unmarshal(Element elem) {
        // The base fills the given new Point; if it returns null, the attributes are not read.
        Point __objPoint = (Point) com.borland.xml.toolkit.EmptyElement.unmarshal(elem, new Point());
        if (__objPoint != null) {
            __objPoint.x.setValue(elem.getAttribute("x"));
            __objPoint.y.setValue(elem.getAttribute("y"));
        }
        return __objPoint;
    }

    /**
     * Validates the required structure of the object.
     *
     * @param firstError True if only the first error is needed otherwise false.
     * @return An error list.
     */
    public ErrorList validate(boolean firstError) {
        // Always returns null; the required x and y are not checked here.
        ErrorList errors = new ErrorList();
        return errors.size() != 0 ? errors : null;
    }

    public String get_TagName() {
        return _tagName;
    }

    public static String _tagName = "point";
    public Attribute x = new Attribute("x", "CDATA", "REQUIRED", "");        // required
    public Attribute y = new Attribute("y", "CDATA", "REQUIRED", "");        // required

}
