package nuance.core.io;

import java.io.IOException;

/**

 Interface supported by a class whose object can be written to an <code>OutputStream</code> and
 read from an <code>InputStream</code>.

 */
public interface Streamable {

  /**
   * Reads an instance of this class, and the data structures it contains, from the provided
   * <code>InputStream</code>.
   *
   * @throws IOException if a problem occurs during read operations.
   */
  void readSelf(TypedInputStreamInterface in) throws IOException;

  /**
   * Writes an instance of this class, and the data structures it contains, to the provided
   * <code>OutputStream</code>.
   *
   * @throws IOException if a problem occurs during write operations.
   */
  void writeSelf(TypedOutputStreamInterface out) throws IOException;
}
