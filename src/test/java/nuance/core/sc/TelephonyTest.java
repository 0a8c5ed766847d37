/*
 * Drives a speech channel through a scripted call to check telephony control. A channel built
 * without telephony settings exposes no control. A channel with audio.SupportsTelephony=1 and a
 * caller file waits for, answers, hangs up, places, conferences and transfers calls, and resets
 * its audio channel. The caller file's turns are used in order, so each step relies on what the
 * steps before it consumed. A listener records connect and hang-up events, which are checked at
 * the end. A scheduled abort then ends one last wait for a call.
 */
package nuance.core.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import nuance.core.Fixture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vcommerce.core.sc.CallConnectedEvent;
import vcommerce.core.sc.CoreTelephonyControl;
import vcommerce.core.sc.HungupEvent;
import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.util.AbortException;
import vcommerce.core.util.CallInfo;
import vcommerce.core.util.SessionEndedException;

class TelephonyTest {
    @TempDir
    Path dir;

    @Test
    void controlsCalls() throws Exception {
        // With no arguments telephony is not configured, so getTelephonyControl gives null instead
        // of a control.
        NuanceSpeechChannel plain = new NuanceSpeechChannel(new String[0]);
        assertNull(plain.getTelephonyControl());
        plain.close();

        // The caller file has three turns: a greeting that waitForCall passes over, the call line
        // whose second and third words become ani and dnis, and a hangup turn that ends the call
        // at the first recognition. The 30 second no-speech timeout keeps the final waitForCall
        // waiting long enough for the scheduled abort.
        NuanceSpeechChannel sc = new NuanceSpeechChannel(new String[] {"-package", Fixture.packageDir(dir),
            "audio.SupportsTelephony=1", "client.NoSpeechTimeoutSecs=30",
            "audio.InputSource=" + Fixture.write(dir, "caller.txt", "hello\ncall 5551234 800\nhangup\n")});
        try {
            CoreTelephonyControl tc = sc.getTelephonyControl();
            // A synchronized Vector, because Fixture.waitUntil polls its size while events are
            // being added.
            Vector<String> events = new Vector<String>();
            tc.getListeners().add(new SpeechChannelListener() {
                public void handleCallConnected(CallConnectedEvent e) {
                    events.add("connected");
                }

                public void handleHungup(HungupEvent e) {
                    events.add("hungup " + e.getSide());
                }
            });
            CallInfo call = tc.waitForCall();
            assertEquals("5551234", call.getString("ani"));
            assertEquals("800", call.getString("dnis"));
            String session = sc.getSessionID();
            // A prompt queued before answering must be dropped by answerCall, which also starts a
            // new session; the next two assertions check both.
            sc.getPromptPlayer().appendTTS("left over");
            tc.answerCall();
            assertNotEquals(session, sc.getSessionID());
            assertEquals(0, sc.getPromptPlayer().getPrompts().length);

            // The next caller turn is "hangup", so recognition ends the session with
            // TELEPHONY_CHANNEL_CLOSED. The channel stays in SessionEnded mode until hangup()
            // restores Normal.
            SessionEndedException ended = assertThrows(SessionEndedException.class, () -> sc.playAndRecognize(".YesNo"));
            assertEquals(vcommerce.core.util.CoreStatus.TELEPHONY_CHANNEL_CLOSED, ended.getStatus());
            assertEquals(NuanceSpeechChannel.SessionEnded, sc.getExceptionMode());
            tc.hangup();
            assertEquals(NuanceSpeechChannel.Normal, sc.getExceptionMode());

            session = sc.getSessionID();
            // A number containing a space gives status 3 and leaves the session unchanged. Digits
            // with +, * and # give 0 and start a new session.
            assertEquals(3, tc.placeCall("555 1234").toInt());
            assertEquals(session, sc.getSessionID());
            assertEquals(0, tc.placeCall("+1555*1234#").toInt());
            assertNotEquals(session, sc.getSessionID());
            assertEquals(0, tc.conferenceCall("5550000").toInt());
            // Once the first party is hung up the session is over, so transferCall is expected to
            // throw SessionEndedException.
            tc.hangupThirdParty();
            tc.hangupFirstParty();
            assertThrows(SessionEndedException.class, () -> tc.transferCall("5559999"));

            assertTrue(tc.getDropCallWhenSpeakerHangup());
            tc.setDropCallWhenSpeakerHangup(false);
            assertFalse(tc.getDropCallWhenSpeakerHangup());

            session = sc.getSessionID();
            sc.getPromptPlayer().appendTTS("left over");
            // resetAudioChannel, with or without a line name, clears queued prompts and starts a
            // new session.
            sc.resetAudioChannel();
            assertNotEquals(session, sc.getSessionID());
            assertEquals(0, sc.getPromptPlayer().getPrompts().length);
            session = sc.getSessionID();
            sc.resetAudioChannel("line2");
            assertNotEquals(session, sc.getSessionID());

            // Events can arrive after the calls return, so wait for six before comparing. The
            // expected order is: answerCall connected, the caller's hangup on side A, hangup() on
            // AC, the accepted placeCall connected, hangupThirdParty on C, and hangupFirstParty on
            // A.
            Fixture.waitUntil(() -> events.size() >= 6);
            assertEquals(List.of("connected", "hungup A", "hungup AC", "connected", "hungup C", "hungup A"), events);

            // The caller file is used up by now, so waitForCall would wait out the 30 second
            // timeout; the abort scheduled with code 16 ends it first, with its message carried in
            // the AbortException.
            Fixture.abortLater(sc, 16, "shutting down");
            AbortException e = assertThrows(AbortException.class, () -> tc.waitForCall());
            assertTrue(e.getMessage().contains("shutting down"), e.getMessage());
        } finally {
            sc.close();
        }
    }
}
