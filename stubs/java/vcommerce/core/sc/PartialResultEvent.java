/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): a partial
 * recognition result.
 */
package vcommerce.core.sc;

import vcommerce.core.util.RecResult;

public class PartialResultEvent extends SpeechChannelEvent {
    private final RecResult m_result;

    public PartialResultEvent(RecResult result) {
        m_result = result;
    }

    public RecResult getResult() {
        return m_result;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handlePartialResult(this);
    }
}
