/*
 * Captures standard output while Environment.main runs with an existing and a missing variable and
 * an existing and a missing library, then checks each kind of report line.
 */
package nuance.core.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class EnvironmentTest {
    @Test
    void mainPrintsVariablesAndLibraries() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Environment.main(new String[] {"-var", "PATH", "-var", "NO_SUCH_VARIABLE_X", "-load", "speechchannel",
                                           "-load", "no-such-library"});
        } finally {
            // Restored in finally, so an exception in main does not leave System.out redirected
            // for later tests.
            System.setOut(old);
        }
        String printed = out.toString();
        assertTrue(printed.contains("Runtime environment:\n\tJava version " + System.getProperty("java.version")), printed);
        assertTrue(printed.contains("PATH = " + System.getenv("PATH") + "\n"), printed);
        assertTrue(printed.contains("NO_SUCH_VARIABLE_X: not set"), printed);
        assertTrue(printed.contains("speechchannel loaded"), printed);
        assertTrue(printed.contains("no-such-library: can't load because"), printed);
    }
}
