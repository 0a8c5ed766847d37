/*
 * Stand-in for the speech engine's channel (part of the engine stand-in, see Engine): the calls of
 * NuanceSpeechChannelJniAG on one handle. Its parameters start from the engine's defaults,
 * overlaid by the config's pass 0. Events go back through the JniAG object's callback(byte[]).
 * Calls arrive from several threads: the state is guarded by this object, and a call that waits
 * does so in wait(), which lets the lock go.
 */
package stubs.speechchannel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import nuance.core.util.JNIUtils;
import nuance.core.util.NuanceStatus;

import stubs.speechchannel.Engine.Failure;

import vcommerce.core.util.KVSet;
import vcommerce.core.util.ParamVal;

final class Channel {
    private static final Map<Long, Channel> s_channels = new ConcurrentHashMap<Long, Channel>();
    private static final String VERSION = "v8.5.0";
    private static final Map<String, Object> DEFAULTS = new LinkedHashMap<String, Object>();

    static {
        DEFAULTS.put("client.AllowBargeIn", 0);
        DEFAULTS.put("client.HotWordInvisibleSlotName", "");
        DEFAULTS.put("client.HotWordGenPartialMessages", 0);
        DEFAULTS.put("client.NoSpeechTimeoutSecs", 5.0f);
        DEFAULTS.put("dtmf.Grammar", "");
        DEFAULTS.put("dtmf.TerminationKeys", "#");
        DEFAULTS.put("dtmf.TerminationLength", 0);
        DEFAULTS.put("sc.KillPlaybackOnDtmf", 0);
        DEFAULTS.put("sc.KillPlaybackOnResult", 1);
        DEFAULTS.put("sc.StopRecordingOnDtmf", 1);
        DEFAULTS.put("sc.TimeoutSecs", 10);
        DEFAULTS.put("sc.DropCallWhenSpeakerHangup", 1);
        DEFAULTS.put("audio.SupportsTelephony", 0);
    }

    private final long m_handle;
    /** the JniAG object whose callback gets the events */
    private final Object m_owner;
    private final Config m_config;
    private final Map<String, Object> m_params = new LinkedHashMap<String, Object>(DEFAULTS);
    private String m_session_id;
    private int m_sessions = 0;
    private final List<String> m_prompt_path = new ArrayList<String>();
    /** the queued prompts: each as appended and as it plays */
    private final List<String[]> m_prompts = new ArrayList<String[]>();
    /** the caller turns of audio.InputSource taken so far */
    private int m_turns_taken = 0;
    /** the open databases by number */
    private final Map<Integer, Database> m_databases = new HashMap<Integer, Database>();
    private int m_last_db = 0;
    /** the phrases of the dynamic grammars inserted for the call and until close, by label */
    private final Map<String, List<Phrase>> m_inserted_for_call = new HashMap<String, List<Phrase>>();
    private final Map<String, List<Phrase>> m_inserted_until_close = new HashMap<String, List<Phrase>>();
    /** the grammar record that an enrollment adds to, and the count of enrolled utterances */
    private Database m_enroll_db = null;
    private String m_enroll_key = null;
    private int m_enrolled = 0;
    /** speaker verification: the buffered turns, the model in training and the one verified */
    private final List<String> m_buffer = new ArrayList<String>();
    private boolean m_buffering = false;
    private boolean m_buffer_paused = false;
    private Database m_train_db = null;
    private String m_train_key = null;
    private List<String> m_training = null;
    private List<String> m_verifying = null;
    /** the file that startRecording named, until stopRecording */
    private String m_recording = null;
    /** abort bits of the operations waiting now, and of the aborts that arrived for them */
    private int m_waiting = 0;
    private int m_aborted = 0;

    private Channel(long handle, Object owner, Config config) {
        m_handle = handle;
        m_owner = owner;
        m_config = config;
        for (Map.Entry<String, Object> given : config.pass0Parameters().entrySet()) {
            Object value = given.getValue();
            if (value instanceof Integer && m_params.get(given.getKey()) instanceof Float) value = ((Integer) value).floatValue();
            m_params.put(given.getKey(), value);
        }
        newSession();
    }

    static KVSet call(String op, Object self, KVSet args, long handle) throws Failure {
        if (op.equals("init")) {
            Config config = Config.get(Long.parseLong(args.getString("config")));
            long h = Engine.newHandle();
            s_channels.put(h, new Channel(h, self, config));
            KVSet info = new KVSet();
            info.setString("version", VERSION);
            KVSet reply = reply("info", info);
            reply.setString("handle", String.valueOf(h));
            return reply;
        }
        Channel channel = s_channels.get(handle);
        if (channel == null) throw new Failure(NuanceStatus.NUANCE_INVALID_OBJECT, "no channel " + handle);
        return channel.call(op, args);
    }

