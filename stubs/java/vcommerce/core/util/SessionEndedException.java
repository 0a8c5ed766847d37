/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): SessionEndedException.
 */
package vcommerce.core.util;

public class SessionEndedException extends SpeechChannelException {
    public SessionEndedException(String message, CoreStatus status, String details) {
        super(message, status, details);
    }

    protected String getExceptionName() {
        return "SessionEndedException";
    }
}
