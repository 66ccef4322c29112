package dallalix.ocr.model.doc;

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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;

/**
 * Root "document" element holding an ordered list of Block children, plus the public and system
 * identifiers and the optional Outputter used when writing it out. The list's order is the order
 * of the XML children on marshal and after unmarshal.
 */
public class Document extends XmlObject {


    /**
     * The tag name.
     */
    public static String _tagName = "document";
    
    /**
     * The ArrayList to hold the children objects.
     */          
    protected ArrayList _objBlock = new ArrayList();
    
    /**
     * The public identifier of this document.
     */
    protected String publicId = "";
    
    /**
     * The system identifier of this document.
     */	
    protected String systemId = "";
    
    /**
     * The outputter, used only to configure a marshal operation.
     */
    protected Outputter _outputter = null;

    /**
     * Starts with no blocks, empty identifiers and no Outputter. Such a document fails validate
     * until at least one Block is added.
     */
    public Document() {
    }    
    
	// <editor-fold defaultstate="collapsed" desc=" Block ">
    /**
     * Return the array of Block.
     *
     * @return the accessed Block array.
     */
    public Block[] getBlock() {
        // Returns a new array each call, so changing the array does not change this document's
        // list.
        return (Block[])_objBlock.toArray(new Block[0]);
    }
    
    /**
     * Set the Block, using an array.
     * Any existing Block are discarded.
     *
     * @param objArray The Block array.
     */
    public void setBlock(Block[] objArray) {
        // A null or empty array clears the existing list in place. Any other array replaces the
        // list with a new copy, so a view returned earlier by getBlockList keeps showing the old
        // contents.
        if ( objArray == null || objArray.length == 0 ) 
            _objBlock.clear(); 
        else { 
            // Null entries in the array are copied into the list as they are but get no parent.
            // marshal and validate skip them.
            _objBlock = new ArrayList(Arrays.asList(objArray)); 
            for (int i = 0; i < objArray.length; i++) 
                if (objArray[i] != null) objArray[i]._setParent(this);
        }
    }
    
    /**
     * Get the Block, using an index.
     *
     * @param index The index.
     * @return The accessed Object.
     */
    public Block getBlock(int index) {
        return (Block)_objBlock.get(index);
    }
    
    /**
     * Set the Block, using an index.
     * The previous value is discarded.
     *
     * @param index The index value.
     * @param obj The Object -to set.
     */
    public void setBlock(int index, Block obj) {
        // A null value removes the entry instead of storing null, so later indices shift down. For
        // example, setBlock(1, null) on [a, b, c] leaves [a, c].
        if (obj == null) removeBlock(index); 
        else { 
            // Throws IndexOutOfBoundsException unless 0 <= index < getBlockCount(). This method
            // replaces entries and never appends.
            _objBlock.set(index, obj); 
            obj._setParent(this); 
        }
    }
    
    /**
     * Return the number of Block.
     *
     * @return The number of Block, or 0.
     */
    public int getBlockCount() {
        return _objBlock.size();
    }
    
    /**
     * Check if there are no Block.
     *
     * @return True if there are no Block, otherwise false.
     */
    public boolean isNoBlock() {
        return _objBlock.size() == 0;
    }

    
    /**
     * Return the ArrayList of wrapped Block content values.
     *
     * @return List of the content values.
     */
    public List getBlockList() {
        // Read-only view backed by the current list. It reflects later add, remove and clear
        // calls, but not a replacement made by setBlock(Block[]) with a non-empty array.
        return Collections.unmodifiableList(_objBlock);
    }
    
    /**
     * Add the specified Block to the ArrayList.
     *
     * @param obj The Object to add.
     */
    public boolean addBlock(Block obj) {
        // Null is rejected here, so this overload never adds a null entry.
        if (obj == null) return false;
        obj._setParent(this);
        return _objBlock.add(obj);
    }
    
