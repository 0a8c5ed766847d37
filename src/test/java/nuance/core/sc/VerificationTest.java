/*
 * Exercises speaker verification and subscriber profiles on channels whose databases are file
 * directories under the temporary directory. The first test buffers caller turns, trains a model
 * from them, verifies later turns against it, and then copies and deletes the model. Which turns
 * end up buffered depends on the exact order of buffering calls and recognitions. The second test
 * saves a profile through one channel, loads it through a second channel opened on the same
 * directories, and then checks deletion.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import nuance.core.Fixture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.CoreSpeakerVerificationControl;
import vcommerce.core.sc.CoreSubscriberControl;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.SubscriberProfile;

class VerificationTest {
    @TempDir
    Path dir;

    /**
     * Each channel gets the same sv and sp directories and a caller file written fresh from
     * callerInput. The 2 second no-speech timeout keeps a recognition with no turn left short.
     */
    NuanceSpeechChannel open(String callerInput) throws Exception {
        return new NuanceSpeechChannel(new String[] {"-package", Fixture.packageDir(dir), "client.NoSpeechTimeoutSecs=2",
            "sc.PrimarySVDB=provider=file path=" + dir.resolve("sv"), "sc.PrimarySPDB=provider=file path=" + dir.resolve("sp"),
            "audio.InputSource=" + Fixture.write(dir, "caller.txt", callerInput)});
    }

    @Test
    void trainsAndVerifiesSpeakers() throws Exception {
        NuanceSpeechChannel sc = open("my voice is my password\nnoise\nmore noise\nnot buffered\nopen the door\n"
            + "my voice is my password\nwhile paused\nsomeone else\n");
        try {
            CoreSpeakerVerificationControl sv = sc.getSpeakerVerificationControl();
            int db = sv.openSVDatabase(sv.getPrimarySVDatabase());
            // Trace of the buffer: the password turn is kept; "noise" is removed again; "more
            // noise" is dropped by ignoreLastSVUtterance; "not buffered" is heard while paused;
            // "open the door" is kept. Training therefore gets exactly two turns.
            sv.startBufferingData();
            sc.playAndRecognize(".YesNo");
            sc.playAndRecognize(".YesNo");
            sv.removeLastBufferedUtterance();
            sc.playAndRecognize(".YesNo");
            sv.ignoreLastSVUtterance();
            sv.pauseBufferingData();
            sc.playAndRecognize(".YesNo");
            sv.resumeBufferingData();
            sc.playAndRecognize(".YesNo");
            sv.stopBufferingData();

            sv.startSVTraining(db, "alice");
            assertEquals(2, sv.svTrainFromBufferedData().getInt("utterances"));
            sv.stopSVTraining();
            assertTrue(sv.querySVModelExists(db, "alice"));
            assertEquals("{turns=[my voice is my password, open the door]}", sv.querySVModelContents(db, "alice"));
            // Training that is started and then aborted writes no model, so bob does not exist.
            sv.startSVTraining(db, "bob");
            sv.abortSVTraining();
            assertFalse(sv.querySVModelExists(db, "bob"));

            sv.startBufferingData();
            sc.playAndRecognize(".YesNo");
            sv.startVerification(db, "alice");
            // Buffering was restarted, so only the one password turn is buffered, and it is in
            // alice's model, giving score 1 and ACCEPTED.
            RecResult accepted = sv.verifyBufferedData();
            assertEquals("ACCEPTED", accepted.getString("decision"));
            assertEquals(1f, accepted.getFloat("score"));
            sv.pauseVerification();
            sc.playAndRecognize(".YesNo");
            sv.resumeVerification();
            sv.startBufferingData();
            sc.playAndRecognize(".YesNo");
            // "while paused" was heard during pauseVerification, and startBufferingData then
            // cleared the buffer. Only "someone else" is scored, and it is not in the model, so
            // the score is 0 and the result is REJECTED.
            RecResult rejected = sv.verifyBufferedData();
            assertEquals("REJECTED", rejected.getString("decision"));
            assertEquals(0f, rejected.getFloat("score"));
            sv.stopVerification();

            sv.copySVModel(db, "alice", db, "alice2", false);
            sv.deleteSVModel(db, "alice");
            assertFalse(sv.querySVModelExists(db, "alice"));
            assertTrue(sv.querySVModelExists(db, "alice2"));
            // After the delete, alice can no longer be verified (INVALID_DB_KEY). Verification was
            // stopped above, so verifyBufferedData fails with SV_NOT_ACTIVE.
            assertEquals(CoreStatus.INVALID_DB_KEY,
                         assertThrows(NonFatalException.class, () -> sv.startVerification(db, "alice")).getStatus());
            assertEquals(CoreStatus.SV_NOT_ACTIVE,
                         assertThrows(NonFatalException.class, () -> sv.verifyBufferedData()).getStatus());
            sv.closeSVDatabase(db);
        } finally {
            sc.close();
        }
    }

    @Test
    void savesAndLoadsSubscriberProfiles() throws Exception {
        // Empty caller input, since this test recognizes nothing; both channels point at the same
        // profile directory.
        NuanceSpeechChannel sc = open("");
        NuanceSpeechChannel other = open("");
        try {
            CoreSubscriberControl sp = sc.getSubscriberControl();
            int db = sp.openSubscriberDatabase(sp.getPrimarySubscriberDatabase());
            SubscriberProfile profile = new SubscriberProfile();
            profile.setString("name", "Alice");
            profile.setInt("calls", 3);
            sp.saveSubscriberProfile(db, "alice", profile);
            assertTrue(sp.querySubscriberProfileExists(db, "alice"));

            CoreSubscriberControl sp2 = other.getSubscriberControl();
            int db2 = sp2.openSubscriberDatabase(sp2.getPrimarySubscriberDatabase());
            // Profiles are compared through their toString forms.
            assertEquals(profile.toString(), sp2.loadSubscriberProfile(db2, "alice").toString());
            sp2.closeSubscriberDatabase(db2);

            sp.deleteSubscriberProfile(db, "alice");
            assertFalse(sp.querySubscriberProfileExists(db, "alice"));
            // A deleted key fails to load with INVALID_DB_KEY instead of giving an empty profile.
            assertEquals(CoreStatus.INVALID_DB_KEY,
                         assertThrows(NonFatalException.class, () -> sp.loadSubscriberProfile(db, "alice")).getStatus());
            sp.closeSubscriberDatabase(db);
        } finally {
            sc.close();
            other.close();
        }
    }
}
