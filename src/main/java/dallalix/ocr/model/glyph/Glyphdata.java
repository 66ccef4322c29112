/*
 * Root of the glyph document model: a glyphdata element with a version attribute and at most one
 * Glyphs child, plus the document-level settings used when writing it. Every marshal overload
 * first builds the element tree with marshal(). It then hands that tree, with publicId, systemId
 * and an Outputter, to XmlUtil.writeDocument for a stream, file name, File or Writer. Every static
 * unmarshal overload asks XmlUtil.getDocRootElement to parse the source and passes the root
 * element to unmarshal(Element), which rebuilds the object and its Glyphs child. The _set*
 * formatting methods configure the shared _outputter; among the marshal overloads, only the
 * single-argument ones use it.
 */
package dallalix.ocr.model.glyph;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Comment;
import com.borland.xml.toolkit.DOMAdapterNotFoundException;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ElementError;
import com.borland.xml.toolkit.ErrorList;
import com.borland.xml.toolkit.Outputter;
import com.borland.xml.toolkit.XmlObject;
import com.borland.xml.toolkit.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

public class Glyphdata extends XmlObject {
    /**
     * Declared REQUIRED with an empty default; marshal adds it on every call.
     */
    public Attribute version = new Attribute("version", "CDATA", "REQUIRED", "");
    protected Glyphs _objGlyphs = null;
    /**
     * Both identifiers start as empty strings and are passed unchanged to every writeDocument
     * call.
     */
    protected String publicId = "";
    protected String systemId = "";
    /**
     * Shared formatting settings. It stays null until _setOutputter or one of the _set* methods
     * supplies one, and the single-argument marshal overloads pass it on.
     */
    protected Outputter _outputter = null;

    public java.lang.String getVersion() {
        return version.getValue();
    }

    public void setVersion(java.lang.String value_) {
        version.setValue( value_);
    }


    public Glyphs getGlyphs() {
        return _objGlyphs;
    }
    public void setGlyphs( Glyphs obj ) {
        // The field is assigned first, so null removes the child; only a non-null Glyphs is
        // reparented.
        if( ( _objGlyphs = obj ) == null )
            return;
        _objGlyphs._setParent( this);
    }