    /**
     * Add the specified collection to the ArrayList.
     *
     * @param coBlock The Collection to add.
     * @return 'true' if this collection changed as a result of the call.
     */
    public boolean addBlock(Collection coBlock) {
        // Elements are not type-checked. Anything that is not a Block is still added, and it makes
        // getBlock, marshal and validate throw ClassCastException when they reach it.
        if (coBlock == null) return false;
        for (Iterator it = coBlock.iterator(); it.hasNext();) {
            Object obj = it.next();
            // Only XmlObject elements get this document as parent. Other elements are added
            // without it.
            if ((obj != null) && (obj instanceof XmlObject)) ((XmlObject)obj)._setParent(this);
        }
        // Returns false only when the collection is empty.
        return _objBlock.addAll(coBlock);
    }
    
    /**
     * Remove the Block at the specified index.
     *
     * @param index The index of the content object to be removed.
     * @return The old value.
     */
    public Block removeBlock(int index) {
        // Later entries shift down by one. An index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return (Block)_objBlock.remove(index);
    }
    
    /**
     * Remove the object specified by the Object argument.
     *
     * @param obj The Object to be removed.
     * @return 'true' if this Object was found and removed.
     */
    public boolean removeBlock(Block obj) {
        // Matches with equals and removes only the first matching entry.
        return _objBlock.remove(obj);
    }

    /**
     * Remove all Block.
     * After this method is called, the size of the internal List will be
     * equal to 0.
     */
    public void clearBlockList() {
        _objBlock.clear();
    }
    //</editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc=" Marshaling ">
    
