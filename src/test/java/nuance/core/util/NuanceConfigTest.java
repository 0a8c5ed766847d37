/*
 * Tests NuanceConfig built from command-line style arguments against a package directory that
 * Fixture prepares. It covers which options and name=value settings are consumed, and what the
 * prompt path, grammar list and context list contain. It also covers typed get and set of
 * parameters, including package, pass and context indexed names, and the status each failure
 * carries. It also checks how debug and logging levels filter Debug output. A get after close
 * fails with NOT_INITIALIZED.
 */
package nuance.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;

import nuance.core.Fixture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.Debug;

class NuanceConfigTest {
    @TempDir
    Path dir;

    /** Debug output while the config's debug level is in force. */
    private static String debugOutput(String[] args) throws Exception {
        // System.err is swapped for a buffer and restored in finally. The messages are logged only
        // after the config is closed, so the level the config set must still be in force then.
        PrintStream old = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        try {
            new NuanceConfig(args).close();
            Debug.information("test", "an information");
            Debug.warning("test", "a warning");
        } finally {
            System.setErr(old);
        }
        return err.toString();
    }

    @Test
    void buildsFromArguments() throws Exception {
        String pkg = Fixture.packageDir(dir);
        NuanceConfig config = new NuanceConfig();
        // Recognized options are consumed and the rest returned: the null element is dropped and
        // only "-extra" is left. Both -promptpath and -prompt_path add to the prompt path, and the
        // second value is split on the platform path separator.
        String[] rest = config.buildFromCommandLine(new String[] {"-package", pkg, "-promptpath", "/p1",
            "-prompt_path", "/p2" + java.io.File.pathSeparator + "/p3", "sc.TimeoutSecs=7", null, "-extra"});
        assertArrayEquals(new String[] {"-extra"}, rest);
        // The given paths come first, in order, then the working directory. Entries after those
        // four are not checked.
        assertEquals(Arrays.asList("/p1", "/p2", "/p3", System.getProperty("user.dir")),
                     Arrays.asList(config.getPromptPath()).subList(0, 4));
        // getAllGrammars gives three names, grammars and context together, while getNumGrammars
        // counts only the two grammars. The one context, main, uses .Digits.
        assertEquals(Arrays.asList(".YesNo", ".Digits", "main"), config.getAllGrammars());
        assertEquals(2, config.getNumGrammars());
        assertEquals(".Digits", config.getGrammarName(1));
        assertEquals(1, config.getNumContexts());
        assertEquals("main", config.getContextName(0));
        assertEquals(0, config.getContextIndex("main"));
        assertEquals(".Digits", config.getContextGrammar(0));
        assertEquals(CoreStatus.UNKNOWN_CONTEXT, assertThrows(NuanceConfigException.class,
            () -> config.getContextIndex("other")).getStatus());
        config.close();

        // DebugLevel=6 lets information through. The LoggingLevel setting keeps warnings but drops
        // information.
        assertTrue(debugOutput(new String[] {"config.DebugLevel=6"}).contains("an information"));
        String warningsOnly = debugOutput(new String[] {"config.LoggingLevel=AP=INFO,SC=WARN"});
        assertFalse(warningsOnly.contains("an information"));
        assertTrue(warningsOnly.contains("a warning"));
        // Debug state is static and outlives the config, so a console driver at level 2 is
        // installed again to keep these levels away from later tests.
        Debug.init(new vcommerce.core.util.ConsoleDebugDriver(2));
    }