    /**
     * Writes with the stored _outputter, so formatting chosen earlier through _setIndent,
     * _setEncoding and the other _set* methods applies here.
     */
    public void marshal( OutputStream out) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( out, elem, this.getPublicId(),
            this.getSystemId(), _outputter);
    }
    /**
     * Builds a new Outputter from indent alone and ignores any stored _outputter settings.
     */
    public void marshal( OutputStream out, String indent) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( out, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent));
    }
    public void marshal( OutputStream out, String indent, String encoding)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( out, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, encoding));
    }
    /**
     * The most detailed variant: the indent, newline, encoding and declaration choices go into a
     * fresh Outputter used for this call only.
     */
    public void marshal( OutputStream out, String indent,
            boolean newlines, String encoding, boolean printEncoding,
            boolean printDeclaration)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( out, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, newlines,
            encoding, printEncoding, printDeclaration));
    }
    /**
     * Uses the given Outputter as is, leaving _outputter untouched.
     */
    public void marshal( OutputStream out, Outputter outputter)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( out, elem, this.getPublicId(),
            this.getSystemId(), outputter);
    }

    /**
     * The file-name overloads mirror the stream ones; here the String names the target file passed
     * to writeDocument.
     */
    public void marshal( String fileName) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( fileName, elem, this.getPublicId(),
            this.getSystemId(), _outputter);
    }
    public void marshal( String fileName, String indent) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( fileName, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent));
    }
    public void marshal( String fileName, String indent, String encoding)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( fileName, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, encoding));
    }
    public void marshal( String fileName, String indent,
            boolean newlines, String encoding, boolean printEncoding,
            boolean printDeclaration)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( fileName, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, newlines,
            encoding, printEncoding, printDeclaration));
    }
    public void marshal( String fileName, Outputter outputter)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( fileName, elem, this.getPublicId(),
            this.getSystemId(), outputter);
    }

    /**
     * Offers the same set of choices as above, targeting a File.
     */
    public void marshal( File file) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( file, elem, this.getPublicId(),
            this.getSystemId(), _outputter);
    }
    public void marshal( File file, String indent) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( file, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent));
    }
    public void marshal( File file, String indent, String encoding)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( file, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, encoding));
    }
    public void marshal( File file, String indent,
            boolean newlines, String encoding, boolean printEncoding,
            boolean printDeclaration)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( file, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, newlines,
            encoding, printEncoding, printDeclaration));
    }
    public void marshal( File file, Outputter outputter)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( file, elem, this.getPublicId(),
            this.getSystemId(), outputter);
    }

    /**
     * Writer targets follow the same pattern of stored versus per-call Outputter.
     */
    public void marshal( Writer writer) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( writer, elem, this.getPublicId(),
            this.getSystemId(), _outputter);
    }
    public void marshal( Writer writer, String indent) throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( writer, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent));
    }
    public void marshal( Writer writer, String indent, String encoding)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( writer, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, encoding));
    }
    public void marshal( Writer writer, String indent,
            boolean newlines, String encoding, boolean printEncoding,
            boolean printDeclaration)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( writer, elem, this.getPublicId(),
            this.getSystemId(), new Outputter( indent, newlines,
            encoding, printEncoding, printDeclaration));
    }
    public void marshal( Writer writer, Outputter outputter)
        throws IOException {
        Element elem = this.marshal();
        XmlUtil.writeDocument( writer, elem, this.getPublicId(),
            this.getSystemId(), outputter);
    }
    /**
     * SAX-based parse: the parser class name, the validation flag and the three SAX handlers go to
     * getDocRootElement. unmarshal(Element) then converts the returned root element.
     */
    static public Glyphdata unmarshal( InputStream in,
            String saxParserClass, boolean validation,
            EntityResolver entityResolver, DTDHandler dtdHandler,
            ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement( in, saxParserClass,
            validation, entityResolver, dtdHandler, errorHandler);
        return unmarshal(elem);
    }
    /**
     * DOM-based parse selected by parser class name; DOMAdapterNotFoundException propagates to the
     * caller.
     */
    static public Glyphdata unmarshal( InputStream in,
            String domParserClass, boolean validation)
            throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement( in, domParserClass,
            validation);
        return unmarshal(elem);
    }
    /**
     * Passes only the source, leaving the choice of parser to getDocRootElement.
     */
    static public Glyphdata unmarshal( InputStream in) {
        return unmarshal( XmlUtil.getDocRootElement(in));
    }

    /**
     * File, file-name, URL and Reader sources offer the same SAX, DOM and plain variants, except
     * that Reader has no DOM form.
     */
    static public Glyphdata unmarshal( File file,
            String saxParserClass, boolean validation,
            EntityResolver entityResolver, DTDHandler dtdHandler,
            ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement( file, saxParserClass,
            validation, entityResolver, dtdHandler, errorHandler);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( File file,
            String domParserClass, boolean validation)
            throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement( file, domParserClass,
            validation);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( File file) {
        return unmarshal( XmlUtil.getDocRootElement(file));
    }

    static public Glyphdata unmarshal( String fileName,
            String saxParserClass, boolean validation,
            EntityResolver entityResolver, DTDHandler dtdHandler,
            ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement( fileName, saxParserClass,
            validation, entityResolver, dtdHandler, errorHandler);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( String fileName,
            String domParserClass, boolean validation)
            throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement( fileName, domParserClass,
            validation);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( String fileName) {
        return unmarshal( XmlUtil.getDocRootElement(fileName));
    }

    static public Glyphdata unmarshal( URL url,
            String saxParserClass, boolean validation,
            EntityResolver entityResolver, DTDHandler dtdHandler,
            ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement( url, saxParserClass,
            validation, entityResolver, dtdHandler, errorHandler);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( URL url,
            String domParserClass, boolean validation)
            throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement( url, domParserClass,
            validation);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( URL url) {
        return unmarshal( XmlUtil.getDocRootElement(url));
    }

    static public Glyphdata unmarshal( Reader reader,
            String saxParserClass, boolean validation,
            EntityResolver entityResolver, DTDHandler dtdHandler,
            ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement( reader, saxParserClass,
            validation, entityResolver, dtdHandler, errorHandler);
        return unmarshal(elem);
    }
    static public Glyphdata unmarshal( Reader reader) {
        return unmarshal( XmlUtil.getDocRootElement(reader));
    }

    /**
     * Replaces the stored settings entirely, discarding anything set through the _set* methods.
     * Passing null makes later single-argument marshal calls pass null.
     */
    public void _setOutputter( Outputter outputter) {
        _outputter = outputter;
    }
    public Outputter _getOutputter() {
        return _outputter;
    }
    /**
     * Each _set* method creates an Outputter on first use, so they can be called in any order and
     * all accumulate on the same instance. Each later call changes only its own setting.
     */
    public void _setIndent( String indent) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setIndent( indent);
    }
    public void _setIndentSize( int indentSize) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setIndentSize( indentSize);
    }
    public void _setNewlines( boolean newlines) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setNewlines( newlines);
    }
    public void _setEncoding( String encoding) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setEncoding( encoding);
    }
    public void _setPrintEncoding( boolean printEncoding) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setPrintEncoding( printEncoding);
    }
    public void _setPrintXMLDeclaration( boolean printXMLDeclaration) {
        if ( _outputter == null)
            _outputter = new Outputter();
        _outputter.setPrintXMLDeclaration( printXMLDeclaration);
    }
    public String  getPublicId() {
        return publicId;
    }
    public void setPublicId( String  publicId) {
        this.publicId = publicId;
    }
    public String  getSystemId() {
        return systemId;
    }
    public void setSystemId( String  systemId) {
        this.systemId = systemId;
    }
    /**
     * Writes the version attribute, then the Glyphs child preceded by its stored comments, then
     * the bottom comments.
     */
    public Element marshal() {
        Element elem = new Element(get_TagName() );
        elem.addAttribute(version.marshal() );
        if (_objGlyphs != null ) {
            elem.addComment( _objGlyphs._marshalCommentList() );
            elem.addContent( _objGlyphs.marshal());
        }
        elem.addComment( _marshalBottomCommentList() );
        return elem;
    }
    /**
     * Reads version and the glyphs children from whatever element is passed, without comparing its
     * name to _tagName.
     */
    static public Glyphdata unmarshal(Element elem) {
        if ( elem == null )
            return null;
        Glyphdata rv = new Glyphdata();
        if( rv == null) return null;
        rv.version.setValue(elem.getAttribute("version"));
        // Comments are collected until the next element and handed to the Glyphs child if that
        // element is glyphs; any other element drops them.
        java.util.ArrayList comments = null;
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
                if( name.equals( Glyphs._tagName)) {
                    Glyphs newobj =
                        Glyphs.unmarshal( e );
                    // With several glyphs elements, each replaces the previous one, so the last is
                    // kept.
                    rv.setGlyphs(newobj);
                    newobj._unmarshalCommentList( comments );
                }
                comments = null;
            }
        }
        // Comments after the last element are stored as bottom comments for marshal to write back.
        rv._unmarshalBottomCommentList( comments );
        return rv;
    }
    public ErrorList validate(boolean firstError) {
        ErrorList errors = new ErrorList();
        // A missing Glyphs child yields an ElementError naming the Glyphs class; otherwise the
        // child's own validation result is added.
        if (_objGlyphs != null)
            errors.add(_objGlyphs.validate( firstError));
        else errors.add( new ElementError( this, (glyphsClass  != null ) ? glyphsClass  : (glyphsClass  = loadClass( "dallalix.ocr.model.glyph.Glyphs")) ));
        // With firstError set, the list is returned at once as soon as it holds anything.
        // Otherwise an empty list still becomes null.
        if (firstError && (errors.size() > 0))
            return errors;
        if (errors.size() == 0)
            return null;
        return errors;
    }
    /**
     * Lists the Glyphs child when present, otherwise returns an empty list.
     */
    public java.util.List _getChildren() {
        java.util.List children = new java.util.ArrayList();
        if (_objGlyphs != null)
            children.add(_objGlyphs);
        return children;
    }
    public String get_TagName() {
        return _tagName;
    }
    private void jbInit() throws Exception {
    }

    /**
     * Calls jbInit, which is empty. An Exception from it is printed rather than thrown, so the
     * constructor returns normally.
     */
    public Glyphdata() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static String _tagName = "glyphdata";

    /**
     * Cached on first lookup by loadClass, which converts ClassNotFoundException into
     * NoClassDefFoundError.
     */
    static Class glyphsClass = null;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
