/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): a party has hung up.
 */
package vcommerce.core.sc;

public class HungupEvent extends TelephonyEvent {
    private final String m_side;
    private final String m_reason;

    public HungupEvent(String side, String reason) {
        m_side = side;
        m_reason = reason;
    }

    public String getSide() {
        return m_side;
    }

    public String getReason() {
        return m_reason;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleHungup(this);
    }
}
