/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the caller started
 * to speak.
 */
package vcommerce.core.sc;

public class StartOfSpeechEvent extends SpeechChannelEvent {
    private final float m_safeOffset;
    private final float m_actualOffset;

    public StartOfSpeechEvent(float safeOffset, float actualOffset) {
        m_safeOffset = safeOffset;
        m_actualOffset = actualOffset;
    }

    public float getSafeOffset() {
        return m_safeOffset;
    }

    public float getActualOffset() {
        return m_actualOffset;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleStartOfSpeech(this);
    }
}
