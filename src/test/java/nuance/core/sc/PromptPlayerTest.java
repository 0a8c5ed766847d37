/*
 * Checks the prompt player and event delivery on a channel whose output goes to a text file, one
 * line per item played, so played() shows what played and in what order. The prompt path is a temp
 * directory holding "welcome.wav" and "bye". Each test opens one channel through open, and it is
 * closed afterwards.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nuance.core.Fixture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.CorePromptPlayer;
import vcommerce.core.sc.CustomEvent;
import vcommerce.core.sc.PlaybackStartedEvent;
import vcommerce.core.sc.PlaybackStoppedEvent;
import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.util.AbortException;
import vcommerce.core.util.KVSet;

class PromptPlayerTest {
    @TempDir
    Path dir;
    NuanceSpeechChannel sc;
    String prompts;
    Path played;

    NuanceSpeechChannel open(String callerInput) throws Exception {
        // The directory of "welcome.wav" becomes the prompt path; the name "welcome" still
        // resolves, and the log shows the ".wav" file.
        prompts = Path.of(Fixture.write(dir, "prompts/welcome.wav", "")).getParent().toString();
        Fixture.write(dir, "prompts/bye", "");
        played = dir.resolve("played.txt");
        // audio.OutputDest receives the log of what was played; audio.InputSource supplies the
        // caller's lines.
        sc = new NuanceSpeechChannel(new String[] {"-promptpath", prompts, "audio.OutputDest=" + played,
            "audio.InputSource=" + Fixture.write(dir, "caller.txt", callerInput)});
        return sc;
    }

    @AfterEach
    void close() {
        sc.close();
    }

    List<String> played() throws Exception {
        return Files.readAllLines(played);
    }

    /** Records the names of the events it gets, with the thread it got them on. */
    static class Recorder extends SpeechChannelListener {
        final Vector<String> events = new Vector<String>();
        final Vector<Thread> threads = new Vector<Thread>();
        /**
         * Counted down on the first PlaybackStoppedEvent, so a test can wait for playback that
         * runs in the background.
         */
        final CountDownLatch stopped = new CountDownLatch(1);

        void got(Object e) {
            events.add(e.getClass().getSimpleName());
            threads.add(Thread.currentThread());
        }

        public void handlePlaybackStarted(PlaybackStartedEvent e) {
            got(e);
        }

        public void handlePlaybackStopped(PlaybackStoppedEvent e) {
            got(e);
            stopped.countDown();
        }

        public void handleCustom(CustomEvent e) {
            // Custom events are recorded as "site:what", without their thread.
            events.add(e.getSite() + ":" + e.getKV().getString("what"));
        }
    }

    @Test
    void queuesAndPlaysPrompts() throws Exception {
        CorePromptPlayer pp = open("").getPromptPlayer();
        assertEquals(prompts, pp.getPromptPath()[0]);
        pp.appendPrompt("welcome");
        // An unknown prompt name is dropped when appended; it does not appear in getPrompts.
        pp.appendPrompt("no-such-prompt");
        pp.appendPrompts(new String[] {"bye"});
        pp.appendTTS("hello there");
        pp.appendTTSFromFile(Fixture.write(dir, "text.txt", "from a file\n"));
        pp.appendSilence(0.05);
        // Queue entries are text: "-tts_text:" plus the text, "-tts_file:" plus the path, and
        // "-pause:" plus milliseconds, so 0.05 s becomes 50.
        assertArrayEquals(new String[] {"welcome", "bye", "-tts_text:hello there", "-tts_file:" + dir.resolve("text.txt"),
            "-pause:50"}, pp.getPrompts());
        // No key stopped playback, so play returns false.
        assertFalse(pp.play(false));
        assertEquals(List.of("PLAY " + prompts + "/welcome.wav", "PLAY " + prompts + "/bye", "TTS hello there",
            "TTS from a file", "PAUSE 50"), played());
        // Playing empties the queue, and playing an empty queue also returns false.
        assertEquals(0, pp.getPrompts().length);
        assertFalse(pp.play(false));

        pp.appendPrompt("bye");
        pp.clearPrompts();
        assertEquals(0, pp.getPrompts().length);
        pp.appendToPromptPath("/last");
        pp.prependToPromptPath("/first");
        // prependToPromptPath puts "/first" ahead of the original directory, which moves to the
        // second slot.
        String[] path = pp.getPromptPath();
        assertEquals("/first", path[0]);
        assertEquals(prompts, path[1]);
        assertEquals("/last", path[path.length - 1]);
        pp.clearPromptPath();
        assertEquals(0, pp.getPromptPath().length);
        // With an empty path, "welcome" cannot be found, so nothing is queued.
        pp.appendPrompt("welcome");
        assertEquals(0, pp.getPrompts().length);
    }

    @Test
    void keysStopPlaybackWhenAsked() throws Exception {
        CorePromptPlayer pp = open("dtmf-1 dtmf-pound\n").getPromptPlayer();
        pp.appendTTS("one");
        pp.appendTTS("two");
        // The keys on the caller's line stop playback after "one", so "two" never plays and play
        // returns true.
        assertTrue(pp.play(true));
        assertEquals(List.of("TTS one"), played());
        // The call leaves sc.KillPlaybackOnDtmf at 0.
        assertEquals(0, sc.getIntParameter("sc.KillPlaybackOnDtmf"));
        pp.appendTTS("three");
        // The caller's line is already used up, so "three" plays through.
        assertFalse(pp.play(false));
        assertEquals(List.of("TTS one", "TTS three"), played());
    }

    @Test
    void listenersGetEventsInOrderOnTheEventThread() throws Exception {
        CorePromptPlayer pp = open("").getPromptPlayer();
        Recorder recorder = new Recorder();
        sc.getListeners().add(recorder);
        // startPlay returns before the 0.4 s of silence ends, checked as under 350 ms with the
        // latch still at 1; the test then waits up to 5 s.
        pp.appendSilence(0.4);
        long start = System.currentTimeMillis();
        pp.startPlay();
        assertTrue(System.currentTimeMillis() - start < 350);
        assertEquals(1, recorder.stopped.getCount());
        assertTrue(recorder.stopped.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("PAUSE 400"), played());
        assertEquals(List.of("PlaybackStartedEvent", "PlaybackStoppedEvent"), recorder.events);
        // Both playback events arrive on the same thread, which is not the test's thread.
        assertNotSame(Thread.currentThread(), recorder.threads.get(0));
        assertEquals(recorder.threads.get(0), recorder.threads.get(1));

        KVSet kv = new KVSet();
        kv.setString("what", "local");
        // The custom events go out by fireEvent, pushEvent and fireEventAndPush, and are expected
        // in that order. Delivery is asynchronous, so the test first waits for five events.
        sc.fireEvent(new CustomEvent("app", kv));
        KVSet pushed = new KVSet();
        pushed.setString("what", "pushed");
        sc.pushEvent(new CustomEvent("app", pushed));
        KVSet both = new KVSet();
        both.setString("what", "both");
        sc.fireEventAndPush(new CustomEvent("app", both));
        Fixture.waitUntil(() -> recorder.events.size() >= 5);
        assertEquals(List.of("app:local", "app:pushed", "app:both"), recorder.events.subList(2, 5));
    }

    @Test
    void abortStopsAWaitingPlayback() throws Exception {
        CorePromptPlayer pp = open("").getPromptPlayer();
        // An abort with nothing waiting does not affect the next play.
        sc.abort("nothing is waiting");
        pp.appendSilence(5);
        // The abort lands 200 ms in, well before the 5 s silence ends, so play throws
        // AbortException carrying the message.
        Fixture.abortLater(sc, 1, "caller left");
        long start = System.currentTimeMillis();
        AbortException e = assertThrows(AbortException.class, () -> pp.play(false));
        assertTrue(System.currentTimeMillis() - start < 4000);
        assertTrue(e.getMessage().contains("caller left"), e.getMessage());
        // After the abort, the channel plays normally again.
        pp.appendSilence(0.05);
        assertFalse(pp.play(false));
    }
}
