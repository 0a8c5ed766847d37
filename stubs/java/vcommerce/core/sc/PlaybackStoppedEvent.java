/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): playback has
 * stopped, with the reason and the keys that stopped it.
 */
package vcommerce.core.sc;

public class PlaybackStoppedEvent extends SpeechChannelEvent {
    private final String m_reason;
    private final String m_detectedTones;

    public PlaybackStoppedEvent(String reason, String detectedTones) {
        m_reason = reason;
        m_detectedTones = detectedTones;
    }

    public String getReason() {
        return m_reason;
    }

    public String getDetectedTones() {
        return m_detectedTones;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handlePlaybackStopped(this);
    }
}
