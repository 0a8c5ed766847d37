/*
 * Runs one recognition turn on a channel built from the program's arguments. The listener is
 * registered before anything plays, so it also sees this turn's playback events. appendPrompt only
 * queues the prompt; playAndRecognize plays the queue and then listens. The result type is always
 * printed, but details only when there is at least one result. The finally block closes the
 * channel on every path.
 */
import nuance.core.sc.NuanceSpeechChannel;

import vcommerce.core.sc.CustomEvent;
import vcommerce.core.sc.EndOfSpeechEvent;
import vcommerce.core.sc.Event;
import vcommerce.core.sc.PartialResultEvent;
import vcommerce.core.sc.PlaybackStartedEvent;
import vcommerce.core.sc.PlaybackStoppedEvent;
import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.sc.StartOfSpeechEvent;
import vcommerce.core.sc.TerminationEvent;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.SingleResult;

/**
 * Does the host's part for a speech channel: creates it from the command-line arguments, prints
 * its events, plays a welcome prompt, recognizes one utterance with the package's first grammar,
 * prints what was recognized and its interpretation, and closes the channel.
 */
public class SpeechChannelExample {
    public static void main(String[] args) throws Exception {
        NuanceSpeechChannel sc = new NuanceSpeechChannel(args);
        try {
            // Events are delivered on a channel thread, not on the main thread, so these lines may
            // interleave with the main thread's output.
            sc.getListeners().add(new SpeechChannelListener() {
                void print(Event e) {
                    System.out.println("event: " + e);
                }

                public void handlePlaybackStarted(PlaybackStartedEvent e) {
                    print(e);
                }

                public void handlePlaybackStopped(PlaybackStoppedEvent e) {
                    // The reason tells why playback ended; for example, it is "ABORTED" when
                    // barge-in speech cuts a prompt short.
                    System.out.println("event: " + e + " (" + e.getReason() + ")");
                }

                public void handleStartOfSpeech(StartOfSpeechEvent e) {
                    print(e);
                }

                public void handleEndOfSpeech(EndOfSpeechEvent e) {
                    print(e);
                }

                public void handlePartialResult(PartialResultEvent e) {
                    print(e);
                }

                public void handleCustom(CustomEvent e) {
                    print(e);
                }

                public void handleTermination(TerminationEvent e) {
                    print(e);
                }
            });

            // Nothing plays yet: the queued prompt plays inside playAndRecognize, and the queue is
            // empty afterwards.
            sc.getPromptPlayer().appendPrompt("welcome");
            // The cast is needed because the Vector holds Objects; elementAt(0) throws if the
            // package has no grammars.
            String grammar = (String) sc.getAllGrammars().elementAt(0);
            RecResult result = sc.playAndRecognize(grammar);
            // Outcomes such as NO_SPEECH_TIMEOUT carry zero results, so only the type is printed
            // for them.
            System.out.println("result: " + result.getString("type"));
            if (result.getNumResults() > 0) {
                SingleResult best = result.getSingleResult(0);
                System.out.println("recognized: " + best.getRecognizedString());
                for (Object interp : best.getVector("interps")) {
                    // Each entry in "interps" is a KVSet, hence the cast.
                    System.out.println("interpretation: " + ((KVSet) interp).toCompactString());
                }
            }
        } finally {
            // Closing stops the channel's threads, even when recognition has thrown.
            sc.close();
        }
    }
}
