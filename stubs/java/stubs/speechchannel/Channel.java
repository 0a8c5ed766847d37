/*
 * Stand-in for the speech engine's channel (part of the engine stand-in, see Engine): the calls of
 * NuanceSpeechChannelJniAG on one handle. Its parameters start from the engine's defaults,
 * overlaid by the config's pass 0. Events go back through the JniAG object's callback(byte[]).
 * Calls arrive from several threads: the state is guarded by this object, and a call that waits
 * does so in wait(), which lets the lock go.
 */
package stubs.speechchannel;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import nuance.core.util.JNIUtils;
import nuance.core.util.NuanceStatus;

import stubs.speechchannel.Engine.Failure;

import vcommerce.core.util.KVSet;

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

    private Channel(long handle, Object owner, Config config) {
        m_handle = handle;
        m_owner = owner;
        m_config = config;
        m_params.putAll(config.pass0Parameters());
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
            return reply("paramType", typeCode(param(args.getString("param"))));
        case "getParameters":
            return getParameters(args.getVector("params"));
        case "setParameters":
            return setParameters(args.getVector("params"), args.getVector("paramVals"));
        default:
            throw new Failure(NuanceStatus.NUANCE_NOT_IMPLEMENTED, "sc." + op);
        }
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

    /** Sends an event with its etype, id and status 0, and the given keys and values. */
    void send(int etype, Object... keysAndValues) {
        KVSet event = new KVSet("");
        event.setInt("etype", etype);
        event.setInt("id", 0);
        event.setInt("status", 0);
        for (int i = 0; i < keysAndValues.length; i += 2) event.setObject((String) keysAndValues[i], keysAndValues[i + 1]);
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

    private static int typeCode(Object value) {
        return value instanceof Integer ? 1 : value instanceof Float ? 2 : 3;
    }

    private KVSet getParameters(Vector names) {
        Vector<KVSet> vals = new Vector<KVSet>();
        Vector<Integer> statuses = new Vector<Integer>();
        for (Object name : names) {
            KVSet val = new KVSet();
            int status = 0;
            try {
                Object value = param((String) name);
                val.setInt("type", typeCode(value));
                val.setObject("val", value);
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
}
