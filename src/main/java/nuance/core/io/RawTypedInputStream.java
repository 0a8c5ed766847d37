package nuance.core.io;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import nuance.core.util.KVSetStreamer;

import vcommerce.core.util.KVSet;

/**
 Extends <code>FilterInputStream</code> to provide additional methods for reading application
 specific data types directly from the delegated <code>InputStream</code>:

 <ul>
 <li><code>float</code>
 <li><code>int</code>
 <li><code>String</code>
 <li><code>KVSet</code>
 </ul>

 */

public class RawTypedInputStream extends FilterInputStream implements TypedInputStreamInterface {

  /**
   * Creates a new stream with no underlying <code>InputStream</code>; one can be set later with
   * <code>setInputStream</code>.
   */
  public RawTypedInputStream() {
    // in stays null until setInputStream; readInt and both string readers throw IOException until
    // then.
    super(null);
  }

  public RawTypedInputStream(InputStream in) {
    super(in);
  }

  // -----------------------------------------------------------------------------
  // TypedInputStreamInterface methods
  // -----------------------------------------------------------------------------

  public Boolean readBoolean() throws IOException {
    // Any nonzero int is true; writeBoolean only writes 1 or 0.
    return new Boolean(readInt() != 0);
  }

  public Float readFloat() throws IOException {
    return new Float(readFlt());
  }

  /**
   * Reads four bytes from the input stream and constructs a float value according to:
   * 1st byte // 2nd byte // 3rd byte // 4th byte Low Bit -----------------------> High Bit
   *
   * @throws EOSException if end-of-stream occurs before all four bytes are read.
   */
  public float readFlt() throws IOException {
    // Shares readInt's byte order, so the IEEE 754 bits arrive least significant byte first.
    return Float.intBitsToFloat(readInt());
  }

  /**
   * Reads four bytes from the input stream and constructs an integer value according to:
   * 1st byte // 2nd byte // 3rd byte // 4th byte Low Bit -----------------------> High Bit
   *
   * @throws EOSException if end-of-stream occurs before all four bytes are read.
   */
  public int readInt() throws IOException {
    // Bytes arrive least significant first: 0x01, 0x02, 0x03, 0x04 yield 0x04030201.
    int r = 0, b, ndx = 0;
    if (in == null) throw new IOException("InputStream not specified");
    for (ndx = 0; ndx < 4; ndx++) {
      // A negative read is end of stream; ndx tells how many of the four bytes arrived.
      if ((b = read()) < 0)
        throw new EOSException(4, ndx);
      r |= (b & 255) << (ndx * 8);
    }
    return r;
  }

  public Integer readInteger() throws IOException {
    return new Integer(readInt());
  }

  public KVSet readKVSet() throws IOException {
    return KVSetStreamer.newKVSet(this);
  }

  /**
   * Reads NULL-terminated String data from the input stream.
   */
  public String readString() throws IOException {
    int b;
    if (in == null)
      throw new IOException("InputStream not specified");
    Vector<Byte> tempBytes = new Vector<Byte>();
    // The zero terminator is consumed but not kept; a zero first byte yields an empty String.
    while ((b = read()) != 0) {
      if (b < 0)
        throw new EOSException("read string");
      tempBytes.addElement(new Byte((byte) b));
    }
    int n = tempBytes.size();
    byte[] bytes = new byte[n];
    for (int i = 0; i < n; i++) {
      bytes[i] = tempBytes.elementAt(i).byteValue();
    }
    // Decoded with the platform default charset, as writeString encodes.
    return new String(bytes);
  }

  /**
   * Reads String data from the input stream. The first four bytes give the number of bytes
   * length of the String.
   */
  public String readString2() throws IOException {
    int b, l, rl;
    if (in == null)
      throw new IOException("InputStream not specified");
    l = readInt();
    if (l < 0)
      throw new IOException("invalid String length " + l);
    // Buffers are capped at 8192 bytes, so a large length prefix does not allocate its full size
    // up front; a length of 0 skips the loop and returns an empty String.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(l, 8192));
    byte[] chunk = new byte[Math.min(l, 8192)];
    b = 0;
    while (l > 0) {
      rl = read(chunk, 0, Math.min(l, chunk.length));
      // read may return fewer bytes than asked, so the loop repeats; zero or end of stream ends it
      // with b bytes read.
      if (rl <= 0)
        throw new IOException("read String from InputStream failed after " + b + " bytes");
      bytes.write(chunk, 0, rl);
      b += rl;
      l -= rl;
    }
    return new String(bytes.toByteArray());
  }

  /**
   * Defines the <code>InputStream</code> to which reads requests are delegated.
   *
   * @param in the <code>InputStream</code> to which reads requests are delegated.
   */
  public void setInputStream(InputStream in) {
    this.in = in;
  }

}
