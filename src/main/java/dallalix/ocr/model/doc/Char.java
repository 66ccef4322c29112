package dallalix.ocr.model.doc;

import com.borland.xml.toolkit.Attribute;
import com.borland.xml.toolkit.Comment;
import com.borland.xml.toolkit.Element;
import com.borland.xml.toolkit.ErrorList;
import com.borland.xml.toolkit.XmlObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One char of the document tree. It carries a required name, two optional attributes and any
 * number of nested blocks. Each nested block can hold chars again.
 */
public class Char extends XmlObject
{
  public static String _tagName = "char";

  /**
   * Declared as required, yet it starts as an empty string. Validate below does not look at it.
   */
  public Attribute name = new Attribute("name", "CDATA", "REQUIRED", "");

  public Attribute type = new Attribute("type", "CDATA", "IMPLIED", "");

  public Attribute param1 = new Attribute("param1", "CDATA", "IMPLIED", "");

	protected ArrayList _objBlock = new ArrayList();
  public String getName()
  {
    return name.getValue();
  }

  public void setName(String value_)
  {
    name.setValue(value_);
  }

  public String getType()
  {
    return type.getValue();
  }

  public void setType(String value_)
  {
    type.setValue(value_);
  }

  public String getParam1()
  {
    return param1.getValue();
  }

  public void setParam1(String value_)
  {
    param1.setValue(value_);
  }

	public Block[] getBlock()
	{
		return(Block[])_objBlock.toArray(new Block[0]);
	}

	/**
	 * Set all Block elements
	 * @param objArray array of Block elements to set
	 */
	public void setBlock(Block[] objArray)
	{
		// Delete existing Block elements
		if((objArray == null) || (objArray.length == 0))
		 {
			_objBlock.clear();
			return;
 		}
		// Update list with new Block elements
		_objBlock = new ArrayList(Arrays.asList(objArray));
		// Set parent of each new element to this element
		for(int i = 0;i<objArray.length; i++)
		{
			if(objArray[i] != null) objArray[i]._setParent(this);
		}
 	}

	/**
	 * Returns the Block element at requested index
	 * @param index index
	 */
	public Block getBlock(int index)
 	{
		return(Block) _objBlock.get(index);
 	}

	/**
	 * Set an element at a particular index
	 * @param index index
	 * @param obj Block object
	 */
	public void setBlock(int index, Block obj)
	{
		// A null value removes the entry, and later blocks shift down by one index.
		if(obj == null)
		{
			removeBlock(index);
			return;
 		}
		_objBlock.set(index, obj);
		// Set parent of this element to current element
		obj._setParent(this);
 	}

	/**
	 * Returns number of Block elements in the current list
	 * @return number of Block elements in the current list
	 */
	public int getBlockCount()
	{
		return _objBlock.size();
 	}

	/**
	 *
	 * @return true if there is no Block element in the current list, else false
	 */
	public boolean isNoBlock()
	{
		return _objBlock.size() == 0;
 	}

	/**
	 *
	 * @return Immutable list of Block elements
	 */
	public List getBlockList()
	{
		return Collections.unmodifiableList(_objBlock);
 	}

	/**
	 * Adds a Block element to the current list
	 * @param obj Block element to add
	 * @return true if successful, else false (if Block is null)
	 */
	public boolean addBlock(Block obj)
	{
		if(obj == null)
		    return false;
		// Set parent of this element to current element
		obj._setParent(this);
		return _objBlock.add(obj);
	}

	/**
	 * Adds a collection of Block elements to the current list
	 * @param coBlock Collection of Block elements to add
	 * @return true if successful, else false (if collection is null or empty)
 	 */
	public boolean addBlock(Collection coBlock)
	{
		if(coBlock == null)
		  return false;
		Iterator it = coBlock.iterator();
		while(it.hasNext())
		{
			Object obj = it.next();
			// Only XmlObject entries get this char as parent, but addAll below adds every entry,
			// nulls included. Marshal and validate skip nulls.
			if((obj != null) && (obj instanceof XmlObject))
			{
				// Set parent of this element to current element
				((XmlObject)obj)._setParent(this);
			}
		}
		return _objBlock.addAll(coBlock);
 	}