    private KVSet call(String op, KVSet args) throws Failure {
        switch (op) {
        case "close":
            s_channels.remove(m_handle);
            KVSet term = new KVSet();
            term.setString("type", "term");
            term.setString("reason", "speech channel closed");
            send(804, "site", "nuance", "info", term);
            return null;
        case "getSessionID":
            return reply("sessionId", sessionId());
        case "getIntParameter":
            return reply("val", param(args.getString("param"), Integer.class));
        case "getFloatParameter":
            return reply("val", param(args.getString("param"), Float.class));
        case "getStringParameter":
            return reply("val", param(args.getString("param"), String.class));
        case "setIntParameter":
        case "setFloatParameter":
        case "setStringParameter":
            setParam(args.getString("param"), args.getObject("val"));
            return null;
        case "getParameterType":
            return reply("paramType", new ParamVal(param(args.getString("param"))).toKVSet().getInt("type"));
        case "getParameters":
            return getParameters(args.getVector("params"));
        case "setParameters":
            return setParameters(args.getVector("params"), args.getVector("paramVals"));
        case "appendPromptPath":
        case "prependPromptPath":
            synchronized (this) {
                m_prompt_path.add(op.startsWith("append") ? m_prompt_path.size() : 0, args.getString("path"));
            }
            return null;
        case "clearPromptPath":
            synchronized (this) {
                m_prompt_path.clear();
            }
            return null;
        case "getPromptPath":
            synchronized (this) {
                return reply("paths", new Vector<String>(m_prompt_path));
            }
        case "appendPrompt":
            appendPrompt(args.getString("prompt"));
            return null;
        case "appendPrompts":
            Vector<Integer> statuses = new Vector<Integer>();
            for (Object prompt : args.getVector("prompts")) {
                try {
                    appendPrompt((String) prompt);
                    statuses.addElement(0);
                } catch (Failure f) {
                    statuses.addElement(f.status.toInt());
                }
            }
            return reply("promptStatus", statuses);
        case "getPrompts":
            Vector<String> prompts = new Vector<String>();
            synchronized (this) {
                for (String[] p : m_prompts) prompts.addElement(p[0]);
            }
            return reply("prompts", prompts);
        case "clearPrompts":
            synchronized (this) {
                m_prompts.clear();
            }
            return null;
        case "play":
            return play();
        case "abort":
            synchronized (this) {
                m_aborted |= args.getInt("abortType") & m_waiting;
                notifyAll();
            }
            return null;
        case "recognizeUtterance":
            return reply("result", recognize(args.getString("grammar"), -2));
        case "recognizeHotWord":
            return reply("result", recognize(args.getString("grammar"), args.getInt("timeout")));
        case "recognizeFile":
            String said = read(args.getString("filename"));
            return reply("result", recognized(said, matching(said, phrases(args.getString("grammar")))));
        case "interpret":
            Vector<KVSet> interps = new Vector<KVSet>();
            for (Phrase p : phrases(args.getString("grammar"))) {
                if (p.matches(args.getString("text"))) interps.addElement(p.slots());
            }
            return reply("result", reply("interps", interps));
        case "recordUtterance":
            return reply("result", record(args.getString("filename")));
        case "startRecording":
            synchronized (this) {
                m_recording = args.getString("filename");
            }
            return null;
        case "stopRecording":
            String file;
            synchronized (this) {
                file = m_recording;
                m_recording = null;
            }
            if (file == null) throw new Failure(NuanceStatus.NUANCE_NO_ONGOING_ACTION_TO_AFFECT, "not recording");
            return reply("result", record(file));
        case "openDatabase":
            Database opened = new Database(args.getKVSet("dbd"));
            synchronized (this) {
                m_databases.put(++m_last_db, opened);
                return reply("db", m_last_db);
            }
        case "closeDatabase":
            db(args);
            synchronized (this) {
                m_databases.remove(args.getInt("db"));
            }
            return null;
        case "queryRecordExists":
            return reply("exists", db(args).exists(args.getString("key")));
        case "queryRecordContents":
            return reply("contents", db(args).read(args.getString("key")).toString());
        case "copyRecord":
            KVSet copied = db(args.getInt("sourceDb")).read(args.getString("sourceKey"));
            Database dest = db(args.getInt("destDb"));
            if (dest.exists(args.getString("destKey")) && !args.getBool("okToOverwrite"))
                throw new Failure(NuanceStatus.NUANCE_DUPLICATE_RECORD, args.getString("destKey"));
            dest.write(args.getString("destKey"), copied);
            return null;
        case "deleteRecord":
            db(args).delete(args.getString("key"));
            return null;
        case "newDynamicGrammar":
        case "newDynamicGrammar2":
        case "newDynamicGrammar3":
            newDynamicGrammar(op, args);
            return null;
        case "addPhraseToDynamicGrammar":
            Vector<Object> one = new Vector<Object>();
            one.addElement(args.getKVSet("phrase"));
            changePhrases(args, one, null, null);
            return null;
        case "addPhraseListToDynamicGrammar":
            changePhrases(args, args.getVector("phrases"), null, null);
            return null;
        case "removePhraseFromDynamicGrammar":
            changePhrases(args, null, args.getString("phraseId"), null);
            return null;
        case "modifyEnrolledPhrase":
            changePhrases(args, null, args.getString("phraseId"), args.getKVSet("phrase").getString("text"));
            return null;
        case "queryDynamicGrammarContents":
            // the whole grammar: the stand-in keeps no separate contents per phrase
            return reply("contents", db(args).read(args.getString("key")).toString());
        case "insertDynamicGrammar":
            List<Phrase> inserted = new ArrayList<Phrase>();
            for (Object p : db(args).read(args.getString("key")).getVector("phrases")) {
                KVSet phrase = (KVSet) p;
                inserted.add(new Phrase(phrase.getString("text"), phrase.keyExists("nl") ? phrase.getString("nl") : ""));
            }
            synchronized (this) {
                m_inserted_for_call.remove(args.getString("label"));
                m_inserted_until_close.remove(args.getString("label"));
                (args.getInt("duration") == 0 ? m_inserted_for_call : m_inserted_until_close).put(args.getString("label"), inserted);
            }
            return null;
        case "startEnrollment":
            Database enrollDb = db(args);
            enrollDb.read(args.getString("key"));
            synchronized (this) {
                m_enroll_db = enrollDb;
                m_enroll_key = args.getString("key");
            }
            return null;
        case "enrollUtterance":
            return reply("result", enrollUtterance());
        case "stopEnrollment":
            KVSet enrolled = new KVSet();
            enrolled.setString("id", args.getString("phrase.text"));
            enrolled.setString("text", args.getString("phrase.text"));
            enrolled.setString("nl", "");
            synchronized (this) {
                if (m_enroll_key == null) throw new Failure(NuanceStatus.NUANCE_ENROLLMENT_NOT_IN_PROGRESS, "stop");
                KVSet record = m_enroll_db.read(m_enroll_key);
                record.getVector("phrases").addElement(enrolled);
                m_enroll_db.write(m_enroll_key, record);
                m_enroll_key = null;
            }
            return null;
        case "abortEnrollment":
            synchronized (this) {
                m_enroll_key = null;
            }
            return null;
        case "saveSubscriberProfile":
            db(args).write(args.getString("key"), args.getKVSet("sp"));
            return null;
        case "loadSubscriberProfile":
            return reply("sp", db(args).read(args.getString("key")));
        case "startSVTraining":
            Database trainDb = db(args);
            synchronized (this) {
                m_train_db = trainDb;
                m_train_key = args.getString("key");
                m_training = new ArrayList<String>();
            }
            return null;
        case "startVerification":
            Vector model = db(args).read(args.getString("key")).getVector("turns");
            synchronized (this) {
                m_verifying = new ArrayList<String>(model);
            }
            return null;
        case "stopSVTraining":
            KVSet trained;
            Database to;
            String key;
            synchronized (this) {
                trained = reply("turns", new Vector<String>(training()));
                to = m_train_db;
                key = m_train_key;
                m_training = null;
            }
            to.write(key, trained);
            return null;
        case "queryTelephonySupport":
            return reply("supportsTelephony", number("audio.SupportsTelephony") == 1);
        case "waitForCall":
            return reply("info", waitForCall());
        case "answerCall":
            newCall();
            return null;
        case "placeCall":
            phoneNumber(args.getString("number"));
            newCall();
            return null;
        case "conferenceCall":
            phoneNumber(args.getString("number"));
            return null;
        case "transferCall":
            phoneNumber(args.getString("number"));
            endCall();
            return null;
        case "hangup":
            if (args.getString("side").indexOf('A') >= 0) endCall();
            send(304, "side", args.getString("side"), "reason", "hangup requested");
            return null;
        case "resetAudioChannel":
            synchronized (this) {
                m_prompts.clear();
            }
            endCall();
            newSession();
            return null;
        case "fireEvent":
            deliver(args.getKVSet("event"));
            return null;
        default:
            return verification(op);
        }
    }

