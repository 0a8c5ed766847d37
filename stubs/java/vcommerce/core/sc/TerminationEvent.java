/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the speech
 * channel has ended.
 */
package vcommerce.core.sc;

public class TerminationEvent extends SpeechChannelEvent {
    private final String m_reason;

    public TerminationEvent(String reason) {
        m_reason = reason;
    }

    public String getReason() {
        return m_reason;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleTermination(this);
    }
}
