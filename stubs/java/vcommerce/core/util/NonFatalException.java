/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): NonFatalException.
 */
package vcommerce.core.util;

public class NonFatalException extends SpeechChannelException {
    public NonFatalException(String message) {
        super(message);
    }

    public NonFatalException(String message, CoreStatus status) {
        super(message, status);
    }

    public NonFatalException(String message, CoreStatus status, String details) {
        super(message, status, details);
    }

    protected String getExceptionName() {
        return "NonFatalException";
    }
}