    // -----------------------------------------------------
    // Marshaling framework methods
    // -----------------------------------------------------

    
    /**
     * Marshal the Document object to an OutputStream.
     * The produced XML data is pretty formatted.
     *
     * @param out The OutputStream to marshal to.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(OutputStream out) throws IOException {
        // The whole element tree is built before anything is written, so a failure inside
        // marshal() leaves the output untouched.
        Element elem = marshal();
        // Uses the stored Outputter, the one set through _setOutputter or the _set* configuration
        // methods.
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), _outputter);
    }

    /**
     * Marshal the Document object to an OutputStream.
     * The produced XML data is pretty formatted, using the specified indent string.
     *
     * @param out The OutputStream to marshal to.
     * @param indent The specified indent string.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(OutputStream out, String indent) throws IOException {
        Element elem = marshal();
        // Builds a fresh Outputter for this call only. The stored Outputter and its settings are
        // ignored.
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indent));
    }

    /**
     * Marshal the Document object to an OutputStream.
     * The produced XML data is pretty formatted, using the specified indent string.
     * The encoding parameter will be used as the encoding/charset.
     *
     * @param out The OutputStream to marshal to.
     * @param indent The specified indent string.
     * @param encoding The encoding/charset.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(OutputStream out, String indent, String encoding) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indent, encoding));
    }

    /**
     * Marshal the Document object to an OutputStream.
     *
     * @param out The OutputStream to marshal to.
     * @param indent The specified indent string.
     * @param newlines Should newlines be printed or no.
     * @param encoding The encoding/charset.
     * @param printEncoding An attribute specifying if the encoding should be printed.
     * @param printDeclaration An attribute specifying if the XML declaration should be printed.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(OutputStream out, String indent, boolean newlines,
            String encoding, boolean printEncoding, boolean printDeclaration)
            throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), new Outputter(indent, newlines, encoding, printEncoding, printDeclaration));
    }

    /**
     * Marshal the Document object to an OutputStream.
     *
     * @param out The OutputStream to marshal to.
     * @param outputter The specified Outputter object used for marshalling.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(OutputStream out, Outputter outputter) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(out, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted.
     *
     * @param fileName The name of the file to marshal to.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(String fileName) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(fileName, elem, getPublicId(), getSystemId(), _outputter);
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted, using the specified indent string.
     *
     * @param fileName The name of the file to marshal to.
     * @param indent The specified indent string.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(String fileName, String indent) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(fileName, elem, getPublicId(), getSystemId(), new Outputter(indent));
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted, using the specified indent string.
     * The encoding parameter will be used as the encoding/charset.
     *
     * @param fileName The name of the file to marshal to.
     * @param indent The specified indent string.
     * @param encoding The encoding/charset.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(String fileName, String indent, String encoding) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(fileName, elem, getPublicId(), getSystemId(), new Outputter(indent, encoding));
    }

    /**
     * Marshal the Document object to a file.
     *
     * @param fileName The name of the file to marshal to.
     * @param indent The specified indent string.
     * @param newlines Should newlines be printed or no.
     * @param encoding The encoding/charset.
     * @param printEncoding An attribute specifying if the encoding should be printed.
     * @param printDeclaration An attribute specifying if the XML declaration should be printed.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(String fileName, String indent, boolean newlines,
            String encoding, boolean printEncoding, boolean printDeclaration)
            throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(fileName, elem, getPublicId(), getSystemId(), new Outputter(indent, newlines, encoding, printEncoding, printDeclaration));
    }

    /**
     * Marshal the Document object to a file.
     *
     * @param fileName The name of the file to marshal to.
     * @param outputter The specified Outputter object used for marshalling.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(String fileName, Outputter outputter) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(fileName, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted.
     *
     * @param file The file to marshal to.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(File file) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(file, elem, getPublicId(), getSystemId(), _outputter);
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted, using the specified indent string.
     *
     * @param file The file to marshal to.
     * @param indent The specified indent string.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(File file, String indent) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(file, elem, getPublicId(), getSystemId(), new Outputter(indent));
    }

    /**
     * Marshal the Document object to a file.
     * The produced XML data is pretty formatted, using the specified indent string.
     * The encoding parameter will be used as the encoding/charset.
     *
     * @param file The file to marshal to.
     * @param indent The specified indent string.
     * @param encoding The encoding/charset.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(File file, String indent, String encoding) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(file, elem, getPublicId(), getSystemId(), new Outputter(indent, encoding));
    }

    /**
     * Marshal the Document object to a file.
     *
     * @param file The file to marshal to.
     * @param indent The specified indent string.
     * @param newlines Should newlines be printed or no.
     * @param encoding The encoding/charset.
     * @param printEncoding An attribute specifying if the encoding should be printed.
     * @param printDeclaration An attribute specifying if the XML declaration should be printed.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(File file, String indent, boolean newlines,
            String encoding, boolean printEncoding, boolean printDeclaration)
            throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(file, elem, getPublicId(), getSystemId(), new Outputter(indent, newlines, encoding, printEncoding, printDeclaration));
    }

    /**
     * Marshal the Document object to a file.
     *
     * @param file The file to marshal to.
     * @param outputter The specified Outputter object used for marshalling.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(File file, Outputter outputter) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(file, elem, getPublicId(), getSystemId(), outputter);
    }

    /**
     * Marshal the Document object to a Writer.
     * The produced XML data is pretty formatted.
     *
     * @param writer The Writer to marshal to.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(Writer writer) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(writer, elem, getPublicId(), getSystemId(), _outputter);
    }

    /**
     * Marshal the Document object to a Writer.
     * The produced XML data is pretty formatted, using the specified indent string.
     *
     * @param writer The Writer to marshal to.
     * @param indent The specified indent string.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(Writer writer, String indent) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(writer, elem, getPublicId(), getSystemId(), new Outputter(indent));
    }

    /**
     * Marshal the Document object to a Writer.
     * The produced XML data is pretty formatted, using the specified indent string.
     * The encoding parameter will be used as the encoding/charset.
     *
     * @param writer The Writer to marshal to.
     * @param indent The specified indent string.
     * @param encoding The encoding/charset.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(Writer writer, String indent, String encoding) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(writer, elem, getPublicId(), getSystemId(), new Outputter(indent, encoding));
    }

    /**
     * Marshal the Document object to a Writer.
     *
     * @param writer The Writer to marshal to.
     * @param indent The specified indent string.
     * @param newlines Should newlines be printed or no.
     * @param encoding The encoding/charset.
     * @param printEncoding An attribute specifying if the encoding should be printed.
     * @param printDeclaration An attribute specifying if the XML declaration should be printed.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(Writer writer, String indent, boolean newlines,
            String encoding, boolean printEncoding, boolean printDeclaration)
            throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(writer, elem, getPublicId(), getSystemId(), new Outputter(indent, newlines, encoding, printEncoding, printDeclaration));
    }

    /**
     * Marshal the Document object to a Writer.
     *
     * @param writer The Writer to marshal to.
     * @param outputter The specified Outputter object used for marshalling.
     * @exception IOException Thrown if there is an IO error writing the document.
     */
    public void marshal(Writer writer, Outputter outputter) throws IOException {
        Element elem = marshal();
        XmlUtil.writeDocument(writer, elem, getPublicId(), getSystemId(), outputter);
    }

