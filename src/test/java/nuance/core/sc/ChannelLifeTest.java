/*
 * Exercises a channel's life and settings: creation from arguments or from a shared config, its
 * threads, and close; typed parameter access and the statuses it fails with; fatal-error handling;
 * and NuanceStatus lookup. Each test closes the channels it opens. channelThreads counts threads
 * across the whole JVM, so a channel left open would skew later counts.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Vector;

import nuance.core.Fixture;
import nuance.core.util.NuanceConfig;
import nuance.core.util.NuanceStatus;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.sc.TerminationEvent;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.ParamType;
import vcommerce.core.util.ParamVal;

class ChannelLifeTest {
    @TempDir
    Path dir;

    /**
     * Counts live threads whose class is nested in NuanceSpeechChannel (the class name plus "$").
     * This shows that a channel starts its threads and that close stops them. Threads of every
     * open channel are counted, not only this test's.
     */
    static long channelThreads() {
        return Thread.getAllStackTraces().keySet().stream()
            .filter(t -> t.getClass().getName().startsWith(NuanceSpeechChannel.class.getName() + "$")).count();
    }

    @Test
    void createsFromArgumentsAndCloses() throws Exception {
        // The baseline is taken first, so the check below measures only the threads this channel
        // adds: two.
        long threads = channelThreads();
        // "-package" and its value are consumed; "-extra" is not recognized, so it is left over as
        // the remaining argument list.
        NuanceSpeechChannel sc = new NuanceSpeechChannel(new String[] {"-package", Fixture.packageDir(dir), "-extra"});
        assertEquals(threads + 2, channelThreads());
        assertEquals("v8.5.0", sc.getNuanceVersion());
        assertTrue(sc.getSessionID().length() > 0);
        assertArrayEquals(new String[] {"-extra"}, sc.getRemainingArgumentList());
        // In Fixture.PACKAGE, ".YesNo" is the first grammar.
        assertEquals(".YesNo", sc.getAllGrammars().elementAt(0));
        Vector<Object> seen = new Vector<Object>();
        sc.getListeners().add(new SpeechChannelListener() {
            // Records the thread that delivers the termination event.
            public void handleTermination(TerminationEvent e) {
                seen.add(Thread.currentThread());
            }
        });
        // The list is checked right after close returns, so close must deliver the termination
        // event before returning, and exactly once.
        sc.close();
        assertEquals(1, seen.size());
        assertNotEquals(Thread.currentThread(), seen.elementAt(0));
        assertEquals(threads, channelThreads());
        // A channel built from arguments has no config after close.
        assertEquals(null, sc.getConfig());
    }

    @Test
    void createsFromConfigAndLeavesItOpen() throws Exception {
        NuanceConfig config = new NuanceConfig(new String[] {"sc.TimeoutSecs=7"});
        // The set value replaces the 7 from the arguments, so the channel created next reads 8.
        config.setIntParameter("sc.TimeoutSecs", 8);
        NuanceSpeechChannel sc = new NuanceSpeechChannel(config);
        // Two channels share one config but still get distinct session IDs.
        NuanceSpeechChannel other = new NuanceSpeechChannel(config);
        assertEquals(8, sc.getTimeout());
        assertNotEquals(sc.getSessionID(), other.getSessionID());
        // A channel built from a config has no argument list at all: null, not an empty array.
        assertEquals(null, sc.getRemainingArgumentList());
        sc.close();
        other.close();
        // Closing the channels leaves the caller's config open and unchanged, so the test closes
        // it itself.
        assertEquals(8, config.getIntParameter("sc.TimeoutSecs"));
        config.close();
    }

    @Test
    void getsAndSetsParameters() throws Exception {
        NuanceSpeechChannel sc = new NuanceSpeechChannel(new String[] {"sc.TimeoutSecs=7", "x.Name=abc", "client.NoSpeechTimeoutSecs=2"});
        try {
            assertEquals(7, sc.getTimeout());
            // The text value "2" from the arguments reads back as the float 2.0.
            assertEquals(2.0f, sc.getFloatParameter("client.NoSpeechTimeoutSecs"));
            sc.setTimeout(12);
            assertEquals(12, sc.getIntParameter("sc.TimeoutSecs"));
            sc.setFloatParameter("client.NoSpeechTimeoutSecs", 1.5f);
            assertEquals(1.5f, sc.getFloatParameter("client.NoSpeechTimeoutSecs"));
            assertEquals("abc", sc.getStringParameter("x.Name"));
            sc.setStringParameter("x.New", "v");
            // Setting an unknown name creates it, typed by the setter used.
            assertSame(ParamType.STRING, sc.getParameterType("x.New"));
            assertSame(ParamType.FLOAT, sc.getParameterType("client.NoSpeechTimeoutSecs"));
            assertFalse(sc.getBargeIn());
            sc.setBargeIn(true);
            assertTrue(sc.getBargeIn());

            // A parameter keeps its type: a string write to an int fails with VALUE_MUST_BE_INT,
            // and an int read of a string fails with VALUE_MUST_BE_STRING.
            assertEquals(CoreStatus.VALUE_MUST_BE_INT,
                         assertThrows(NonFatalException.class, () -> sc.setStringParameter("sc.TimeoutSecs", "1")).getStatus());
            assertEquals(CoreStatus.VALUE_MUST_BE_STRING,
                         assertThrows(NonFatalException.class, () -> sc.getIntParameter("x.Name")).getStatus());
            assertEquals(CoreStatus.UNKNOWN_PARAMETER,
                         assertThrows(NonFatalException.class, () -> sc.getIntParameter("no.such")).getStatus());

            // The KVSet form of getParameters throws on an unknown name. The array form instead
            // reports one status per name and fills vals only where it succeeded.
            KVSet got = sc.getParameters(new String[] {"sc.TimeoutSecs", "x.Name"});
            assertEquals(12, got.getInt("sc.TimeoutSecs"));
            assertEquals("abc", got.getString("x.Name"));
            ParamVal[] vals = new ParamVal[2];
            CoreStatus[] statuses = sc.getParameters(new String[] {"client.AllowBargeIn", "no.such"}, vals);
            assertArrayEquals(new CoreStatus[] {CoreStatus.OK, CoreStatus.UNKNOWN_PARAMETER}, statuses);
            // client.AllowBargeIn reads 1 because setBargeIn(true) ran earlier.
            assertEquals(1, vals[0].getObject());
            assertEquals(CoreStatus.UNKNOWN_PARAMETER, assertThrows(NonFatalException.class,
                () -> sc.getParameters(new String[] {"no.such"})).getStatus());

            // The array form applies each name on its own: the timeout becomes 3 even though the
            // string parameter rejects its int.
            statuses = sc.setParameters(new String[] {"sc.TimeoutSecs", "x.Name"},
                                        new ParamVal[] {new ParamVal(3), new ParamVal(4)});
            assertArrayEquals(new CoreStatus[] {CoreStatus.OK, CoreStatus.VALUE_MUST_BE_STRING}, statuses);
            assertEquals(3, sc.getTimeout());
            KVSet set = new KVSet("");
            set.setInt("sc.TimeoutSecs", 5);
            set.setFloat("x.Name", 1f);
            // The KVSet form throws on the mismatched float, yet the timeout entry is still
            // applied, as the next assertion shows with 5.
            assertEquals(CoreStatus.VALUE_MUST_BE_STRING,
                         assertThrows(NonFatalException.class, () -> sc.setParameters(set)).getStatus());
            assertEquals(5, sc.getTimeout());
            // One name but two value slots: the mismatched lengths are refused with
            // VALUE_NOT_ALLOWABLE.
            assertEquals(CoreStatus.VALUE_NOT_ALLOWABLE, assertThrows(NonFatalException.class,
                () -> sc.getParameters(new String[] {"a"}, new ParamVal[2])).getStatus());
        } finally {
            sc.close();
        }
    }

    @Test
    void fatalStatusPutsChannelInFatalState() throws Exception {
        NuanceSpeechChannel sc = new NuanceSpeechChannel(new String[0]);
        try {
            // NUANCE_NOT_READY is on the fatal list of a channel made with no arguments.
            assertTrue(sc.statusIsFatalError("NUANCE_NOT_READY"));
            sc.removeFromFatalErrorList("NUANCE_NOT_READY");
            assertFalse(sc.statusIsFatalError("NUANCE_NOT_READY"));
            assertThrows(NonFatalException.class, () -> sc.getIntParameter("x.Name"));

            sc.setExceptionMode(NuanceSpeechChannel.SessionEnded);
            assertEquals(NuanceSpeechChannel.SessionEnded, sc.getExceptionMode());
            // 7 is not a mode, so the call leaves the mode at SessionEnded.
            sc.setExceptionMode(7);
            assertEquals(NuanceSpeechChannel.SessionEnded, sc.getExceptionMode());
            sc.setExceptionMode(NuanceSpeechChannel.Normal);

            // Once its status is on the fatal list, the same type mismatch throws FatalException
            // and puts the channel in Fatal mode. After that, even getTimeout fails with
            // FATAL_STATE.
            sc.appendToFatalErrorList("NUANCE_VALUE_MUST_BE_STRING");
            sc.setStringParameter("x.Name", "a");
            assertEquals(CoreStatus.VALUE_MUST_BE_STRING,
                         assertThrows(FatalException.class, () -> sc.getIntParameter("x.Name")).getStatus());
            assertEquals(NuanceSpeechChannel.Fatal, sc.getExceptionMode());
            assertEquals(CoreStatus.FATAL_STATE, assertThrows(FatalException.class, () -> sc.getTimeout()).getStatus());
            // Fatal mode cannot be left through setExceptionMode.
            sc.setExceptionMode(NuanceSpeechChannel.Normal);
            assertEquals(NuanceSpeechChannel.Fatal, sc.getExceptionMode());
            sc.clearFatalErrorList();
            assertEquals(0, sc.getFatalErrorList().length);
        } finally {
            sc.close();
        }
    }

    @Test
    void statusLookup() {
        // Codes map to statuses and messages read as "NAME(code)". Codes 304 and -1 have no status
        // and throw IllegalArgumentException.
        assertSame(NuanceStatus.NUANCE_TIMED_OUT, NuanceStatus.getStatus(28));
        assertEquals("NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS(303)", NuanceStatus.getStatus(303).message());
        assertSame(CoreStatus.INVALID_PROMPT_PATH, NuanceStatus.NUANCE_INVALID_PROMPT_PATH.toStatus());
        assertThrows(IllegalArgumentException.class, () -> NuanceStatus.getStatus(304));
        assertThrows(IllegalArgumentException.class, () -> NuanceStatus.getStatus(-1));
    }
}
