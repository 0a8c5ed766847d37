package nuance.core.io;

import java.io.IOException;

import vcommerce.core.util.KVSet;

/**
 Interface used to write application specific data types directly to the delegated
 <code>OutputStream</code>.

 */
public interface TypedOutputStreamInterface {
  /**
   * Values carry no type tags, so readers must make the matching reads in exactly the order of
   * these writes.
   */
  void writeBoolean(Boolean b) throws IOException;

  void writeFloat(Float f) throws IOException;

  void writeFlt(float f) throws IOException;

  void writeInt(int i) throws IOException;

  void writeInteger(Integer i) throws IOException;

  void writeKVSet(KVSet kvs) throws IOException;

  void writeString(String s) throws IOException;

  void writeString2(String s) throws IOException;
}
