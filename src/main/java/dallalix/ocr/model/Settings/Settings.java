/*
 * Converts a `settings` XML element to and from an object that holds one Reader child and one
 * Parser child. Every `unmarshal` overload parses its source with XmlUtil into a root Element and
 * hands it to `unmarshal(Element)`, which builds each child through its own `unmarshal` and passes
 * on the comments that came before it. Every `marshal` overload first builds an Element with
 * `marshal()` and then writes it with `XmlUtil.writeDocument`, adding the public and system ids
 * and an Outputter. The `_set*` formatting methods change one shared Outputter, which the
 * overloads without explicit formatting arguments use. `validate` reports a missing Reader or
 * Parser as an ElementError.
 */
package dallalix.ocr.model.Settings;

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
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

public class Settings extends XmlObject
{
    /**
     * Supplies the root element name through `get_TagName`. It is static and not final, so
     * assigning it changes the tag that every instance writes from then on.
     */
    public static String _tagName = "settings";
    /**
     * The type is this package's Reader, not `java.io.Reader`. The minOccurs=1 rule is enforced
     * only by `validate`, which reports an error when this is null.
     */
    protected Reader _objReader;                            // minOccurs=1, maxOccurs=1
    protected Parser _objParser;                            // minOccurs=1, maxOccurs=1
    protected String publicId = "";
    protected String systemId = "";
    /**
     * Null until `_setOutputter` or one of the `_set*` formatting methods runs. The overloads that
     * take no formatting arguments pass this field to `writeDocument` as it is.
     */
    protected Outputter _outputter   = null;

    public Settings()
    {
    }

    public Reader getReader()
    {
        return _objReader;
    }

    /**
     * Records this object as the child's parent, so the child knows where it sits in the tree.
     * Passing null clears the field, and the Reader that was replaced keeps its parent link.
     */
    public void setReader(Reader _objReader)
    {
        this._objReader = _objReader;
        if (this._objReader == null) {
            return;
        }
    	this._objReader._setParent(this);
    }

    public Parser getParser()
    {
        return _objParser;
    }

    /**
     * Same contract as `setReader`: a non-null Parser gets this object as its parent, and null
     * just clears the field.
     */
    public void setParser(Parser _objParser)
    {
        this._objParser = _objParser;
        if (this._objParser == null) {
            return;
        }
    	this._objParser._setParent(this);
    }

    /**
     * Marshals the object to the stream using the Outputter.
     */
    public void marshal(OutputStream outStream)
        throws IOException
    {
        // Builds the Element again on every call, so changes made to the children after an earlier
        // marshal still show up in the output.
        Element elem   = this.marshal();
        XmlUtil.writeDocument(outStream, elem, getPublicId(), getSystemId(), _outputter);
    }

