package nuance.core.util;

import java.io.IOException;
import java.util.Vector;

import nuance.core.io.TypedInputStreamInterface;
import nuance.core.io.TypedOutputStreamInterface;

import vcommerce.core.util.KVSet;

/**
 *  ObjectReaderWriter is a collection of generic methods used for
 *  reading and writing objects into streams.
 *
 *
 **/

class ObjectReaderWriter
{

  // DETERMINETYPEOFVECTOR -- returns INT_VAL, if all the
  // items in the vector are Java Integers, or BOOL_VAL if they're all
  // Java Booleans, or FLOAT_VAL if they're all Java Floats, or STRING_VAL if
  // they're all Java Strings, or KVSET_VAL if they're all KVSets, or else
  // OBJECT_VAL. If vec is of length zero, it returns INT_VAL.

  private static int
  determineTypeOfVector(Vector vec) throws IOException
  {
    // An empty vector is reported as INT_VAL, so its header still carries a concrete element
    // type.
    if (vec.size() <= 0)
      {
	return KVSetStreamType.INT_VAL;
      }

    // See if all elements are the same type; if not bail out right away.
    Class typ = vec.elementAt(0).getClass();
    // The exact class must match, so subclasses of the first element's class count as mixed.
    for (int i = 1; i < vec.size(); i++)
      {
	if (vec.elementAt(i).getClass() != typ)
	  {
	    return KVSetStreamType.OBJECT_VAL;
	  }
      }

    Object elt0 = vec.elementAt(0);
    if (elt0 instanceof Integer)
      {
	return KVSetStreamType.INT_VAL;
      }
    else if (elt0 instanceof Float)
      {
	return KVSetStreamType.FLOAT_VAL;
      }
    else if (elt0 instanceof Boolean)
      {
	return KVSetStreamType.BOOL_VAL;
      }
    else if (elt0 instanceof String)
      {
	return KVSetStreamType.STRING_VAL;
      }
    else if (elt0 instanceof KVSet)
      {
	return KVSetStreamType.KVSET_VAL;
      }
    else
      {
	// Reached for unsupported element types, including a vector whose elements are all Vectors.
	// Nested vectors can only be written inside a mixed vector.
	throw new IOException("Vector contains elements of type "
			      + elt0.getClass().getName());
      }
    
  } // End of determineTypeOfVector.

  /**
   *  READOBJECTUNKNOWNTYPE -- Reads the next entry from the input
   *  stream, which is assumed to be an array item with an integral or
   *  KVSet value or else a trivial object. If the latter this returns
   *  the Java objectized version of that; if the former, it returns a
   *  Vector whose elements are the objectized versions of the items of
   *  the array. <em> Does not check for a key (it's supposed to be
   *  ignored in an array item)! </em>
   **/

  public static Object
  readObjectUnknownType(TypedInputStreamInterface is) throws IOException
  {

    int entry_attributes = is.readInt();

    // IS_ARRAY flags an array entry. Without it, the word is the attribute of one scalar or
    // KVSet.
    if ((entry_attributes & KVSetStreamType.IS_ARRAY) == 0)
      {
	// It's a single item, not an array.
	return readSingleObjectKnownType(entry_attributes, is);
      }
    else
      {
	// It's an array. Set up to take the elements.
	Vector arr_objects = new Vector();
	int arr_length = is.readInt();

	// read arrays too
	for (int i = 0; i < arr_length; i++)
          {
            // A uniform array has one header for all elements, so each element is read with the
            // outer attributes. A mixed array (OBJECT_VAL) gives every element its own header.
            if ((entry_attributes & KVSetStreamType.OBJECT_VAL) == 0)
              arr_objects.addElement(readSingleObjectKnownType
				     (entry_attributes, is));
            else
              arr_objects.addElement(readObjectUnknownType(is));
          }

	return arr_objects;
      }

  } // End of readObjectUnknownType.

  /**
   *  READSINGLEOBJECTKNOWNTYPE -- Reads an object from a binary input
   *  stream, assuming an entry-attributes word which was already
   *  digested. If the attribute indicates that the object is of Boolean,
   *  Integer, Float or String type, an object of that type is read from
   *  the input stream and returned; if the attribute indicates that
   *  the object is of KVSet type, a KVSet is read and returned. If other
   *  attribute values than these are seen, or if any errors occur, an
   *  IOException is thrown.
   **/ 