	/**
	 * Remove Block element at a particular index
	 * @param index index
	 * @return removed Block element
	 */
	public Block removeBlock(int index)
 	{
		return(Block) _objBlock.remove(index);
 	}

	/**
	 * Remove an element from the current list
	 * @param obj Block element to remove
	 * @return true if successful, else false (if null or collection does not contain Block element)
	 */
	public boolean removeBlock(Block obj)
	{
		return _objBlock.remove(obj);
 	}

	/**
	 * Clears the list of Block elements
	 */
	public void clearBlockList()
	{
		_objBlock.clear();
 	}

	/**
	 * Method marshal.
	 * @return Element
	 */
	public Element marshal()
	{
		Element elem = new Element(get_TagName());
		Iterator it = null;
		elem.addAttribute(name.marshal());
		elem.addAttribute(type.marshal());
		elem.addAttribute(param1.marshal());
		{
			it = _objBlock.iterator();
			while(it.hasNext())
			{
				Block obj = (Block)it.next();
				if(obj != null)
				{
					// Each block's leading comments come right before its element, matching how
					// unmarshal collects them.
					elem.addComment(obj._marshalCommentList());
          elem.addContent(obj.marshal());
        }
			}

		}
		elem.addComment(_marshalBottomCommentList());
   	return elem;
	}

	/**
	 * Method unmarshal.
	 * @param elem
	 * @return Char
	 */
	public static Char unmarshal(Element elem)
	{
		if (elem == null) return null;
		Iterator it = null;
		Char __objChar = new Char();
		if (__objChar != null)
		{
			__objChar.name.setValue(elem.getAttribute("name"));
			__objChar.type.setValue(elem.getAttribute("type"));
			__objChar.param1.setValue(elem.getAttribute("param1"));
		}
    ArrayList __comments = null;
  	it = elem.getChildObjects().iterator();
		while (it.hasNext())
		{
			Object __obj = it.next();
			if (__obj instanceof Comment)
			{
			 	if (__comments == null)
        {
					__comments = new ArrayList(2);
        }
				__comments.add(__obj);
			}
			else if (__obj instanceof Element)
		  {
		  	final Element __e = (Element)__obj;
		  	String __name = __e.getName();
				// Only block children are read. Any other element is ignored, and the comments
				// before it are dropped at the reset below.
				if (__name.equals(Block._tagName ) )
				{
					Block __objBlock = Block.unmarshal(__e);
					__objChar.addBlock(__objBlock);
					__objBlock._unmarshalCommentList(__comments);
				}

        __comments = null;
			}

		}
		// Comments after the last element stay pending and become this char's bottom comments.
		__objChar._unmarshalBottomCommentList(__comments);
   	return __objChar;
	}

	/**
	 * Method validate.
	 * @param firstError stop at first error
	 * @return ErrorList
	 */
	public ErrorList validate(boolean firstError)
	{
		ErrorList errors = new ErrorList();
		Iterator it = null;
		{
			it = _objBlock.iterator();
			while(it.hasNext())
			{
				Block obj = (Block)it.next();
				if(obj != null)
				{
					errors.add(obj.validate(firstError));
          // With firstError set, the walk stops at the first nested block that reports an error.
          if (firstError && (errors.size() > 0)) return errors;
        }
			}

		}

   	// Null means no errors were found.
   	return (errors.size() == 0)?null:errors;
	}

	/**
	 * Returns child objects (sub objects) of this object
	 * @return child objects as a list
	 */
	public List _getChildren()
	{
		List children = new ArrayList();
		if(_objBlock != null && _objBlock.size() > 0)
		{
			// The block list itself is added as one child, and only when it is not empty.
			children.add(_objBlock);
		}
		return children;
	}

	/**
	 * Method get_TagName.
	 * @return String
	 */
	public String get_TagName()
	{
		return _tagName;
	}

}