    /**
     * Marshals an object to the stream, indenting the xml
     * output with the given indent string.
     */
    public void marshal(OutputStream outStream, String indentSpacing)
        throws IOException
    {
        Element elem   = this.marshal();
        // Each call creates a throwaway Outputter, so the shared `_outputter` and its settings are
        // neither used nor changed here.
        XmlUtil.writeDocument(outStream, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing));
    }

    /**
     * Marshals the object down an output stream, using the given
     * string encoding.
     */
    public void marshal(OutputStream outStream, String indentSpacing, String encoding)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(outStream, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, encoding));
    }

    /**
     * Marshals the object down an output stream, using the given newlines style,
     * encoding, and flags for printing the encoding and XML declaration
     * attributes.
     */
    public void marshal(OutputStream outStream, String indentSpacing, boolean printNewlines, String encoding, boolean printEncoding, boolean printXMLDeclaration)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(outStream, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, printNewlines, encoding, printEncoding, printXMLDeclaration));
    }

    public void marshal(OutputStream outStream, Outputter outputter)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(outStream, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * The String overloads take a file name and mirror the OutputStream overloads: with no format
     * arguments the shared `_outputter` is used, and otherwise a new Outputter is built for the
     * call.
     */
    public void marshal(String fileNameIn)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileNameIn, elem, getPublicId(), getSystemId(), _outputter);
    }

    public void marshal(String fileNameIn, String indentSpacing)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileNameIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing));
    }

    public void marshal(String fileNameIn, String indentSpacing, String encoding)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileNameIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, encoding));
    }

    public void marshal(String fileNameIn, String indentSpacing, boolean printNewlines, String encoding, boolean printEncoding, boolean printXMLDeclaration)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileNameIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, printNewlines, encoding, printEncoding, printXMLDeclaration));
    }

    public void marshal(String fileNameIn, Outputter outputter)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileNameIn, elem, getPublicId(), getSystemId(), outputter);
    }

    public void marshal(File fileIn)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileIn, elem, getPublicId(), getSystemId(), _outputter);
    }

    public void marshal(File fileIn, String indentSpacing)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing));
    }

    public void marshal(File fileIn, String indentSpacing, String encoding)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, encoding));
    }

    public void marshal(File fileIn, String indentSpacing, boolean printNewlines, String encoding, boolean printEncoding, boolean printXMLDeclaration)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileIn, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, printNewlines, encoding, printEncoding, printXMLDeclaration));
    }

    public void marshal(File fileIn, Outputter outputter)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(fileIn, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * The Writer overloads follow the same pattern as the OutputStream and file overloads. Only
     * the destination passed to `writeDocument` is different.
     */
    public void marshal(Writer out)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), _outputter);
    }

    public void marshal(Writer out, String indentSpacing)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing));
    }

    public void marshal(Writer out, String indentSpacing, String encoding)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, encoding));
    }

    public void marshal(Writer out, String indentSpacing, boolean printNewlines, String encoding, boolean printEncoding, boolean printXMLDeclaration)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indentSpacing, printNewlines, encoding, printEncoding, printXMLDeclaration));
    }

    public void marshal(Writer out, Outputter outputter)
        throws IOException
    {
        Element elem   = this.marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * Parses with the named SAX parser and whatever handlers are given, then delegates to
     * `unmarshal(Element)`. If the root element comes back null, the result is null.
     */
    public static Settings unmarshal(InputStream in, String saxParserName, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
    {
        Element element   = XmlUtil.getDocRootElement(in, saxParserName, validation, entityResolver, dtdHandler, errorHandler);

        return unmarshal(element);
    }

    /**
     * Chooses a DOM parser by name. It can throw DOMAdapterNotFoundException, which the SAX-style
     * overloads do not declare.
     */
    public static Settings unmarshal(InputStream in, String domParserName, boolean validation)
        throws DOMAdapterNotFoundException
    {
        Element element   = XmlUtil.getDocRootElement(in, domParserName, validation);

        return unmarshal(element);
    }

    public static Settings unmarshal(InputStream in)
    {
        return unmarshal(XmlUtil.getDocRootElement(in));
    }

    public static Settings unmarshal(File fileIn, String saxParserName, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
    {
        Element element   = XmlUtil.getDocRootElement(fileIn, saxParserName, validation, entityResolver, dtdHandler, errorHandler);

        return unmarshal(element);
    }

    public static Settings unmarshal(File fileIn, String domParserName, boolean validation)
        throws DOMAdapterNotFoundException
    {
        Element element   = XmlUtil.getDocRootElement(fileIn, domParserName, validation);

        return unmarshal(element);
    }

    public static Settings unmarshal(File fileIn)
    {
        return unmarshal(XmlUtil.getDocRootElement(fileIn));
    }

    public static Settings unmarshal(String filenameIn, String saxParserName, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
    {
        Element element   = XmlUtil.getDocRootElement(filenameIn, saxParserName, validation, entityResolver, dtdHandler, errorHandler);

        return unmarshal(element);
    }

    public static Settings unmarshal(String filenameIn, String domParserName, boolean validation)
        throws DOMAdapterNotFoundException
    {
        Element element   = XmlUtil.getDocRootElement(filenameIn, domParserName, validation);

        return unmarshal(element);
    }

    public static Settings unmarshal(String filenameIn)
    {
        return unmarshal(XmlUtil.getDocRootElement(filenameIn));
    }

    public static Settings unmarshal(URL urlIn, String saxParserName, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
    {
        Element element   = XmlUtil.getDocRootElement(urlIn, saxParserName, validation, entityResolver, dtdHandler, errorHandler);

        return unmarshal(element);
    }

    public static Settings unmarshal(URL urlIn, String domParserName, boolean validation)
        throws DOMAdapterNotFoundException
    {
        Element element   = XmlUtil.getDocRootElement(urlIn, domParserName, validation);

        return unmarshal(element);
    }

    public static Settings unmarshal(URL urlIn)
    {
        return unmarshal(XmlUtil.getDocRootElement(urlIn));
    }

    /**
     * The `java.io` prefix is needed here because the plain name Reader in this package means the
     * settings child type.
     */
    public static Settings unmarshal(java.io.Reader in, String saxParserName, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler)
    {
        Element element   = XmlUtil.getDocRootElement(in, saxParserName, validation, entityResolver, dtdHandler, errorHandler);

        return unmarshal(element);
    }

    public static Settings unmarshal(java.io.Reader in)
    {
        return unmarshal(XmlUtil.getDocRootElement(in));
    }

    /**
     * Replaces the shared formatter. Later `_set*` calls change this same object, so the caller's
     * Outputter instance is modified too.
     */
    public void _setOutputter(Outputter out)
    {
        _outputter = out;
    }

    public Outputter _getOutputter()
    {
        return _outputter;
    }

    public void _setIndent(String str)
    {
        // Creates a default Outputter on first use and then changes one property. Settings build
        // up across calls, so `_setIndent` followed by `_setEncoding` keeps both.
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setIndent(str);
    }

    public void _setIndentSize(int size)
    {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setIndentSize(size);
    }

    public void _setNewlines(boolean useNewlines)
    {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setNewlines(useNewlines);
    }

    public void _setEncoding(String encoding)
    {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setEncoding(encoding);
    }

    public void _setPrintEncoding(boolean printEncoding)
    {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setPrintEncoding(printEncoding);
    }

    public void _setPrintXMLDeclaration(boolean printXMLDeclaration)
    {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setPrintXMLDeclaration(printXMLDeclaration);
    }

    public String getPublicId()
    {
        return publicId;
    }

    /**
     * Passed to `writeDocument` on every marshal. The field starts as an empty string, not null.
     */
    public void setPublicId(String publicId)
    {
        this.publicId = publicId;
    }

    public String getSystemId()
    {
        return systemId;
    }

    public void setSystemId(String systemId)
    {
        this.systemId = systemId;
    }

    /**
     * Writes the children in a fixed order, Reader then Parser, whatever order they had in the
     * parsed source. Each child's leading comments go just before it, and the bottom comments go
     * after both children.
     */
    public Element marshal()
    {
        Element element = new Element( get_TagName() );

        if (_objReader != null) {
            element.addComment(_objReader._marshalCommentList());
            element.addContent(_objReader.marshal());
        }
        if (_objParser != null) {
            element.addComment(_objParser._marshalCommentList());
            element.addContent(_objParser.marshal());
        }

        element.addComment(_marshalBottomCommentList());
        return element;

    }

    /**
     * Collects Comment nodes until the next Element and then attaches them to the child built from
     * that element. For example, the children [comment A, reader, comment B, comment C, parser,
     * comment D] give the Reader [A], the Parser [B, C] and the bottom list [D]. A second reader
     * or parser element replaces the first one through its setter. Child nodes that are neither
     * Comment nor Element are skipped.
     */
    public static Settings unmarshal(Element element)
    {
        if (element == null) {
            return null;
        }

        Settings __objSettings = new Settings();

        // Null means no comments are pending. It is created lazily with room for two, so elements
        // with no comments before them pass null rather than an empty list.
        ArrayList lastComments = null;
        for (Iterator itr = element.getChildObjects().iterator(); itr.hasNext(); )
        {
            Object nodeObj = itr.next();

            if (nodeObj instanceof Comment) {
                if (lastComments == null) {
                    lastComments = new ArrayList(2);
                }
                lastComments.add(nodeObj);
                continue;
            }
            if (nodeObj instanceof Element) {
                Element __e = (Element) nodeObj;
                String __name = __e.getName();

            if (__name.equals(Reader._tagName)) {
                Reader __objReader = Reader.unmarshal(__e);
                __objSettings.setReader(__objReader);
                // Called after `setReader`, so the comments are attached to the object that is
                // actually stored. The list may be null when no comments came before the element.
                __objReader._unmarshalCommentList(lastComments);
            }

            if (__name.equals(Parser._tagName)) {
                Parser __objParser = Parser.unmarshal(__e);
                __objSettings.setParser(__objParser);
                __objParser._unmarshalCommentList(lastComments);
            }

            // Runs for every element, including ones whose name matches neither child. Comments
            // that come before an element with an unknown name are therefore dropped.
            lastComments = null;

            }
        }

        // Whatever comments come after the last element become the bottom comment list, which
        // `marshal()` writes back out after the children. The list is null if the element ended
        // without trailing comments.
        __objSettings._unmarshalBottomCommentList(lastComments);
        return __objSettings;

    }

    /**
     * Returns null when nothing is wrong, not an empty list. With `firstError` true it returns as
     * soon as the Reader check has added anything, so the Parser is not checked. A missing child
     * is reported as an ElementError that names the missing child's class.
     */
    public ErrorList validate(boolean firstError)
    {
        ErrorList errors = new ErrorList();

        if (_objReader != null) {
            errors.add(_objReader.validate(firstError));
        }
        else {
            // Loads the Reader class by name the first time and keeps it in the static
            // `readerClass_0` field. Later failures reuse that Class without another lookup.
            errors.add( new ElementError(this, (readerClass_0 == null) ? (readerClass_0 = loadClass("dallalix.ocr.model.Settings.Reader")): readerClass_0) );
        }

        if (firstError && errors.size() > 0) {
            return errors;
        }

        if (_objParser != null) {
            errors.add(_objParser.validate(firstError));
        }
        else {
            // Uses the same lazy caching as the Reader case, with its own `parserClass_0` slot.
            errors.add( new ElementError(this, (parserClass_0 == null) ? (parserClass_0 = loadClass("dallalix.ocr.model.Settings.Parser")): parserClass_0) );
        }

        if (firstError && errors.size() > 0) {
            return errors;
        }

        return (errors.size() == 0) ? null : errors;
    }

    /**
     * Returns a new list on every call, Reader first, then Parser, and leaves out any child that
     * is null. The list can therefore have zero, one or two entries.
     */
    public List _getChildren()
    {
        List children = new ArrayList();

        if (_objReader != null) {
            children.add(_objReader);
        }
        if (_objParser != null) {
            children.add(_objParser);
        }

        return children;
    }

    /**
     * Reads the static `_tagName` each time, so `marshal()` always uses its current value.
     */
    public String get_TagName()
    {
        return _tagName;
    }

    /**
     * Static Class caches that `validate` fills the first time a child is missing. They are shared
     * by all instances.
     */
    static Class parserClass_0;
    static Class readerClass_0;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so `validate`
     * does not have to declare or catch it.
     */
    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
}
