/*
 * Configuration error type that forwards message, status and details unchanged to
 * SpeechChannelException and reports its own name through getExceptionName.
 */
package nuance.core.util;

import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.SpeechChannelException;

public class NuanceConfigException extends SpeechChannelException {
  public NuanceConfigException() {
  }
  
  public NuanceConfigException(String message) {
    super(message);
  }

  public NuanceConfigException(String message,CoreStatus status) {
    super(message,status);
  }

  public NuanceConfigException(String message,CoreStatus status,String details) {
    super(message,status,details);
  }

  protected String getExceptionName() {
    return "NuanceConfigException";
  }
}
