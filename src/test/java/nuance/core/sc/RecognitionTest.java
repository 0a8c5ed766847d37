/*
 * Tests recognition against the fixture package, with each line of the caller-input file as the
 * next utterance: plain and barge-in turns, hot-word listening, files and keys, text and key
 * interpretation, and recording. With client.NoSpeechTimeoutSecs=0.3, a turn that finds no input
 * left ends quickly. Each test opens one channel through open, and it is closed after the test.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import nuance.core.Fixture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.PartialResultEvent;
import vcommerce.core.sc.PlaybackStoppedEvent;
import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.util.AbortException;
import vcommerce.core.util.Interpretation;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.RecordResult;

class RecognitionTest {
    @TempDir
    Path dir;
    NuanceSpeechChannel sc;

    NuanceSpeechChannel open(String callerInput, String... more) throws Exception {
        Vector<String> args = new Vector<String>(List.of("-package", Fixture.packageDir(dir), "client.NoSpeechTimeoutSecs=0.3",
            "audio.InputSource=" + Fixture.write(dir, "caller.txt", callerInput)));
        // Extra settings from the caller are added after the defaults.
        args.addAll(List.of(more));
        sc = new NuanceSpeechChannel(args.toArray(new String[0]));
        return sc;
    }

    @AfterEach
    void close() {
        sc.close();
    }

    static String text(RecResult rr) {
        return rr.getSingleResult(0).getRecognizedString();
    }

    static String slot(RecResult rr, String name) {
        return ((vcommerce.core.util.KVSet) rr.getSingleResult(0).getVector("interps").elementAt(0)).getString(name);
    }

    @Test
    void recognizesWithAndWithoutBargeIn() throws Exception {
        // "Yes" matches "yes" and "no   THANKS" matches "no thanks", so case and extra spaces are
        // ignored; "maybe" gets rejected.
        open("Yes\nmaybe\nno   THANKS\n");
        sc.getPromptPlayer().appendSilence(0.05);
        RecResult rr = sc.playAndRecognize(".YesNo");
        assertEquals("RECOGNITION", rr.getString("type"));
        assertEquals("yes", slot(rr, "answer"));
        // playAndRecognize plays the queued prompts and leaves the queue empty.
        assertEquals(0, sc.getPromptPlayer().getPrompts().length);

        assertEquals("REJECTED", sc.playAndRecognize(".YesNo").getString("type"));

        Vector<String> stops = new Vector<String>();
        sc.getListeners().add(new SpeechChannelListener() {
            public void handlePlaybackStopped(PlaybackStoppedEvent e) {
                stops.add(e.getReason());
            }
        });
        // With barge-in on, speech cuts off the 5 s silence: the call returns within 4 s, and
        // playback stops with reason ABORTED.
        sc.setBargeIn(true);
        sc.getPromptPlayer().appendSilence(5);
        long start = System.currentTimeMillis();
        rr = sc.playAndRecognize(".YesNo");
        assertEquals("no", slot(rr, "answer"));
        assertTrue(System.currentTimeMillis() - start < 4000);
        Fixture.waitUntil(() -> stops.contains("ABORTED"));
        assertEquals("ABORTED", stops.lastElement());

        // The input is used up, so the turn times out with zero results.
        rr = sc.playAndRecognize(".YesNo");
        assertEquals("NO_SPEECH_TIMEOUT", rr.getString("type"));
        assertEquals(0, rr.getNumResults());
    }

    @Test
    void hotWordPassesOverOtherTurns() throws Exception {
        open("hello\nmaybe\nno thanks\nnothing\n", "client.HotWordGenPartialMessages=1");
        Vector<String> partial = new Vector<String>();
        sc.getListeners().add(new SpeechChannelListener() {
            public void handlePartialResult(PartialResultEvent e) {
                partial.add(text(e.getResult()));
            }
        });
        // Hot-word listening passes over "hello" and "maybe" and returns on "no thanks".
        assertEquals("no", slot(sc.playAndRecognizeHotWord(".YesNo"), "answer"));
        long start = System.currentTimeMillis();
        // With the second argument 1, the call lasts at least 900 ms; "nothing" does not match,
        // and the turn ends with NO_SPEECH_TIMEOUT.
        assertEquals("NO_SPEECH_TIMEOUT", sc.playAndRecognizeHotWord(".YesNo", 1).getString("type"));
        assertTrue(System.currentTimeMillis() - start >= 900);
        Fixture.waitUntil(() -> partial.size() >= 3);
        // Partial results come for each unmatched utterance; "no thanks", which matched, is not
        // among them.
        assertEquals(List.of("hello", "maybe", "nothing"), partial);
    }

    @Test
    void recognizesFilesAndKeys() throws Exception {
        open("dtmf-1 dtmf-2 dtmf-pound\ndtmf-1 dtmf-2 dtmf-star\ndtmf-12\n");
        String words = Fixture.write(dir, "words.txt", "no thanks\n");
        // recognizeFile and endpointAndRecognizeFile read speech from the given file, not the
        // caller's lines, so they use up no turns.
        assertEquals("no", slot(sc.recognizeFile(words, ".YesNo"), "answer"));
        assertEquals("no", slot(sc.endpointAndRecognizeFile(words, ".YesNo"), "answer"));

        RecResult rr = sc.playAndRecognize(".Digits");
        assertEquals("RECOGNITION", rr.getString("type"));
        assertEquals("12", slot(rr, "num"));
        // Keys ended by pound read 1; keys ended by star, a termination key of the "main" context,
        // read 2; the bad third line makes the turn throw.
        assertEquals(1, rr.getInt("dtmfInterpretationInfo"));
        assertEquals(2, sc.playAndRecognize("main").getInt("dtmfInterpretationInfo"));
        assertThrows(NonFatalException.class, () -> sc.playAndRecognize(".Digits"));
    }

    @Test
    void interpretsTextAndKeys() throws Exception {
        open("", "dtmf.Grammar=.Digits");
        // Text is matched regardless of case; text with no match gives an empty array, not an
        // exception.
        Interpretation[] interps = sc.interpret("YES", ".YesNo");
        assertEquals(1, interps.length);
        assertEquals("yes", interps[0].getString("answer"));
        assertEquals(0, sc.interpret("maybe", ".YesNo").length);

        RecResult rr = sc.interpretDTMF("12#", ".Digits");
        assertEquals("RECOGNITION", rr.getString("type"));
        // The key string "12#" becomes the key tokens of the recognized text.
        assertEquals("dtmf-1 dtmf-2 dtmf-pound", text(rr));
        assertEquals("12", slot(rr, "num"));
        assertEquals(1, rr.getInt("dtmfInterpretationInfo"));
        rr = sc.interpretDTMF("12*", "main");
        assertEquals("12", slot(rr, "num"));
        assertEquals(2, rr.getInt("dtmfInterpretationInfo"));
        // A lone key with third argument 3 is rejected, and the info reads 3.
        rr = sc.interpretDTMF("1", ".Digits", 3);
        assertEquals("REJECTED", rr.getString("type"));
        assertEquals(3, rr.getInt("dtmfInterpretationInfo"));
        assertThrows(NonFatalException.class, () -> sc.interpretDTMF("1", "no-such-context"));
    }

    @Test
    void recordsTheCallersTurn() throws Exception {
        // The 30 s setting keeps a turn waiting for input long enough to record it.
        open("my name is\nsecond turn\n", "client.NoSpeechTimeoutSecs=30");
        String file = dir.resolve("rec1.txt").toString();
        RecordResult rr = sc.playAndRecord(file, true);
        assertEquals(file, rr.getString("fileName"));
        // The length counts the recorded characters: "my name is" gives 10 and "second turn" gives
        // 11.
        assertEquals(10, rr.getInt("length"));
        assertEquals("my name is", Files.readString(Path.of(file)));
        assertEquals(1, sc.getIntParameter("sc.StopRecordingOnDtmf"));

        String file2 = dir.resolve("rec2.txt").toString();
        sc.playAndStartRecording(file2);
        assertEquals(11, sc.stopRecording().getInt("length"));
        assertEquals("second turn", Files.readString(Path.of(file2)));
        // A null file name is refused with NonFatalException.
        assertThrows(NonFatalException.class, () -> sc.playAndStartRecording(null));

        // No input is left, so the recognition waits until the abort from another thread ends it
        // with AbortException carrying the message.
        Fixture.abortLater(sc, 2, "caller went away");
        AbortException e = assertThrows(AbortException.class, () -> sc.playAndRecognize(".YesNo"));
        assertTrue(e.getMessage().contains("caller went away"), e.getMessage());
    }
}
