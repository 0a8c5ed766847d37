package nuance.core.io;

import java.io.IOException;

/**
 Exception thrown when end of stream is encountered while reading data from an
 <code>InputStream</code>.
 */
public class EOSException extends IOException {

  /**
   * Records how many of the requested bytes arrived before the stream ended, as readInt reports.
   */
  EOSException(int requested, int read) {
    super("End of stream reached (request " + requested + " bytes, read " + read + " bytes)");
  }

  EOSException(String action) {
    super("End of stream reached (" + action + ")");
  }

  EOSException() {
    super("End of stream reached");
  }

}