    /** The buffering, training and verification calls without arguments. */
    private synchronized KVSet verification(String op) throws Failure {
        switch (op) {
        case "startBufferingData":
            m_buffer.clear();
            m_buffering = true;
            m_buffer_paused = false;
            return null;
        case "stopBufferingData":
            m_buffering = false;
            return null;
        case "pauseBufferingData":
        case "pauseVerification":
            m_buffer_paused = true;
            return null;
        case "resumeBufferingData":
        case "resumeVerification":
            m_buffer_paused = false;
            return null;
        case "removeLastBufferedUtterance":
        case "ignoreLastUtterance":
            if (m_buffer.isEmpty()) throw new Failure(NuanceStatus.NUANCE_NO_MORE_DATA, "no buffered utterance");
            m_buffer.remove(m_buffer.size() - 1);
            return null;
        case "sVTrainFromBufferedData":
            training().addAll(m_buffer);
            return reply("result", reply("utterances", training().size()));
        case "abortSVTraining":
            training();
            m_training = null;
            return null;
        case "verifyBufferedData":
            if (m_verifying == null) throw new Failure(NuanceStatus.NUANCE_SV_NOT_ACTIVE, "not verifying");
            int found = 0;
            for (String turn : m_buffer) {
                if (m_verifying.contains(turn)) found++;
            }
            // The verification score in this stub is the share of buffered turns whose normalized
            // text also appears in the trained model's turns, so two identical sentences always
            // verify. A real speaker verifier scores the voice and not the words. For example, 2
            // matching turns out of 3 give about 0.67, which is ACCEPTED.
            float score = m_buffer.isEmpty() ? 0 : found / (float) m_buffer.size();
            KVSet result = reply("decision", score >= 0.5f ? "ACCEPTED" : "REJECTED");
            result.setFloat("score", score);
            return reply("result", result);
        case "stopVerification":
            m_verifying = null;
            return null;
        default:
            throw new Failure(NuanceStatus.NUANCE_NOT_IMPLEMENTED, "sc." + op);
        }
    }

