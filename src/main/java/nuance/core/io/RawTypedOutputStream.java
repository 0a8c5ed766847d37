package nuance.core.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import nuance.core.util.KVSetStreamer;

import vcommerce.core.util.KVSet;

/**
 Extends <code>FilterOutputStream</code> to provide additional methods for writing
 application specific data types directly to the delegated <code>OutputStream</code>:

 <ul>
 <li><code>float</code> values
 <li><code>int</code> values
 <li><code>String</code> values
 <li><code>KVSet</code> values
 </ul>

 */

public class RawTypedOutputStream extends FilterOutputStream implements TypedOutputStreamInterface {

  /**
   * Creates a new stream with no underlying <code>OutputStream</code>; one can be set later with
   * <code>setOutputStream</code>.
   */
  public RawTypedOutputStream() {
    // out stays null until setOutputStream; writeInt and both string writers throw IOException
    // until then.
    super(null);
  }

  public RawTypedOutputStream(OutputStream out) {
    super(out);
  }

  /**
   * Defines the <code>OutputStream</code> to which writes requests are delegated.
   *
   * @param out the <code>OutputStream</code> to which writes requests are delegated.
   */
  public void setOutputStream(OutputStream out) {
    this.out = out;
  }

  // -----------------------------------------------------------------------------
  // TypedOutputStreamInterface methods
  // -----------------------------------------------------------------------------

  public void writeBoolean(Boolean b) throws IOException {
    // Stored as a four byte int, 1 or 0, which readBoolean reads back.
    writeInt(b.booleanValue() ? 1 : 0);
  }

  public void writeFloat(Float f) throws IOException {
    writeFlt(f.floatValue());
  }

  public void writeFlt(float f) throws IOException {
    writeInt(Float.floatToIntBits(f));
  }

  /**
   * Writes an integer value to the stream according to: 1st byte // 2nd byte // 3rd byte // 4th
   * byte Low Bit -----------------------> High Bit
   */
  public void writeInt(int i) throws IOException {
    int ndx;
    if (out == null) throw new IOException("OutputStream not specified");
    for (ndx = 0; ndx < 4; ndx++) {
      // Least significant byte first, mirroring readInt: 0x04030201 writes 0x01, 0x02, 0x03, 0x04.
      write(i >> (ndx * 8) & 255);
    }
  }

  public void writeInteger(Integer i) throws IOException {
    writeInt(i.intValue());
  }

  public void writeKVSet(KVSet kvs) throws IOException {
    KVSetStreamer.writeKVSet(kvs, this);
  }

  /**
   * Writes a <CODE>String</CODE> to the delegated <code>OutputStream</code> as its bytes
   * followed by a NULL terminator.
   *
   * @param s the <CODE>String</CODE> to write
   */
  public void writeString(String s) throws IOException {
    if (out == null) throw new IOException("OutputStream not specified");
    // A null String writes only the terminator and reads back as empty; s must hold no zero byte,
    // as readString stops at the first one.
    if (s != null)
      write(s.getBytes());
    write(0);
  }

  /**
   * Writes a <CODE>String</CODE> to the delegated <code>OutputStream</code> as a four byte
   * length followed by its bytes. Nothing is written for a null <CODE>String</CODE>.
   *
   * @param s the <CODE>String</CODE> to write
   */
  public void writeString2(String s) throws IOException {
    if (out == null) throw new IOException("OutputStream not specified");
    // For null nothing is written, not even a length, so readString2 must not be called for it.
    if (s != null) {
      byte[] ba = s.getBytes();
      // The length counts encoded bytes in the platform default charset, not chars.
      writeInt(ba.length);
      write(ba);
    }
  }

}
