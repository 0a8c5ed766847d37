/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the exception of an
 * operation that an abort stopped; its details are the reason given with the abort.
 */
package vcommerce.core.util;

public class AbortException extends SpeechChannelException {
    public AbortException(String message, String reason) {
        super(message, CoreStatus.ABORTED, reason);
    }

    public void setReason(String reason) {
        setDetails(reason);
    }

    protected String getExceptionName() {
        return "AbortException";
    }
}
