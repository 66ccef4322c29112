package dallalix.ocr.model.glyph;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ElementError;
import com.borland.xml.toolkit.ErrorList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Binds the "glyphs" element: a required dpi attribute and a list of glyph children, of which
 * validate requires at least one.
 */
public class Glyphs extends com.borland.xml.toolkit.XmlObject {

    /**
     * Creates an empty glyphs element.
     */
    public Glyphs() {
    }

    /**
     * Gets the dpi.
     *
     * @return The dpi.
     */
    public String getDpi() {
        return dpi.getValue();
    }

    /**
     * Sets the dpi.
     *
     * @param value_ The dpi.
     */
    public void setDpi(String value_) {
        dpi.setValue(value_);
    }

    /**
     * Gets the glyph.
     *
     * @return The glyph.
     */
    public Glyph[] getGlyph() {
        return (Glyph[]) _objGlyph.toArray(new Glyph[0]);
    }

    /**
     * Sets the glyph.
     *
     * @param objArray The glyph.
     */
    public void setGlyph(Glyph[] objArray) {
        // A null or empty array clears the current list in place; any other array replaces the
        // list with a new copy, so views from getGlyphList taken earlier keep showing the old
        // list.
        if (objArray == null || objArray.length == 0) {
            _objGlyph.clear();
        } else {
            _objGlyph = new ArrayList(Arrays.asList(objArray));
            for (int i = 0; i < objArray.length; i++) {
                // Null entries are kept in the list but get no parent; marshal and validate skip
                // them.
                if (objArray[i] != null) {
                    objArray[i]._setParent(this);
                }
            }
        }
    }

    /**
     * Gets the glyph.
     *
     * @param index The index of glyph.
     * @return The glyph.
     */
    public Glyph getGlyph(int index) {
        return (Glyph) _objGlyph.get(index);
    }

    /**
     * Sets the glyph.
     *
     * @param index The index of glyph.
     * @param obj Glyph object.
     */
    public void setGlyph(int index, Glyph obj) {
        // A null here removes the glyph instead of storing it, so later glyphs shift down one
        // index.
        if (obj == null) {
            removeGlyph(index);
        } else {
            _objGlyph.set(index, obj);
            obj._setParent(this);
        }
    }

    /**
     * Gets the glyph count.
     *
     * @return The glyph count.
     */
    public int getGlyphCount() {
        return _objGlyph.size();
    }

    /**
     * Tests if the object has no glyph.
     *
     * @return True if there is no glyph otherwise false.
     */
    public boolean isNoGlyph() {
        return _objGlyph.size() == 0;
    }

    /**
     * Gets the glyph list in an unmodifiable form.
     *
     * @return The glyph.
     */
    public List getGlyphList() {
        // The view follows later adds and removes, but not a replacement by setGlyph(Glyph[]).
        return Collections.unmodifiableList(_objGlyph);
    }

    /**
     * Adds a Glyph object.
     *
     * @param obj Glyph object.
     * @return True if successfully added else false is returned.
     */
    public boolean addGlyph(Glyph obj) {
        // Single nulls are refused here, unlike in setGlyph(Glyph[]).
        if (obj == null) {
            return false;
        }
        obj._setParent(this);
        return _objGlyph.add(obj);
    }

    /**
     * Adds a collection of Glyph objects.
     *
     * @param coGlyph The collection of Glyph objects.
     * @return True if successfully added else false is returned.
     */
    public boolean addGlyph(Collection coGlyph) {
        if (coGlyph == null) {
            return false;
        }
        Iterator it = coGlyph.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            // Every element is added, but only XmlObjects get this as parent; the casts in
            // getGlyph(int), marshal and validate expect Glyph objects only.
            if (obj != null && obj instanceof com.borland.xml.toolkit.XmlObject) {
                ((com.borland.xml.toolkit.XmlObject) obj)._setParent(this);
            }
        }

