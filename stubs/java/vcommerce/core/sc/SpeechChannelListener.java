/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): a listener of the
 * speech channel's and the telephony control's events, with an empty handler for each event
 * class; a listener overrides the handlers it wants.
 */
package vcommerce.core.sc;

public class SpeechChannelListener {
    public void handlePlaybackStarted(PlaybackStartedEvent e) {
    }

    public void handlePlaybackStopped(PlaybackStoppedEvent e) {
    }

    public void handleStartOfSpeech(StartOfSpeechEvent e) {
    }

    public void handleEndOfSpeech(EndOfSpeechEvent e) {
    }

    public void handlePartialResult(PartialResultEvent e) {
    }

    public void handleTermination(TerminationEvent e) {
    }

    public void handleCustom(CustomEvent e) {
    }

    public void handleCallConnected(CallConnectedEvent e) {
    }

    public void handleHungup(HungupEvent e) {
    }

    public void handleDTMF(DTMFEvent e) {
    }
}