    private synchronized List<String> training() throws Failure {
        if (m_training == null) throw new Failure(NuanceStatus.NUANCE_SV_NOT_ACTIVE, "not training");
        return m_training;
    }

    static KVSet reply(String key, Object value) {
        KVSet reply = new KVSet();
        reply.setObject(key, value);
        return reply;
    }

    // ---- sessions and events

    private synchronized void newSession() {
        m_session_id = "sc" + m_handle + "-" + (++m_sessions);
    }

    private synchronized String sessionId() {
        return m_session_id;
    }

    // ---- telephony

    /** Takes turns until "call ANI DNIS", which gives {ani, dnis}. */
    private KVSet waitForCall() throws Failure {
        if (number("audio.SupportsTelephony") != 1)
            throw new Failure(NuanceStatus.NUANCE_TELEPHONY_DEVICE_NOT_INSTALLED, "no telephony");
        long deadline = System.currentTimeMillis() + (long) (number("client.NoSpeechTimeoutSecs") * 1000);
        return running(16, () -> waitForCall(deadline));
    }

    private KVSet waitForCall(long deadline) throws Failure {
        while (true) {
            String turn = waitFor(16, Math.max(0, deadline - System.currentTimeMillis()) / 1000f, this::takeTurn);
            if (turn == null) throw new Failure(NuanceStatus.NUANCE_TIMED_OUT, "no call");
            String[] words = turn.split("\\s+");
            if (words.length == 3 && words[0].equals("call")) {
                KVSet info = reply("ani", words[1]);
                info.setString("dnis", words[2]);
                return info;
            }
        }
    }

    private static void phoneNumber(String number) throws Failure {
        if (!number.matches("[0-9+*#]+")) throw new Failure(NuanceStatus.NUANCE_TELEPHONY_BAD_PHONE_NUMBER, number);
    }

    /** A call starts: a new session, call connected. */
    private void newCall() {
        endCall();
        newSession();
        send(302);
    }

    /** The call ends, and the dynamic grammars inserted for it with it. */
    private synchronized void endCall() {
        m_inserted_for_call.clear();
    }

    /** Sends an event with its etype, id and status 0, and the given keys and values. */
    void send(int etype, Object... keysAndValues) {
        KVSet event = new KVSet("");
        event.setInt("etype", etype);
        event.setInt("id", 0);
        event.setInt("status", 0);
        for (int i = 0; i < keysAndValues.length; i += 2) event.setObject((String) keysAndValues[i], keysAndValues[i + 1]);
        deliver(event);
    }

