package nuance.core.io;

import java.io.IOException;

import vcommerce.core.util.KVSet;

/**
 Interface used to read application specific data types directly from the delegated
 <code>InputStream</code>.

 */
public interface TypedInputStreamInterface {
  /**
   * Each read must consume exactly what the matching TypedOutputStreamInterface write produced, in
   * the same order.
   */
  Boolean readBoolean() throws IOException;

  Float readFloat() throws IOException;

  float readFlt() throws IOException;

  int readInt() throws IOException;

  Integer readInteger() throws IOException;

  KVSet readKVSet() throws IOException;

  String readString() throws IOException;

  String readString2() throws IOException;
}
