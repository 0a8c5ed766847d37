/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): playback has started.
 */
package vcommerce.core.sc;

public class PlaybackStartedEvent extends SpeechChannelEvent {
    public PlaybackStartedEvent() {
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handlePlaybackStarted(this);
    }
}