    @Test
    void getsAndSetsParameters() throws Exception {
        String pkg = Fixture.packageDir(dir);
        // The package is given twice. package[1].pass[0] addresses the first pass of the second
        // package, and there it reads the same 7 as the plain name.
        NuanceConfig config = new NuanceConfig(new String[] {"-package", pkg, "-package", pkg, "sc.TimeoutSecs=7",
            "client.NoSpeechTimeoutSecs=2.5", "sc.Flag=TRUE", "audio.Name=x"});
        assertEquals(7, config.getIntParameter("sc.TimeoutSecs"));
        assertEquals(2.5f, config.getFloatParameter("client.NoSpeechTimeoutSecs"));
        assertTrue(config.getBoolParameter("sc.Flag"));
        assertEquals("x", config.getStringParameter("audio.Name"));
        assertEquals(7, config.getIntParameter("package[1].pass[0].sc.TimeoutSecs"));
        // Context values come from the package's context definition: a termination length of 3 and
        // the key "*".
        assertEquals(3, config.getIntParameter("context[0].dtmf.TerminationLength"));
        assertEquals("*", config.getStringParameterInContext("dtmf.TerminationKeys", 0));

        config.setIntParameter("sc.TimeoutSecs", 9);
        config.setFloatParameter("client.NoSpeechTimeoutSecs", 1.5f);
        config.setBoolParameter("sc.Flag", false);
        config.setStringParameter("audio.Name", "y");
        // The value set through the plain name is also read back through the form with two
        // indices.
        assertEquals(9, config.getIntParameter("sc.TimeoutSecs", 1, 0));
        assertEquals(1.5f, config.getFloatParameter("client.NoSpeechTimeoutSecs"));
        assertFalse(config.getBoolParameter("sc.Flag"));
        assertEquals("y", config.getStringParameter("audio.Name", 0, 0));
        assertTrue(config.toString().contains("TimeoutSecs=9"), config.toString());

        // Once package[1] pass[0] holds 4 while the plain setting holds 9, reading the plain name
        // fails with VALUE_NOT_ALLOWABLE.
        config.setIntParameter("package[1].pass[0].sc.TimeoutSecs", 4);
        assertEquals(CoreStatus.VALUE_NOT_ALLOWABLE,
                     assertThrows(NuanceConfigException.class, () -> config.getIntParameter("sc.TimeoutSecs")).getStatus());
        // Context values are read-only.
        assertEquals(CoreStatus.PARAM_READ_ONLY, assertThrows(NuanceConfigException.class,
            () -> config.setIntParameter("context[0].dtmf.TerminationLength", 1)).getStatus());
        // The status names the type requested, not the type stored: a string read as int gives
        // VALUE_MUST_BE_INT, and a bool read as string gives VALUE_MUST_BE_STRING.
        assertEquals(CoreStatus.VALUE_MUST_BE_INT,
                     assertThrows(NuanceConfigException.class, () -> config.getIntParameter("audio.Name")).getStatus());
        assertEquals(CoreStatus.VALUE_MUST_BE_STRING,
                     assertThrows(NuanceConfigException.class, () -> config.getStringParameter("sc.Flag")).getStatus());
        // An unknown name gives UNKNOWN_PARAMETER in a plain get, but PARAMETER_NOT_SET in a
        // context lookup.
        assertEquals(CoreStatus.UNKNOWN_PARAMETER,
                     assertThrows(NuanceConfigException.class, () -> config.getIntParameter("no.such")).getStatus());
        assertEquals(CoreStatus.PARAMETER_NOT_SET, assertThrows(NuanceConfigException.class,
            () -> config.getIntParameterInContext("no.such", 0)).getStatus());

        config.close();
        assertEquals(CoreStatus.NOT_INITIALIZED,
                     assertThrows(NuanceConfigException.class, () -> config.getIntParameter("sc.Flag")).getStatus());
    }

    @Test
    void packageWithoutPackageFileFails() {
        // The temporary directory is still empty here, so it has no package file and gives
        // NO_PACKAGE. A trailing -promptpath with no value gives INVALID_PROMPT_PATH.
        NuanceConfigException e = assertThrows(NuanceConfigException.class,
            () -> new NuanceConfig(new String[] {"-package", dir.toString()}));
        assertSame(CoreStatus.NO_PACKAGE, e.getStatus());
        assertEquals(CoreStatus.INVALID_PROMPT_PATH, assertThrows(NuanceConfigException.class,
            () -> new NuanceConfig(new String[] {"-promptpath"})).getStatus());
    }
}
