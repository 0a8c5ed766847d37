/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): FatalException.
 */
package vcommerce.core.util;

public class FatalException extends SpeechChannelException {
    public FatalException(String message) {
        super(message);
    }

    public FatalException(String message, CoreStatus status, String details) {
        super(message, status, details);
    }

    protected String getExceptionName() {
        return "FatalException";
    }
}