  public static Object
  readSingleObjectKnownType(int entry_attributes,
			    TypedInputStreamInterface is) throws IOException
  {
    // The order of the bit tests matters only if several type bits are set; the first match wins.
    if ((entry_attributes & KVSetStreamType.BOOL_VAL) != 0)
      {
	return is.readBoolean();
      }
    else if ((entry_attributes & KVSetStreamType.INT_VAL) != 0)
      {
	return is.readInteger();
      }
    else if ((entry_attributes & KVSetStreamType.FLOAT_VAL) != 0)
      {
	return is.readFloat();
      }
    else if ((entry_attributes & KVSetStreamType.STRING_VAL) != 0)
      {
	return is.readString2();
      }
    else if ((entry_attributes & KVSetStreamType.KVSET_VAL) != 0)
      {
	return is.readKVSet();
      }
    else
      {
	throw new IOException("bad KVSet entry attribute 0x"
			      + Integer.toHexString(entry_attributes));
      }

  } // End of readSingleObjectKnownType.

  /**
   *  WRITEOBJECT -- writes an object to a binary output stream.
   **/

  public static void writeObject(Object value, TypedOutputStreamInterface ostr)
  throws IOException
  {
    if (value instanceof Vector)
      {
	Vector vec = (Vector) value;
	int typ = determineTypeOfVector(vec);
	// Example: a Vector of two Floats writes 0x48000000, then 2, then two bare floats. A mixed [1,
	// "a"] writes 0x0A000000, then 2, then each element with its own header.
	ostr.writeInt(typ | KVSetStreamType.IS_ARRAY);
	ostr.writeInt(vec.size());
	for (int i = 0; i < vec.size(); i++)
	  {
	    if (typ == KVSetStreamType.OBJECT_VAL)
	      {
                // use an indirect field writer
		writeObject(vec.elementAt(i), ostr);
              }
            else
              {
                // use direct field writer
                writeSingleObject(vec.elementAt(i), false, ostr);
              }
          } // end for each array element
      } // end if Vector
    else // non-Vector
      {
        // use direct field writer
        writeSingleObject(value, true, ostr);
      }
  } // end of writeObject
    
  /**
   *  WRITESINGLEOBJECT -- writes a simple object (or something which
   *  when written simply, such as a KVSet) to the specified binary output
   *  stream, ostr. The simple written object is preceded by an
   *  entry-attributes word naming its type only if write_entry_attributes
   *  is true. If value is neither an Integer, Boolean, Float, String nor
   *  KVSet, an IOException is thrown.
   **/

  public static void writeSingleObject(Object value,
				       boolean write_entry_attributes,
				       TypedOutputStreamInterface ostr)
       throws IOException
  {
    if (value instanceof Integer) {
      Integer ivalue = (Integer)value;
      if (write_entry_attributes) {
        ostr.writeInt(KVSetStreamType.INT_VAL);
      }
      ostr.writeInteger(ivalue);
    }
    else if (value instanceof Boolean) {
      Boolean bval = (Boolean)value;
      if (write_entry_attributes) {
        ostr.writeInt(KVSetStreamType.BOOL_VAL);
      }
      ostr.writeBoolean(bval);
    }
    else if (value instanceof Float) {
      Float fval = (Float)value;
      if (write_entry_attributes) {
        ostr.writeInt(KVSetStreamType.FLOAT_VAL);
      }
      ostr.writeFloat(fval);
    }
    else if (value instanceof String) {
      String svalue = (String)value;
      if (write_entry_attributes) {
        ostr.writeInt(KVSetStreamType.STRING_VAL);
      }
      ostr.writeString2(svalue);
    }
    else if (value instanceof KVSet) {
      KVSet kvalue = (KVSet)value;
      if (write_entry_attributes) {
        ostr.writeInt(KVSetStreamType.KVSET_VAL);
      }
      ostr.writeKVSet(kvalue);
    }
    else {
      // A null value fails here with NullPointerException from getClass, not IOException.
      throw new IOException("writeSingleObject: Can't write KVSet entry"
			    + " value of type "
			    + value.getClass().getName());
    }
  } // End of writeSingleObject.

} // end of ObjectReaderWriter

// end of file ObjectReaderWriter.java