    private void deliver(KVSet event) {
        try {
            Method callback = m_owner.getClass().getMethod("callback", byte[].class);
            callback.setAccessible(true);
            callback.invoke(m_owner, (Object) JNIUtils.writeKVSet(event));
        } catch (Exception e) {
            throw new IllegalStateException("cannot send event " + event, e);
        }
    }

    // ---- parameters

    synchronized Object param(String name) throws Failure {
        Object value = m_params.get(name);
        if (value == null) throw new Failure(NuanceStatus.NUANCE_UNKNOWN_PARAMETER, name);
        return value;
    }

    private Object param(String name, Class<?> type) throws Failure {
        Object value = param(name);
        if (!type.isInstance(value)) throw new Failure(mustBe(value), name);
        return value;
    }

    /** A number parameter that the engine itself reads. */
    float number(String name) throws Failure {
        Object value = param(name);
        if (!(value instanceof Number)) throw new Failure(NuanceStatus.NUANCE_VALUE_MUST_BE_FLOAT, name);
        return ((Number) value).floatValue();
    }

    private synchronized void setParam(String name, Object value) throws Failure {
        Object current = m_params.get(name);
        if (current != null && current.getClass() != value.getClass()) throw new Failure(mustBe(current), name);
        m_params.put(name, value);
    }

    private static NuanceStatus mustBe(Object current) {
        if (current instanceof Integer) return NuanceStatus.NUANCE_VALUE_MUST_BE_INT;
        if (current instanceof Float) return NuanceStatus.NUANCE_VALUE_MUST_BE_FLOAT;
        return NuanceStatus.NUANCE_VALUE_MUST_BE_STRING;
    }

    private KVSet getParameters(Vector names) {
        Vector<KVSet> vals = new Vector<KVSet>();
        Vector<Integer> statuses = new Vector<Integer>();
        for (Object name : names) {
            KVSet val = new KVSet();
            int status = 0;
            try {
                val = new ParamVal(param((String) name)).toKVSet();
            } catch (Failure f) {
                status = f.status.toInt();
            }
            vals.addElement(val);
            statuses.addElement(status);
        }
        KVSet reply = reply("paramVals", vals);
        reply.setVector("paramStatus", statuses);
        return reply;
    }

    private KVSet setParameters(Vector names, Vector vals) {
        Vector<Integer> statuses = new Vector<Integer>();
        for (int i = 0; i < names.size(); i++) {
            int status = 0;
            try {
                setParam((String) names.elementAt(i), ((KVSet) vals.elementAt(i)).getObject("val"));
            } catch (Failure f) {
                status = f.status.toInt();
            }
            statuses.addElement(status);
        }
        return reply("paramStatus", statuses);
    }

    // ---- waiting, abort and the caller's turns

    interface Poll<T> {
        T poll() throws Failure;
    }

    /**
     * Polls every 100 ms until the poll gives something or the seconds pass (null; -1: no limit);
     * an abort with the operation's bit makes it fail with NUANCE_ABORTED.
     */
    <T> T waitFor(int bit, float seconds, Poll<T> poll) throws Failure {
        long deadline = seconds < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + (long) (seconds * 1000);
        return running(bit, () -> poll(bit, deadline, poll));
    }

    private <T> T poll(int bit, long deadline, Poll<T> poll) throws Failure {
        try {
            while (true) {
                T found = poll.poll();
                if (found != null) return found;
                synchronized (this) {
                    long left = deadline - System.currentTimeMillis();
                    checkAborted(bit);
                    if (left <= 0) return null;
                    wait(Math.min(left, 100));
                    checkAborted(bit);
                }
            }
        } catch (InterruptedException e) {
            throw new Failure(NuanceStatus.NUANCE_ABORTED, "interrupted");
        }
    }

    /**
     * Runs an operation with its abort bit marked for its whole run, so that an abort for it counts
     * until it ends; inside another run of the bit, that run keeps the mark.
     */
    private <T> T running(int bit, Poll<T> operation) throws Failure {
        boolean begun;
        synchronized (this) {
            begun = (m_waiting & bit) == 0;
            m_waiting |= bit;
        }
        try {
            return operation.poll();
        } finally {
            if (begun) {
                synchronized (this) {
                    m_waiting &= ~bit;
                    m_aborted &= ~bit;
                }
            }
        }
    }

    private synchronized void checkAborted(int bit) throws Failure {
        if ((m_aborted & bit) != 0) throw new Failure(NuanceStatus.NUANCE_ABORTED, "aborted");
    }