        return _objGlyph.addAll(coGlyph);
    }

    /**
     * Removes a Glyph object.
     *
     * @param index The index of the Glyph.
     * @return The removed Glyph object.
     */
    public Glyph removeGlyph(int index) {
        return (Glyph) _objGlyph.remove(index);
    }

    /**
     * Removes a Glyph object.
     *
     * @param obj The Glyph object.
     * @return True if successfully removed else false is returned.
     */
    public boolean removeGlyph(Glyph obj) {
        return _objGlyph.remove(obj);
    }

    /**
     * Clears the glyph list.
     */
    public void clearGlyphList() {
        _objGlyph.clear();
    }

    /**
     * Marshal the object to an XML element.
     *
     * @return The marshaled element.
     */
    public Element marshal() {
        Element elem = new Element(get_TagName());
        elem.addAttribute(dpi.marshal());
        Iterator it = _objGlyph.iterator();
        while (it.hasNext()) {
            Glyph obj = (Glyph) it.next();
            if (obj != null) {
                // Each glyph's own comments are written just before it, and the bottom comments
                // after the last glyph.
                elem.addComment(obj._marshalCommentList());
                elem.addContent(obj.marshal());
            }
        }
        elem.addComment(_marshalBottomCommentList());
        return elem;
    }

    /**
     * Unmarshals an XML element to object.
     *
     * @param elem The element to unmarshal.
     * @return The unmarshaled object.
     */
    public static Glyphs unmarshal(Element elem) {
        ArrayList __comments = null;
        if (elem == null) {
            return null;
        }
        Glyphs __objGlyphs = new Glyphs();
        if (__objGlyphs != null) {
            __objGlyphs.dpi.setValue(elem.getAttribute("dpi"));
        }
        // Comments gathered since the last child element go to the next glyph; any other element
        // drops them, and those left at the end become bottom comments.
        for (Iterator it = elem.getChildObjects().iterator(); it.hasNext();) {
            Object __obj = it.next();
            if (__obj instanceof com.borland.xml.toolkit.Comment) {
                if (__comments == null) {
                    __comments = new ArrayList(2);
                }
                __comments.add(__obj);
            } else if (__obj instanceof com.borland.xml.toolkit.Element) {
                Element __e = (Element) __obj;
                String __name = __e.getName();
                if (__name.equals(Glyph._tagName)) {
                    Glyph __objGlyph = Glyph.unmarshal(__e);
                    __objGlyphs.addGlyph(__objGlyph);
                    __objGlyph._unmarshalCommentList(__comments);
                }
                __comments = null;
            }
        }

        __objGlyphs._unmarshalBottomCommentList(__comments);
        return __objGlyphs;
    }

    /**
     * Validates the required structure of the object.
     *
     * @param firstError True if only the first error is needed otherwise false.
     * @return An error list.
     */
    public ErrorList validate(boolean firstError) {
        ErrorList errors = new ErrorList();
        if (_objGlyph.size() == 0) {
            // An empty list gives one error naming Glyph; the class is looked up once and kept in
            // glyphClass.
            errors.add(new ElementError(this, glyphClass == null ? (glyphClass = loadClass("dallalix.ocr.model.glyph.Glyph")) : glyphClass));
            if (firstError) {
                return errors;
            }
        } else {
            Iterator it = _objGlyph.iterator();
            while (it.hasNext()) {
                Glyph obj = (Glyph) it.next();
                if (obj != null) {
                    errors.add(obj.validate(firstError));
                    // With firstError, stops at the first glyph that added errors.
                    if (firstError && errors.size() > 0) {
                        return errors;
                    }
                }
            }

        }
        // A valid object yields null, not an empty list.
        return errors.size() != 0 ? errors : null;
    }

    public List _getChildren() {
        List children = new ArrayList();
        if (_objGlyph != null && _objGlyph.size() > 0) {
            // The whole glyph list is one entry; an empty list gives no children.
            children.add(_objGlyph);
        }
        return children;
    }

    public String get_TagName() {
        return _tagName;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error so callers need not handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static String _tagName = "glyphs";
    /**
     * Kept as text; validate does not check it.
     */
    public Attribute dpi = new Attribute("dpi", "CDATA", "REQUIRED", "");     // required
    protected ArrayList /* <Glyph> */ _objGlyph = new ArrayList();
    static Class glyphClass;

}
