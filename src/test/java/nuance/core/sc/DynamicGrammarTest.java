/*
 * Drives dynamic-grammar control against a file-backed database in the temp directory. It creates,
 * fills, queries, copies and deletes grammars, inserts them so turns can recognize them, and
 * enrolls spoken phrases. Each line of the caller-input file is one utterance, used up in order by
 * each recognition or enrollment turn, so the order of turns must follow the lines. The channel
 * opened by open is closed after each test.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Vector;

import nuance.core.Fixture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.CoreDynamicGrammarControl;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.TextPhrase;
import vcommerce.core.util.TextPhraseList;
import vcommerce.core.util.VoicePhrase;

class DynamicGrammarTest {
    @TempDir
    Path dir;
    NuanceSpeechChannel sc;

    CoreDynamicGrammarControl open(String callerInput) throws Exception {
        // sc.PrimaryDGDB becomes the descriptor that getPrimaryDynamicGrammarDatabase returns,
        // here a "dg" directory in each test's own temp dir.
        sc = new NuanceSpeechChannel(new String[] {"-package", Fixture.packageDir(dir), "client.NoSpeechTimeoutSecs=2",
            "sc.PrimaryDGDB=provider=file path=" + dir.resolve("dg"),
            "audio.InputSource=" + Fixture.write(dir, "caller.txt", callerInput)});
        return sc.getDynamicGrammarControl();
    }

    @AfterEach
    void close() {
        sc.close();
    }

    /**
     * The "nl" key holds the interpretation that recognizing the phrase's text yields.
     */
    static TextPhrase phrase(String id, String text, String nl) {
        TextPhrase p = new TextPhrase();
        p.setString("id", id);
        p.setString("text", text);
        p.setString("nl", nl);
        return p;
    }

    /**
     * Reads the "who" slot of the first interpretation of the first result, so the turn must have
     * recognized something.
     */
    static String who(RecResult rr) {
        return ((vcommerce.core.util.KVSet) rr.getSingleResult(0).getVector("interps").elementAt(0)).getString("who");
    }

    @Test
    void managesAndRecognizesDynamicGrammars() throws Exception {
        // Turns use the lines in order: "peter" is recognized, "zed" is rejected, "peter" is
        // recognized, and "mary" is rejected after the reset.
        CoreDynamicGrammarControl dg = open("peter\nzed\npeter\nmary\n");
        DBDescriptor primary = dg.getPrimaryDynamicGrammarDatabase();
        assertEquals("file", primary.getString("provider"));
        int db = dg.openDynamicGrammarDatabase(primary);

        dg.newDynamicGrammar(db, "names", false);
        // Creating an existing name fails with DUPLICATE_FILE unless, as in the next call, the
        // last argument is true.
        assertEquals(CoreStatus.DUPLICATE_FILE,
                     assertThrows(NonFatalException.class, () -> dg.newDynamicGrammar(db, "names", false)).getStatus());
        dg.newDynamicGrammar(db, "names", "john smith {who=john}\nmary {who=mary}\n", null, true);
        dg.addPhraseToDynamicGrammar(db, "names", phrase("p3", "peter", "who=peter"), null);
        TextPhraseList list = new TextPhraseList();
        list.setVector("list", new Vector<Object>(java.util.List.of(phrase("p4", "ann", "who=ann"))));
        dg.addPhraseListToDynamicGrammar(db, "names", list, "main");
        // Removes by spoken text; the contents checked next no longer hold "mary".
        dg.removePhraseFromDynamicGrammar(db, "names", "mary", null);
        String contents = dg.queryDynamicGrammarContents(db, "names", null);
        assertTrue(contents.contains("who=peter") && contents.contains("text=ann") && !contents.contains("mary"), contents);
        // A grammar can also be built from a phrase list, and queries take either a null or an
        // empty context.
        dg.newDynamicGrammar(db, "others", list, null, false);
        assertTrue(dg.queryDynamicGrammarContents(db, "others", "").contains("text=ann"));

        dg.insertDynamicGrammar(db, "names", ".Names");
        assertEquals("peter", who(sc.playAndRecognize(".Names")));
        dg.addPhraseToDynamicGrammar(db, "names", phrase("p5", "zed", "who=zed"), null);
        dg.insertDynamicGrammar(db, "names", ".Names");
        // Re-inserting "names" after adding "zed" does not make "zed" recognizable here; the test
        // expects REJECTED.
        assertEquals("REJECTED", sc.playAndRecognize(".Names").getString("type"));
        dg.insertDynamicGrammar(db, "others", ".Names");
        dg.insertDynamicGrammar(db, "names", ".Names");
        assertEquals("peter", who(sc.playAndRecognize(".Names")));
        // A reset drops plain insertions, so ".Names" becomes an unknown grammar.
        sc.resetAudioChannel();
        assertEquals(CoreStatus.UNKNOWN_GRAMMAR,
                     assertThrows(NonFatalException.class, () -> sc.playAndRecognize(".Names")).getStatus());
        // A persistent insertion survives the reset; "mary" was removed earlier, so that turn is
        // rejected.
        dg.insertPersistentDynamicGrammar(db, "names", ".Names");
        sc.resetAudioChannel();
        assertEquals("REJECTED", sc.playAndRecognize(".Names").getString("type"));

        dg.copyDynamicGrammar(db, "names", db, "checksum-1", false);
        // Copying onto an existing name fails with DUPLICATE_RECORD; with the last argument true,
        // the copy replaces it.
        assertEquals(CoreStatus.DUPLICATE_RECORD, assertThrows(NonFatalException.class,
            () -> dg.copyDynamicGrammar(db, "others", db, "checksum-1", false)).getStatus());
        dg.copyDynamicGrammar(db, "others", db, "checksum-1", true);
        assertTrue(dg.queryDynamicGrammarExists(db, "checksum-1"));
        // The deletion only shows after resetAudioChannel: until then the grammar still exists,
        // and deleting it again afterwards fails with INVALID_DB_KEY.
        dg.deleteDynamicGrammar(db, "checksum-1");
        assertTrue(dg.queryDynamicGrammarExists(db, "checksum-1"));
        sc.resetAudioChannel();
        assertFalse(dg.queryDynamicGrammarExists(db, "checksum-1"));
        assertEquals(CoreStatus.INVALID_DB_KEY,
                     assertThrows(NonFatalException.class, () -> dg.deleteDynamicGrammar(db, "checksum-1")).getStatus());

        // The handle is dead once closed; later calls fail with INVALID_DB_HANDLE.
        dg.closeDynamicGrammarDatabase(db);
        assertEquals(CoreStatus.INVALID_DB_HANDLE,
                     assertThrows(NonFatalException.class, () -> dg.queryDynamicGrammarExists(db, "names")).getStatus());
        DBDescriptor other = new DBDescriptor();
        // A descriptor with provider=odbc is refused with INVALID_DB_DESCRIPTOR.
        other.setValuesFromString("provider=odbc path=/x");
        assertEquals(CoreStatus.INVALID_DB_DESCRIPTOR,
                     assertThrows(NonFatalException.class, () -> dg.openDynamicGrammarDatabase(other)).getStatus());
    }

    @Test
    void enrollsPhrases() throws Exception {
        // "open sesame" is enrolled and committed, "close it" is enrolled and then aborted, and
        // the second "open sesame" is recognized through ".Mine"; "please" is never said.
        CoreDynamicGrammarControl dg = open("open sesame\nclose it\nopen sesame\nplease\n");
        int db = dg.openDynamicGrammarDatabase(dg.getPrimaryDynamicGrammarDatabase());
        dg.newDynamicGrammar(db, "mine", false);

        dg.enrollNewPhrase(db, "mine", ".Mine");
        RecResult said = dg.playAndEnrollUtterance();
        assertEquals("open sesame", said.getString("text"));
        VoicePhrase phrase = new VoicePhrase();
        // The utterance result is copied into a VoicePhrase, the form that enrollCommitPhrase
        // takes.
        phrase.copy(said);
        dg.enrollCommitPhrase(phrase);

        dg.enrollNewPhrase(db, "mine", ".Mine");
        assertEquals("close it", dg.playAndEnrollUtterance().getString("text"));
        // After the abort, "close it" is not stored and no enrollment is in progress, so another
        // utterance is refused.
        dg.enrollAbortPhrase();
        assertEquals(CoreStatus.ENROLLMENT_NOT_IN_PROGRESS,
                     assertThrows(NonFatalException.class, () -> dg.playAndEnrollUtterance()).getStatus());

        dg.insertDynamicGrammar(db, "mine", ".Mine");
        assertEquals("RECOGNITION", sc.playAndRecognize(".Mine").getString("type"));
        VoicePhrase changed = new VoicePhrase();
        changed.setString("text", "please");
        // The phrase is found by its enrolled text and changed to "please".
        dg.modifyEnrolledPhrase(db, "mine", "open sesame", changed);
        String contents = dg.queryDynamicGrammarContents(db, "mine", null);
        assertTrue(contents.contains("text=please") && !contents.contains("close it"), contents);
        dg.deleteDynamicGrammar(db, "mine");
        // After this delete, inserting the grammar fails at once with INVALID_DB_KEY.
        assertEquals(CoreStatus.INVALID_DB_KEY,
                     assertThrows(NonFatalException.class, () -> dg.insertDynamicGrammar(db, "mine", ".Mine")).getStatus());
    }
}