    /** The turns of audio.InputSource not taken yet. */
    private synchronized List<String> turnsLeft() {
        Object source = m_params.get("audio.InputSource");
        List<String> turns = new ArrayList<String>();
        try {
            if (source instanceof String && !((String) source).isEmpty()) {
                // Caller turns in this stub are the non-blank lines of text in the
                // audio.InputSource file, read again on each poll, not audio captured from a line
                // or device.
                for (String line : Files.readAllLines(new File((String) source).toPath())) {
                    if (!line.trim().isEmpty()) turns.add(line.trim());
                }
            }
        } catch (IOException e) {
            // no input yet
        }
        return turns.subList(Math.min(m_turns_taken, turns.size()), turns.size());
    }

    /** Takes the next turn, or gives null when there is none yet. */
    private synchronized String takeTurn() {
        List<String> turns = turnsLeft();
        if (turns.isEmpty()) return null;
        m_turns_taken++;
        return turns.get(0);
    }

    /**
     * Waits for the caller's next turn and takes it; null when the seconds pass. A "hangup" turn
     * ends the call: hung-up event and NUANCE_TELEPHONY_CHANNEL_CLOSED.
     */
    private String callerTurn(int bit, float seconds) throws Failure {
        String turn = waitFor(bit, seconds, this::takeTurn);
        if ("hangup".equals(turn)) {
            endCall();
            send(304, "side", "A", "reason", "caller hung up");
            throw new Failure(NuanceStatus.NUANCE_TELEPHONY_CHANNEL_CLOSED, "caller hung up");
        }
        return turn;
    }

