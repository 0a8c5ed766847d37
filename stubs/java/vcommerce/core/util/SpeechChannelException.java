/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the base of the
 * speech channel's exceptions: where it happened, a status and details.
 */
package vcommerce.core.util;

public class SpeechChannelException extends Exception {
    private final String m_where;
    private final CoreStatus m_status;
    private String m_details;

    public SpeechChannelException() {
        this("", CoreStatus.ERROR, "");
    }

    public SpeechChannelException(String message) {
        this(message, CoreStatus.ERROR, "");
    }

    public SpeechChannelException(String message, CoreStatus status) {
        this(message, status, "");
    }

    public SpeechChannelException(String message, CoreStatus status, String details) {
        m_where = message == null ? "" : message;
        m_status = status;
        m_details = details == null ? "" : details;
    }

    public CoreStatus getStatus() {
        return m_status;
    }

    /** Where it happened, the status and the details, on one line. */
    public String getConciseMessage() {
        return m_where + ": " + m_status + (m_details.isEmpty() ? "" : " " + m_details);
    }

    public String getMessage() {
        return getExceptionName() + " in " + getConciseMessage();
    }

    protected String getExceptionName() {
        return "SpeechChannelException";
    }

    void setDetails(String details) {
        m_details = details == null ? "" : details;
    }
}
