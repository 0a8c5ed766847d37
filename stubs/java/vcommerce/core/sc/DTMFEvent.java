/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): keys were pressed.
 */
package vcommerce.core.sc;

public class DTMFEvent extends TelephonyEvent {
    private final String m_tones;

    public DTMFEvent(String tones) {
        m_tones = tones;
    }

    public String getTones() {
        return m_tones;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleDTMF(this);
    }
}
