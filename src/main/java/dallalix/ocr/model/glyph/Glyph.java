/*
 * Models one glyph element: four string attributes for its sizes, name and type, an optional Font
 * child and an ordered list of Point children. Every setter or adder that stores a child also
 * calls _setParent(this) on it, so the child is linked back to its owning Glyph. marshal and
 * unmarshal mirror each other, handling the attributes, then the font, then the points. Comments
 * that precede a child in the XML travel with that child. validate reports a missing font or an
 * empty point list as errors, then delegates to each child.
 */
package dallalix.ocr.model.glyph;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Comment;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ElementError;
import com.borland.xml.toolkit.ErrorList;
import com.borland.xml.toolkit.XmlObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Glyph extends XmlObject {
    public Attribute sizey = new Attribute("sizey", "CDATA", "REQUIRED", "");
    public Attribute sizex = new Attribute("sizex", "CDATA", "REQUIRED", "");
    public Attribute name = new Attribute("name", "CDATA", "REQUIRED", "");
    public Attribute type = new Attribute("type", "CDATA", "REQUIRED", "");
    protected Font _objFont = null;
    /**
     * Point children in insertion order. Null entries can enter through setPoint(Point[]) or
     * addPoint(Collection); marshal and validate skip them.
     */
    protected java.util.ArrayList _objPoint = new java.util.ArrayList();

    public java.lang.String getSizey() {
        return sizey.getValue();
    }

    public void setSizey(java.lang.String value_) {
        sizey.setValue( value_);
    }

    public java.lang.String getSizex() {
        return sizex.getValue();
    }

    public void setSizex(java.lang.String value_) {
        sizex.setValue( value_);
    }

    public java.lang.String getName() {
        return name.getValue();
    }

    public void setName(java.lang.String value_) {
        name.setValue( value_);
    }

    public java.lang.String getType() {
        return type.getValue();
    }

    public void setType(java.lang.String value_) {
        type.setValue( value_);
    }


    public Font getFont() {
        return _objFont;
    }
    public void setFont( Font obj ) {
        // The field is assigned first, so passing null clears the font; only a non-null font is
        // reparented.
        if( ( _objFont = obj ) == null )
            return;
        _objFont._setParent( this);
    }

    public Point[] getPoint() {
        // Returns a fresh array, so changing it does not touch the stored list.
        return (Point[] ) _objPoint.toArray( new Point[0]);
    }

    public void setPoint(Point[] objArray) {
        // A null or empty array clears the existing list in place, so views from getPointList see
        // the change. Otherwise the field is replaced by a new list copied from the array, and
        // views taken earlier keep showing the old points.
        if ((objArray == null) || (objArray.length == 0)) {
            _objPoint.clear();
        } else {
            _objPoint = new java.util.ArrayList( java.util.Arrays.asList(objArray));
            for (int i = 0; i < objArray.length; i++) {
                if ( objArray[i] != null)
                    objArray[i]._setParent(this);
            }
        }
    }

    public Point getPoint( int index) {
        return (Point) _objPoint.get( index);
    }

    public void setPoint( int index, Point obj) {
        // A null point removes the entry instead, shifting later points down: with three points,
        // setPoint(1, null) leaves two, and the old index 2 becomes index 1.
        if ( obj == null)
            removePoint( index);
        else {
            _objPoint.set( index, obj);
            obj._setParent( this);
        }
    }

    public int getPointCount() {
        return _objPoint.size();
    }

    public boolean isNoPoint() {
        return (_objPoint.size() == 0);
    }

    public java.util.List getPointList() {
        return java.util.Collections.unmodifiableList( _objPoint);
    }

    public boolean addPoint( Point obj) {
        if ( obj == null)
            return false;
        obj._setParent(this);
        return _objPoint.add(obj);
    }

    public boolean addPoint( Collection coPoint) {
        if ( coPoint == null)
            return false;
        Iterator iter = coPoint.iterator();
        Object obj = null;
        while ( iter.hasNext()) {
            obj = iter.next();
            // Only XmlObject entries get a parent, but addAll still adds every element, including
            // null ones.
            if ( (obj != null) && (obj instanceof XmlObject) ) {
                ((XmlObject) obj)._setParent(this);
            }
        }
        return _objPoint.addAll( coPoint);
    }

    public Point removePoint( int index) {
        return (Point) _objPoint.remove( index);
    }

    public boolean removePoint( Point obj) {
        return _objPoint.remove( obj);
    }

    public void clearPointList() {
        _objPoint.clear();
    }
    
    public Element marshal() {
        Element elem = new Element(get_TagName() );
        elem.addAttribute(sizey.marshal() );
        elem.addAttribute(sizex.marshal() );
        elem.addAttribute(name.marshal() );
        elem.addAttribute(type.marshal() );
        // The font is always written before the points, whatever order the source XML had. Each
        // child's stored comments are emitted just ahead of it.
        if (_objFont != null ) {
            elem.addComment( _objFont._marshalCommentList() );
            elem.addContent( _objFont.marshal());
        }
        {
            Iterator iter = _objPoint.iterator();
            Point obj = null;
            while ( iter.hasNext() ) {
                obj = (Point) iter.next();
                if ( obj != null ) {
                    elem.addComment( obj._marshalCommentList() );
                    elem.addContent( obj.marshal() );
                }
            }
        }
        // Comments that followed the last child are written at the end of the element.
        elem.addComment( _marshalBottomCommentList() );
        return elem;
    }
    static public Glyph unmarshal(Element elem) {
        if ( elem == null )
            return null;
        Glyph rv = new Glyph();
        if( rv == null) return null;
        rv.sizey.setValue(elem.getAttribute("sizey"));
        rv.sizex.setValue(elem.getAttribute("sizex"));
        rv.name.setValue(elem.getAttribute("name"));
        rv.type.setValue(elem.getAttribute("type"));
        java.util.ArrayList comments = null;
        // Comments are gathered until the next element, whose child takes them. The list resets
        // after any element, so comments before an unrecognised element are discarded.
        Iterator iter = elem.getChildObjects().iterator();
        Object obj = null;
        while ( iter.hasNext() ) {
            obj = iter.next();
            if( obj instanceof Comment) {
                if (comments == null)
                    comments = new java.util.ArrayList( 2 );
                comments.add( obj );
                continue;
            }
            if( obj instanceof Element) {
                Element e = (Element) obj;
                String name = e.getName();
                if( name.equals( Font._tagName)) {
                    Font newobj =
                        Font.unmarshal( e );
                    // A later font element replaces an earlier one, whereas points accumulate in
                    // document order.
                    rv.setFont(newobj);
                    newobj._unmarshalCommentList( comments );
                }
                if( name.equals( Point._tagName)) {
                    Point newobj =
                        Point.unmarshal( e );
                    rv.addPoint(newobj);
                    newobj._unmarshalCommentList( comments );
                }
                comments = null;
            }
        }
        // Comments left after the last element become the bottom comments that marshal writes
        // back.
        rv._unmarshalBottomCommentList( comments );
        return rv;
    }
    public ErrorList validate(boolean firstError) {
        ErrorList errors = new ErrorList();
        // A missing font adds an ElementError naming the Font class. With firstError set, the
        // method returns before looking at the points.
        if (_objFont != null)
            errors.add(_objFont.validate( firstError));
        else errors.add( new ElementError( this, (fontClass  != null ) ? fontClass  : (fontClass  = loadClass( "dallalix.ocr.model.glyph.Font")) ));
        if (firstError && (errors.size() > 0))
            return errors;
        // An empty point list is itself an error. Otherwise each non-null point is validated in
        // turn, and with firstError the loop stops as soon as errors holds anything.
        if (_objPoint.size() == 0) {
            errors.add( new ElementError( this, (pointClass  != null ) ? pointClass  : (pointClass  = loadClass( "dallalix.ocr.model.glyph.Point")) ));
            if (firstError)
                return errors;
        } else {
            Point obj = null;
            Iterator iter = _objPoint.iterator();
            while (iter.hasNext() ) {
                obj = (Point) iter.next();
                if (obj != null ) {
                    errors.add(obj.validate(firstError) );
                    if (firstError && (errors.size() > 0) )
                        return errors;
                }
            }
        }
        // A valid glyph is signalled by null, not by an empty list.
        if (errors.size() == 0)
            return null;
        return errors;
    }
    public java.util.List _getChildren() {
        java.util.List children = new java.util.ArrayList();
        if (_objFont != null)
            children.add(_objFont);
        // Adds the point list itself as a single entry, not its separate points.
        if ((_objPoint != null) && (_objPoint.size() > 0))
        children.add(_objPoint );
        return children;
    }
    public String get_TagName() {
        return _tagName;
    }
    public Glyph() {
    }
    public static String _tagName = "glyph";

    /**
     * Class objects are looked up by name on first use and cached in these static fields.
     * loadClass turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class fontClass = null;                              static Class pointClass = null;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