    // -----------------------------------------------------
    // Unmarshaling framework methods
    // -----------------------------------------------------


    /**
     * Create a Document object by unmarshaling the XML data from the specified InputStream
     * using an external SAX Parser.
     *
     * @param in The InputStream used to read the XML data.
     * @param saxParserClass The SAX parser to use.
     * @param validation Does the parser need to use a DTD (ValidationHandler) or not.
     * @param entityResolver The EntityResolver object used by the SAX parser.
     * @param dtdHandler The DTDHandler object used by the SAX Parser.
     * @param errorHandler A centralized error handler.
     * @return The resulting Document object.
     */
    public static Document unmarshal(InputStream in, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler) {
        // unmarshal(Element) returns null for a null element, so every unmarshal overload yields
        // null rather than an empty Document when no root element comes back.
        Element elem = XmlUtil.getDocRootElement(in, saxParserClass, validation, entityResolver, dtdHandler, errorHandler);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling the XML data from the specified InputStream
     * using an external DOM Parser.
     *
     * @param in The InputStream used to read the XML data.
     * @param domParserClass the DOM parser to use.
     * @param validation do we need to use a DTD or not.
     * @return The resulting Document object.
     */
    public static Document unmarshal(InputStream in, String domParserClass, boolean validation) throws DOMAdapterNotFoundException {
        // Unlike the SAX overloads, this one declares DOMAdapterNotFoundException for the named
        // DOM parser class.
        Element elem = XmlUtil.getDocRootElement(in, domParserClass, validation);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling data from the specified InputStream,
     * using the default SAX Parser.
     *
     * @param in The InputStream used to read the XML data.
     * @return The resulting Document object.
     */
    public static Document unmarshal(InputStream in) {
        return Document.unmarshal(XmlUtil.getDocRootElement(in));
    }

    /**
     * Create a Document object by unmarshaling data from the specified file
     * using an external SAX Parser.
     *
     * @param file The File to read the XML data from.
     * @param saxParserClass The SAX parser to use.
     * @param validation Does the parser need to use a DTD (ValidationHandler) or not.
     * @param entityResolver The EntityResolver object used by the SAX parser.
     * @param dtdHandler The DTDHandler object used by the SAX Parser.
     * @param errorHandler A centralized error handler.
     * @return The resulting Document object.
     */
    public static Document unmarshal(File file, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement(file, saxParserClass, validation, entityResolver, dtdHandler, errorHandler);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling data from the specified file
     * using an external DOM Parser.
     *
     * @param file The file to read the XML data from.
     * @param domParserClass the DOM parser to use.
     * @param validation do we need to use a DTD or not.
     * @return The resulting Document object.
     */
    public static Document unmarshal(File file, String domParserClass, boolean validation) throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement(file, domParserClass, validation);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling data from the specified File,
     * using the default SAX Parser.
     *
     * @param file The File to read the XML data from.
     * @return The resulting Document object.
     */
    public static Document unmarshal(File file) {
        return Document.unmarshal(XmlUtil.getDocRootElement(file));
    }

    /**
     *  Create a Document object by unmarshaling the XML data from the specified file  
     *  using an external SAX Parser.
     * 
     *  @param fileName The file to read the XML data from.
     *  @param saxParserClass The SAX parser to use.
     *  @param validation Does the parser need to use a DTD (ValidationHandler) or not.
     *  @param entityResolver The EntityResolver object used by the SAX parser.
     *  @param dtdHandler The DTDHandler object used by the SAX Parser.
     *  @param errorHandler A centralized error handler.
     *  @return The resulting Document object.
     */
    public static Document unmarshal(String fileName, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement(fileName, saxParserClass, validation, entityResolver, dtdHandler, errorHandler);
        return Document.unmarshal(elem);
    }

    /**
     *  Create a Document object by unmarshaling the XML data from the specified file
     *  using an external DOM Parser.
     * 
     *  @param fileName The file to read the XML data from.
     *  @param domParserClass the DOM parser to use.
     *  @param validation do we need to use a DTD or not.
     *  @return The resulting Document object.
     */
    public static Document unmarshal(String fileName, String domParserClass, boolean validation) throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement(fileName, domParserClass, validation);
        return Document.unmarshal(elem);
    }

    /**
     *  Create a Document object by unmarshaling data from the specified file  
     *  using the default SAX Parser.
     * 
     *  @param fileName The file to read the XML data from.
     *  @return The resulting Document object.
     */
    public static Document unmarshal(String fileName) {
        return Document.unmarshal(XmlUtil.getDocRootElement(fileName));
    }

    /**
     * Create a Document object by unmarshaling data from the specified URL
     * using an external SAX Parser.
     *
     * @param url The URL to get the XML data from.
     * @param saxParserClass The SAX parser to use.
     * @param validation Does the parser need to use a DTD (ValidationHandler) or not.
     * @param entityResolver The EntityResolver object used by the SAX parser.
     * @param dtdHandler The DTDHandler object used by the SAX Parser.
     * @param errorHandler A centralized error handler.
     * @return The resulting Document object.
     */
    public static Document unmarshal(URL url, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement(url, saxParserClass, validation, entityResolver, dtdHandler, errorHandler);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling data from the specified URL
     * using an external DOM Parser.
     *
     * @param url The URL to get the XML data from.
     * @param domParserClass the DOM parser to use.
     * @param validation do we need to use a DTD or not.
     * @return The resulting Document object.
     */
    public static Document unmarshal(URL url, String domParserClass, boolean validation) throws DOMAdapterNotFoundException {
        Element elem = XmlUtil.getDocRootElement(url, domParserClass, validation);
        return Document.unmarshal(elem);
    }

    /**
     * Create a Document object by unmarshaling data from the specified URL,
     * using the default SAX Parser.
     *
     * @param url The URL to get the XML data from.
     * @return The resulting Document object.
     */
    public static Document unmarshal(URL url) {
        return Document.unmarshal(XmlUtil.getDocRootElement(url));
    }

    /**
     *  Create a Document object by unmarshaling the XML data from the specified Reader
     *  using an external SAX Parser.
     * 
     *  @param reader The Reader used to read the XML data.
     *  @param saxParserClass The SAX parser to use.
     *  @param validation Does the parser need to use a DTD (ValidationHandler) or not.
     *  @param entityResolver The EntityResolver object used by the SAX parser.
     *  @param dtdHandler The DTDHandler object used by the SAX Parser.
     *  @param errorHandler A centralized error handler.
     *  @return The resulting Document object.
     */
    public static Document unmarshal(Reader reader, String saxParserClass, boolean validation, EntityResolver entityResolver, DTDHandler dtdHandler, ErrorHandler errorHandler) {
        Element elem = XmlUtil.getDocRootElement(reader, saxParserClass, validation, entityResolver, dtdHandler, errorHandler);
        return Document.unmarshal(elem);
    }

    /**
     *  Create a Document object by unmarshaling data from the specified Reader
     *  using the default SAX Parser.
     * 
     *  @param reader The Reader used to read the XML data.
     *  @return The resulting Document object.
     */
    public static Document unmarshal(Reader reader) {
        return Document.unmarshal(XmlUtil.getDocRootElement(reader));
    }

    // -----------------------------------------------------
    // Marshaling configuration methods
    // -----------------------------------------------------

    /**
     * Set the internal Outputter object used during marshaling.
     * Use this method to set a very customized marshaling behaviour.
     *
     * @param outputter The Outputter to set.
     */
    public void _setOutputter(Outputter outputter) {
        // Replaces the stored Outputter entirely, so settings made earlier through _setIndent and
        // the other _set* methods are lost.
        _outputter = outputter;
    }

    /**
     * Get the internal Outputter object used during marshaling.
     *
     * @return The internal Outputter.
     */
    public Outputter _getOutputter() {
        return _outputter;
    }

    /**
     * Set the indent string that will be used during marshaling.
     * The internal Outputter will be created with default values.
     *
     * @param indent The indent string.
     */
    public void _setIndent(String indent) {
        // The Outputter is created on first use, so these setters can be called in any order and
        // all build on the same instance. They affect only the marshal overloads that take no
        // formatting arguments.
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setIndent(indent);
    }

    /**
     * Set the indent length that will be used during marshaling.
     *
     * @param indentSize The indent size.
     */
    public void _setIndentSize(int indentSize) {
        if (_outputter == null) _outputter = new Outputter();
        // Same shared Outputter as _setIndent. Whether size or string wins when both are set is up
        // to Outputter.
        _outputter.setIndentSize(indentSize);
    }

    /**
     * Set if the marshaling should produce newlines or should be all on a single line.
     *
     * @param newlines Should newlines be printed.
     */
    public void _setNewlines(boolean newlines) {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setNewlines(newlines);
    }

    /**
     * Set the marshaling encoding/charset.
     *
     * @param encoding the encoding/charset.
     */
    public void _setEncoding(String encoding) {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setEncoding(encoding);
    }

    /**
     * Set if the encoding should be printed in the marshaled XML data.
     *
     * @param printEncoding Should the encoding be printed in the XML data.
     */
    public void _setPrintEncoding(boolean printEncoding) {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setPrintEncoding(printEncoding);
    }

    /**
     * Set if the XML declaration should be printed in the marshaled XML data.
     *
     * @param printXMLDeclaration Should the XML declaration be printed.
     */
    public void _setPrintXMLDeclaration(boolean printXMLDeclaration) {
        if (_outputter == null) _outputter = new Outputter();
        _outputter.setPrintXMLDeclaration(printXMLDeclaration);
    }
    
    //</editor-fold>
    
    // -----------------------------------------------------
    // Helper Methods
    // -----------------------------------------------------
    
    
    public String getPublicId() {
        // Passed to writeDocument by every marshal overload. unmarshal never sets it, so a parsed
        // document keeps the empty default.
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
// <editor-fold defaultstate="collapsed" desc=" XML ">
    
    // -----------------------------------------------------
    // XML representation methods
    // -----------------------------------------------------

     /**
     * Marshal the Document object to an Element.
     *
     * @return The marshaled element.
     */
    public Element marshal() {
        
        // The element name comes from get_TagName(), that is from the static _tagName. Changing
        // that field renames the element for every instance.
        Element elem = new Element(get_TagName());
        
        // Output order is each block's leading comments, then the block element, repeated per
        // block, with the bottom comments after the last block. This mirrors how unmarshal gathers
        // comments.
        for (Iterator it1 = _objBlock.iterator(); it1.hasNext(); ) {
            Block obj = (Block)it1.next();
            // Null entries produce neither comments nor an element.
            if (obj != null) {
                elem.addComment(obj._marshalCommentList());
                elem.addContent(obj.marshal());
            }
        }
        elem.addComment(_marshalBottomCommentList());
        
        return elem;
    }
    
    /**
     * Create a Document object by unmarshaling data from the specified Element.
     *
     * @param elem The Element used to read the XML data.
     * @return The resulting Document object.
     */
    public static Document unmarshal(Element elem) {
        
        // The root element's name is not checked. Any element is read as a document, and only its
        // "block" children are kept.
        if (elem == null) return null;
        
        Document __objDocument= new Document();
        
        // Null means no comments are pending since the last element. The list is created only when
        // a comment appears, and 2 is just its starting capacity.
        ArrayList  __comments = null;
        // Comments collect until the next element. A Block takes all of them as its leading
        // comments, and comments left after the last element become the bottom comments. For
        // example, <!--a--><block/><!--b--><x/><!--c--> gives "a" to the block, drops "b" and
        // keeps "c" as a bottom comment.
        for (Iterator it = elem.getChildObjects().iterator(); it.hasNext(); ) {
            Object __obj = it.next();
            if (__obj instanceof Comment) {
                if (__comments == null) __comments = new ArrayList(2);
                __comments.add(__obj);
            }
            else if (__obj instanceof Element) {
                Element __e = (Element)__obj;
                String __name = __e.getName();

                // Children with any other name are skipped without error.
                if (__name.equals(Block._tagName)) {
                    Block __objBlock = Block.unmarshal(__e);
                    // The block is added before its comments are attached. Its parent is this new
                    // document.
                    __objDocument.addBlock(__objBlock);
                    __objBlock._unmarshalCommentList(__comments);
                }

                // Reset after every element, Block or not, so comments in front of a skipped
                // element are discarded with it.
                __comments = null;    
            }
        }

        // May pass null when nothing follows the last element.
        __objDocument._unmarshalBottomCommentList(__comments);

        return __objDocument;
    }

// </editor-fold>
    
    // -----------------------------------------------------
    // Validation methods
    // -----------------------------------------------------


    /**
     * Validate the Document object.
     *
     * @param firstError Exit validation on first error or not.
     * @return Return null if the object is valid, or an ErrorList of the validation errors.
     */
    public ErrorList validate(boolean firstError) {
        
        ErrorList errors = new ErrorList();
        
        // An empty list is reported as a single ElementError that names the Block class, meaning
        // at least one block is required.
        if (_objBlock.size() == 0) { 
            // The Class object is loaded by name on the first empty-document error and then reused
            // from the static blockClass field.
            errors.add(new ElementError(this,
                    blockClass == null ? // Block class is loaded once and cached
                    blockClass = loadClass("dallalix.ocr.model.doc.Block") :
                    blockClass));
            // With firstError the missing-block error is returned at once. Without it, validation
            // ends here too, because there are no blocks to check.
            if (firstError) return errors;
        }
        else {
            for (Iterator it1 = _objBlock.iterator(); it1.hasNext(); ) {
                Block obj = (Block)it1.next();
                if (obj != null) {
                    // Each non-null block is validated in list order, and its errors are added to
                    // the shared list.
                    errors.add(obj.validate(firstError));
                    // With firstError, stops at the first block that leaves the list non-empty, so
                    // later blocks are not checked.
                    if (firstError && errors.size() > 0) return errors;
                }
            }
        }
        
        // Returns null, not an empty ErrorList, when valid, so callers must test for null.
        return errors.size() == 0 ? null : errors;
    }
    
    // -----------------------------------------------------
    // Introspection methods
    // -----------------------------------------------------
    
    /**
     * Get the list of children XmlObject objects.
     *
     * @return The List that holds the children XmlObject objects.
     */
    public List _getChildren() {
        // A fresh list each call. It holds at most one entry, the block list itself as a single
        // element, not the blocks one by one.
        List children = new ArrayList();
        
        if (_objBlock != null && _objBlock.size() > 0) {
            children.add(_objBlock);
        }
        
        return children;
    }
    
    /**
     * Get the tag name.
     *
     * @return The tag name.
     */
    public String get_TagName() {
        // Returns the shared static field, which is public and not final, so assigning it
        // elsewhere changes every instance.
        return _tagName;
    }

    // -----------------------------------------------------
    // Helper methods
    // -----------------------------------------------------
    
    /**
     * Used to load Class objects.
     */
    static Class loadClass(String className) {
        // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so validate needs
        // no throws clause. The failure still propagates, as an Error.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Cache for loadClass, filled lazily by validate. It stays null until the first empty-document
     * error.
     */
    static Class blockClass;
    
}