    private static String read(String file) throws Failure {
        try {
            return Files.readString(new File(file).toPath()).trim();
        } catch (IOException e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_OPEN_FILE, file);
        }
    }

    /** The keys of the next turn, when it is keys ("dtmf-1 dtmf-pound" gives "1#"), else null. */
    private String nextKeys() {
        List<String> turns = turnsLeft();
        return turns.isEmpty() ? null : keys(turns.get(0));
    }

    static String keys(String turn) {
        StringBuilder keys = new StringBuilder();
        for (String w : turn.split("\\s+")) {
            if (!w.startsWith("dtmf-")) return null;
            String key = w.substring(5);
            keys.append(key.equals("star") ? "*" : key.equals("pound") ? "#" : key);
        }
        return keys.toString();
    }

    // ---- prompts and playback

    private void appendPrompt(String prompt) throws Failure {
        String plays;
        if (prompt.startsWith("-tts_text:")) {
            plays = "TTS " + prompt.substring("-tts_text:".length());
        } else if (prompt.startsWith("-tts_file:")) {
            try {
                plays = "TTS " + Files.readString(new File(prompt.substring("-tts_file:".length())).toPath()).trim();
            } catch (IOException e) {
                throw new Failure(NuanceStatus.NUANCE_CANNOT_OPEN_FILE, prompt);
            }
        } else if (prompt.matches("-pause:\\d+")) {
            plays = "PAUSE " + prompt.substring("-pause:".length());
        } else {
            plays = null;
            synchronized (this) {
                for (String dir : m_prompt_path) {
                    for (File f : new File[] {new File(dir, prompt), new File(dir, prompt + ".wav")}) {
                        if (plays == null && f.isFile()) plays = "PLAY " + f.getPath();
                    }
                }
            }
            if (plays == null) throw new Failure(NuanceStatus.NUANCE_INVALID_PROMPT_NAME, prompt);
        }
        synchronized (this) {
            m_prompts.add(new String[] {prompt, plays});
        }
    }

    /** Appends a line to the file of audio.OutputDest, where there is one. */
    private void output(String line) throws Failure {
        Object dest;
        synchronized (this) {
            dest = m_params.get("audio.OutputDest");
        }
        if (!(dest instanceof String) || ((String) dest).isEmpty()) return;
        try {
            Files.writeString(new File((String) dest).toPath(), line + "\n", StandardOpenOption.CREATE,
                              StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_WRITE_FILE, (String) dest);
        }
    }

    private static KVSet playResult(String reason, String tones) {
        KVSet result = new KVSet();
        result.setString("reason", reason);
        result.setString("detectedTones", tones);
        return result;
    }

    /**
     * Plays the queue: playback started, each prompt to the output, playback stopped. With
     * sc.KillPlaybackOnDtmf, keys as the next turn stop it after the prompt playing then; the turn
     * stays for the recognizer.
     */
    private KVSet play() throws Failure {
        List<String[]> prompts;
        synchronized (this) {
            if (m_prompts.isEmpty()) throw new Failure(NuanceStatus.NUANCE_NO_PROMPTS_TO_PLAY, "empty queue");
            prompts = new ArrayList<String[]>(m_prompts);
            m_prompts.clear();
        }
        boolean killOnDtmf = number("sc.KillPlaybackOnDtmf") == 1;
        return running(1, () -> play(prompts, killOnDtmf));
    }

    private KVSet play(List<String[]> prompts, boolean killOnDtmf) throws Failure {
        send(104);
        KVSet result = playResult("COMPLETED", "");
        try {
            for (String[] prompt : prompts) {
                checkAborted(1);
                // Each prompt is written as a line of text to the audio.OutputDest file rather
                // than played as sound, and a PAUSE only waits.
                output(prompt[1]);
                if (prompt[1].startsWith("PAUSE ")) waitFor(1, Integer.parseInt(prompt[1].substring(6)) / 1000f, () -> null);
                String keys = killOnDtmf ? nextKeys() : null;
                if (keys != null) {
                    send(305, "tones", keys);
                    result = playResult("INTERRUPTED_BY_DTMF", keys);
                    break;
                }
            }
        } catch (Failure f) {
            send(105, "result", playResult("ABORTED", ""));
            throw f;
        }
        send(105, "result", result);
        return reply("result", result);
    }

    // ---- recognition and recording

    /** The phrases of a grammar, or of the grammar of the context so named. */
    private List<Phrase> phrases(String grammar) throws Failure {
        KVSet context = m_config.context(grammar);
        String name = context == null ? grammar : context.getString("Grammar");
        List<Phrase> phrases = new ArrayList<Phrase>();
        List<Phrase> own = m_config.m_grammars.get(name);
        if (own != null) phrases.addAll(own);
        synchronized (this) {
            for (String label : new String[] {grammar, name}) {
                for (Map<String, List<Phrase>> inserted : List.of(m_inserted_for_call, m_inserted_until_close)) {
                    if (inserted.containsKey(label)) phrases.addAll(inserted.get(label));
                }
                if (label.equals(name)) break;
            }
        }
        if (own == null && phrases.isEmpty()) throw new Failure(NuanceStatus.NUANCE_UNKNOWN_GRAMMAR, grammar);
        return phrases;
    }

    private static KVSet result(String type, String text, int confidence, KVSet slots) {
        Vector<KVSet> results = new Vector<KVSet>();
        if (text != null) {
            KVSet single = new KVSet();
            single.setString("text", text);
            // Every result in this stub has probability 0, and confidence is either 100 for a
            // match or 0 for a rejection; a real recognizer scores each hypothesis from the audio.
            single.setInt("probability", 0);
            single.setInt("confidence", confidence);
            Vector<KVSet> interps = new Vector<KVSet>();
            if (slots != null) interps.addElement(slots);
            single.setVector("interps", interps);
            results.addElement(single);
        }
        KVSet result = reply("type", type);
        result.setVector("results", results);
        return result;
    }

    /**
     * Start and end of speech, then RECOGNITION with the phrase matched, or REJECTED (null); the
     * turn is buffered for speaker verification while buffering runs.
     */
    private KVSet recognized(String said, Phrase matched) {
        synchronized (this) {
            if (m_buffering && !m_buffer_paused) m_buffer.add(Phrase.normalize(said));
        }
        send(200, "safeOffset", 0f, "actualOffset", 0f);
        // Speech start and end offsets are made up here as half a second per spoken word, counted
        // from zero, whereas a real recognizer measures them from the audio it hears.
        float length = said.split("\\s+").length * 0.5f;
        send(201, "safeOffset", length, "actualOffset", length);
        return matched == null ? result("REJECTED", said, 0, null) : result("RECOGNITION", said, 100, matched.slots());
    }

    /**
     * The first phrase that the turn matches, or null. A turn of keys, one key a word, is matched
     * without its trailing dtmf.TerminationKeys.
     */
    private Phrase matching(String said, List<Phrase> phrases) throws Failure {
        String heard = Phrase.normalize(said), keys = keys(heard), term = String.valueOf(param("dtmf.TerminationKeys"));
        String[] tokens = heard.split(" ");
        if (keys != null && !term.isEmpty() && keys.endsWith(term) && keys.length() == tokens.length)
            heard = String.join(" ", Arrays.copyOf(tokens, tokens.length - term.length()));
        for (Phrase p : phrases) {
            if (p.matches(heard)) return p;
        }
        return null;
    }

    /**
     * timeout -2: one utterance within client.NoSpeechTimeoutSecs. Otherwise a hot word: turns
     * that match nothing are passed over (partial results when client.HotWordGenPartialMessages
     * is 1) until one matches or the timeout seconds pass (-1: no limit).
     */
    private KVSet recognize(String grammar, int timeout) throws Failure {
        List<Phrase> phrases = phrases(grammar);
        long deadline = System.currentTimeMillis() + timeout * 1000L;
        return running(2, () -> recognize(phrases, timeout, deadline));
    }

    private KVSet recognize(List<Phrase> phrases, int timeout, long deadline) throws Failure {
        while (true) {
            float seconds = timeout == -2 ? number("client.NoSpeechTimeoutSecs")
                : timeout < 0 ? -1 : Math.max(0, deadline - System.currentTimeMillis()) / 1000f;
            String said = callerTurn(2, seconds);
            if (said == null) return result("NO_SPEECH_TIMEOUT", null, 0, null);
            Phrase matched = matching(said, phrases);
            if (timeout == -2 || matched != null) return recognized(said, matched);
            if (number("client.HotWordGenPartialMessages") == 1) send(202, "result", result("REJECTED", said, 0, null));
        }
    }

    /** Writes the caller's next turn to the file. */
    private KVSet record(String file) throws Failure {
        String said = callerTurn(8, number("client.NoSpeechTimeoutSecs"));
        if (said == null) throw new Failure(NuanceStatus.NUANCE_TIMED_OUT, "no speech");
        try {
            Files.writeString(new File(file).toPath(), said);
        } catch (IOException e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_WRITE_FILE, file);
        }
        KVSet result = reply("fileName", file);
        result.setInt("length", said.getBytes().length);
        return result;
    }

    // ---- databases, dynamic grammars and enrollment

    private synchronized Database db(int db) throws Failure {
        Database database = m_databases.get(db);
        if (database == null) throw new Failure(NuanceStatus.NUANCE_INVALID_DB_HANDLE, "db " + db);
        return database;
    }

    private Database db(KVSet args) throws Failure {
        return db(args.getInt("db"));
    }

    private static KVSet textPhrase(String id, String text, String nl) {
        KVSet phrase = reply("id", id);
        phrase.setString("text", text);
        phrase.setString("nl", nl);
        return phrase;
    }

    /** Empty, from gsl lines in the package.txt phrase syntax (each its own id), or from phrases. */
    private void newDynamicGrammar(String op, KVSet args) throws Failure {
        Database db = db(args);
        if (db.exists(args.getString("key")) && !args.getBool("overwrite"))
            throw new Failure(NuanceStatus.NUANCE_DUPLICATE_FILE, args.getString("key"));
        Vector<Object> phrases = new Vector<Object>();
        if (op.endsWith("2")) {
            for (String line : args.getString("gsl").split("\n")) {
                if (line.trim().isEmpty()) continue;
                Phrase p = Phrase.parse(line);
                phrases.addElement(textPhrase(p.m_text, p.m_text, p.m_nl));
            }
        } else if (op.endsWith("3")) {
            phrases.addAll(args.getVector("phrases"));
        }
        db.write(args.getString("key"), reply("phrases", phrases));
    }

    /** Adds the phrases, or removes the phrase of the id, or gives it the new text. */
    private synchronized void changePhrases(KVSet args, Vector added, String id, String newText) throws Failure {
        Database db = db(args);
        KVSet record = db.read(args.getString("key"));
        Vector phrases = record.getVector("phrases");
        if (added != null) {
            phrases.addAll(added);
        } else {
            KVSet found = null;
            for (Object p : phrases) {
                if (((KVSet) p).getString("id").equals(id)) found = (KVSet) p;
            }
            if (found == null) throw new Failure(NuanceStatus.NUANCE_INVALID_PHRASE_ID, id);
            if (newText == null) phrases.remove(found);
            else found.setString("text", newText);
        }
        db.write(args.getString("key"), record);
    }

    /** Takes the caller's next turn for the enrollment: {fileName, fileFormat, text}. */
    private KVSet enrollUtterance() throws Failure {
        synchronized (this) {
            if (m_enroll_key == null) throw new Failure(NuanceStatus.NUANCE_ENROLLMENT_NOT_IN_PROGRESS, "enroll");
        }
        String said = callerTurn(2, number("client.NoSpeechTimeoutSecs"));
        if (said == null) throw new Failure(NuanceStatus.NUANCE_TIMED_OUT, "no speech");
        File file;
        synchronized (this) {
            file = new File(m_enroll_db.m_dir, m_enroll_key + ".enrolled" + (++m_enrolled));
        }
        try {
            Files.writeString(file.toPath(), said);
        } catch (IOException e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_WRITE_FILE, file.getPath());
        }
        KVSet result = reply("fileName", file.getPath());
        result.setString("fileFormat", "text");
        result.setString("text", said);
        return result;
    }
}
