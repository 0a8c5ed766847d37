/*
 * Checks StaticWatchable together with the Watcher class from stubs.watcher. It covers
 * registration with the program name and launch command, parameter registration, and primary and
 * secondary listeners answering gets and sets. It also covers alarms on standard error, the
 * process id, the ready flag, and termination. Only one registration can exist, so a second
 * initWatchable fails until terminateWatchable. After termination the old Watchable refuses
 * parameters and reports pid -1.
 */
package nuance.core.watcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import nuance.core.util.NuanceStatus;

import org.junit.jupiter.api.Test;

import stubs.watcher.Watcher;

import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;

class WatchableTest {
    /** Answers gets with "<name>=<index>" and records each event it sees. */
    static class Listener implements WatcherListener {
        final Vector<String> seen = new Vector<String>();
        final NuanceStatus answer;

        Listener(NuanceStatus answer) {
            this.answer = answer;
        }

        /**
         * Every event gets the fixed answer, so a listener built with NUANCE_PARAM_READ_ONLY
         * refuses each event it sees. For a GET, the value is filled in before the answer is
         * returned.
         */
        public NuanceStatus watcherEventFired(WatcherEventImpl event) {
            seen.add(event.toString());
            if (event.getRequest() == WatcherEventImpl.GET) {
                event.setValue(event.getParameter().getParam() + "=" + event.getIndex());
            }
            return answer;
        }
    }

    @Test
    void servesTheWatcher() throws Exception {
        // A null primary listener is fatal, not a non-fatal failure.
        assertThrows(FatalException.class, () -> StaticWatchable.initWatchable(null, "app", getClass(), new String[0], new String[0]));
        Listener primary = new Listener(NuanceStatus.NUANCE_OK);
        // The registration shows the name, then java, the class given, and the first argument
        // array. The second array, "extra", does not appear.
        Watchable w = StaticWatchable.initWatchable(primary, "app", getClass(), new String[] {"-x"}, new String[] {"extra"});
        try {
            assertEquals("app [java, nuance.core.watcher.WatchableTest, -x]", Watcher.registered());
            assertThrows(NonFatalException.class,
                () -> StaticWatchable.initWatchable(primary, "again", getClass(), new String[0], new String[0]));

            assertTrue(w.addParam(new WatcherParameter("calls", DataType.TYPE_INT, false)));
            assertTrue(w.addParam(new WatcherParameter("line", DataType.TYPE_STRING, true)));
            // A parameter with a null name is not added, and false reports that.
            assertFalse(w.addParam(new WatcherParameter(null, DataType.TYPE_INT, false)));

            Listener second = new Listener(NuanceStatus.NUANCE_OK);
            Listener third = new Listener(NuanceStatus.NUANCE_PARAM_READ_ONLY);
            w.addSecondaryWatcherListener(second);
            w.addSecondaryWatcherListener(third);
            assertEquals(2, w.getNumberOfSecondaryWatcherListeners());
            // The refusing listener is removed before the first get and set, so both succeed. It
            // is added back later to show a refusal.
            w.removeSecondaryWatcherListener(third);
            assertEquals(1, w.getNumberOfSecondaryWatcherListeners());

            assertEquals("line=2", Watcher.get("line", 2));
            Watcher.set("calls", 0, "7");
            // Both events reach the primary listener and the remaining secondary listener in the
            // same order. The get's value "line=2" is the listeners' "name=index" answer.
            assertEquals("[get line[2], set calls = 7]", primary.seen.toString());
            assertEquals(primary.seen, second.seen);
            // A get for a parameter that was never added throws.
            assertThrows(IllegalStateException.class, () -> Watcher.get("unregistered", 0));
            w.addSecondaryWatcherListener(third);
            // With the refusing listener added back, the set fails and the message names that
            // listener's status.
            IllegalStateException refused = assertThrows(IllegalStateException.class, () -> Watcher.set("calls", 0, "8"));
            assertTrue(refused.getMessage().contains("NUANCE_PARAM_READ_ONLY"), refused.getMessage());
            w.clearSecondaryWatcherListenerList();
            assertEquals(0, w.getNumberOfSecondaryWatcherListeners());

            PrintStream old = System.err;
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            System.setErr(new PrintStream(err, true));
            try {
                w.sendCLAPIAlarm(CLAPISeverity.WARNING, "disk", "almost full");
            } finally {
                System.setErr(old);
            }
            assertTrue(err.toString().contains("disk: almost full"), err.toString());
            // getVpid gives the current process id while registered, and -1 after termination.
            assertEquals(ProcessHandle.current().pid(), w.getVpid());
            assertFalse(Watcher.isReady());
            w.ready();
            assertTrue(Watcher.isReady());
        } finally {
            // Terminated in finally, so a failed assertion cannot leave the single registration in
            // place for later tests.
            StaticWatchable.terminateWatchable();
        }
        assertEquals(null, Watcher.registered());
        assertFalse(w.addParam(new WatcherParameter("calls", DataType.TYPE_INT, false)));
        assertEquals(-1, w.getVpid());
        // Registering again after termination must work, and is undone straight away.
        StaticWatchable.initWatchable(primary, "app", getClass(), new String[0], new String[0]);
        StaticWatchable.terminateWatchable();
    }
}
