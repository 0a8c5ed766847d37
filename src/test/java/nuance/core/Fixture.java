package nuance.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import nuance.core.sc.NuanceSpeechChannel;

/** Files that the tests make: a package, prompts, caller input. */
public final class Fixture {
    /** Two grammars and a context. */
    public static final String PACKAGE = "# test package\n"
        + ".YesNo yes {answer=yes}\n"
        + ".YesNo no thanks {answer=no}\n"
        + ".Digits dtmf-1 dtmf-2 {num=12}\n"
        + "context main .Digits dtmf.TerminationKeys=* dtmf.TerminationLength=3 dtmf.Grammar=.Digits\n";

    private Fixture() {
    }

    /** Writes the file and gives its path. */
    public static String write(Path dir, String name, String text) throws IOException {
        Path file = dir.resolve(name);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
        return file.toString();
    }

    /** A package directory holding PACKAGE. */
    public static String packageDir(Path dir) throws IOException {
        return Path.of(write(dir, "pkg/package.txt", PACKAGE)).getParent().toString();
    }

    /** Waits up to 5 s for the condition, which events on the event thread make true. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) Thread.sleep(20);
    }

    /** Aborts from another thread, 200 ms from now. */
    public static void abortLater(NuanceSpeechChannel sc, int reason, String message) {
        new Thread(() -> {
            try {
                Thread.sleep(200);
                sc.abort(reason, message);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }
}
