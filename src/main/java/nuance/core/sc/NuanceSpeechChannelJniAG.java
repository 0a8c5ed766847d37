/*
 * Bridges a Java speech-channel API to a native library. Each call's arguments are serialized into
 * a KVSet byte stream and passed, with the saved native handle, to a matching private native
 * method; the byte reply is decoded back into a KVSet. The constructor loads the library, creates
 * the native object and stores its handle in m_native. Every user-level method then runs atEntry,
 * packs its arguments, calls its _jni_ counterpart and passes the reply through handleJNI or, for
 * calls that can be interrupted, handleAbortableJNI. A reply carrying a status key becomes an
 * exception, and call-ended or fatal statuses are recorded on the parent channel so later calls
 * can be refused. close clears the handle, while callback carries native-initiated data up to the
 * parent.
 */
package nuance.core.sc;

import java.util.Vector;

import nuance.core.util.Environment;
import nuance.core.util.JNIUtils;
import nuance.core.util.NuanceStatus;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.Debug;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

/* A class implementing the C++ wrapper class from the SC layer */
class NuanceSpeechChannelJniAG implements NuanceSpeechChannelAG
{
    /**
     * One KVSet shared by every instance, used in two roles. It stands in as the argument set for
     * calls that have no arguments, so error labels still have something to print. It is also
     * handed back as the reply whenever a native method returns null, so the reply handlers never
     * return null.
     */
    private static KVSet m_empty_kv = new KVSet();

    /* private members */
    private NuanceSpeechChannel m_parent = null;

    /**
     * Handle of our native AG object, as returned by the native init call.
     * We basically assume that a long is big enough to hold a
     * pointer.
     */
    private long m_native = 0;

    /**
     * Constructor
     *
     * Creates the native object and fills out the given info set
     * with what the native side reports about it.
     */
    public NuanceSpeechChannelJniAG(NuanceSpeechChannel parent, long config, KVSet info) throws NonFatalException
    {
        // Label for construction errors. Unlike the labels used after a native call in the
        // user-level methods, it never carries an argument list.
        String FUNC = "NuanceSpeechChannelJniAG.NuanceSpeechChannelJniAG";

        // The info set is checked before the native library is loaded. A null info therefore fails
        // with VALUE_NOT_ALLOWABLE and no native object is created.
        checkArgument(FUNC, "info", info != null);

        // ensure we can call native methods
        Environment.loadLibrary("speechchannel");

        // save the object that called this constructor; need it for some
        // callbacks so that we can set exception modes
        m_parent = parent;

        // The same three-step pattern is used by every method below: build an input KVSet,
        // serialize it with JNIUtils.writeKVSet, then hand the bytes to the native method.
        KVSet args = new KVSet();
        byte[] bi = null;

        // The config value is the only input native init receives, sent as its decimal string
        // under config. For example, a config of 42 travels as the string "42".
        args.setString("config", String.valueOf(config));

        // Any exception from serialization is wrapped as CANNOT_WRITE_STREAM, so the constructor
        // only ever throws the declared NonFatalException.
        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }

        // pass the new object to native code to be filled out
        KVSet kvs = handleInitJNI(_jni_init(bi), FUNC);

        // now yank out the data we need
        try {
            // The reply must hold a nested info set and a handle string. A missing key lands in
            // the catch below, and so does a handle that Long.parseLong rejects, because
            // NumberFormatException is an IllegalArgumentException. Either case aborts
            // construction with INVALID_KVSET. info.copy runs before the handle is parsed, so on a
            // bad handle the caller's info set has already been filled.
            KVSet actInfo = kvs.getKVSet("info");

            // fill out our info object
            info.copy(actInfo);

            // get the handle out as well; save it for use in other methods
            m_native = Long.parseLong(kvs.getString("handle"));
        } catch (IllegalArgumentException e) {
            // The message has the shape "got <exception text> scanning result: <whole reply>".
            // Every result-extraction failure in this class uses the same shape.
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
    }

    /**
     * Native methods
     */
    private native byte[] _jni_init(byte[] bi);

    /**
     * user-level methods
     */
    public void abort(int abortType) throws NonFatalException, FatalException,
        SessionEndedException {
        // FUNC labels carry the parent class name rather than this class's, so errors read as if
        // raised by the public channel API. abortType is sent as an int under abortType with no
        // range check.
        final String FUNC = "NuanceSpeechChannel.abort";

        // atEntry runs before any argument handling in every user-level method. A closed or
        // fatal-state channel is therefore rejected with a FatalException even when the arguments
        // are also invalid.
        atEntry(FUNC);

        KVSet args = new KVSet();
        byte[] bi = null;

        //construct the input in KVSet
        args.setInt("abortType", abortType);
        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM, e.getMessage());
    	}
        // Each native method receives the serialized input and the stored handle. It returns
        // either a serialized reply or null when it has nothing to report.
        byte[] bo = _jni_abort(bi, m_native);
        // abort itself is not routed through handleAbortableJNI. An aborted status in its own
        // reply therefore goes to handleExceptionByStatus like any other status. Passing args
        // means an error label shows the abortType that was sent.
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_abort(byte[] bi, long handle);
    public void abortEnrollment() throws NonFatalException, FatalException,
        SessionEndedException {
        // Argument-less calls skip the KVSet step entirely and pass null as the input buffer, so
        // the native side must accept a null bi.
        final String FUNC = "NuanceSpeechChannel.abortEnrollment";

        atEntry(FUNC);

        // The two-argument handleJNI substitutes the shared empty set as the argument list, so an
        // error label here has no real arguments to show.
        byte[] bo = _jni_abortEnrollment(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_abortEnrollment(byte[] bi, long handle);
    /**
     * No value is read from the reply, so success means only that the reply carried no status key.
     */
    public void abortSVTraining() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.abortSVTraining";

        atEntry(FUNC);

        byte[] bo = _jni_abortSVTraining(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_abortSVTraining(byte[] bi, long handle);
    /**
     * Adds several phrases in one native call by sending db, key, the phrases vector and config
     * together. key, phrases and config must be non-null, while db is an int passed through
     * unchecked.
     */
    public void addPhraseListToDynamicGrammar(int db, String key, Vector phrases, String config) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.addPhraseListToDynamicGrammar";

        atEntry(FUNC);
        // Null checks throw before anything is serialized. Their message names the parameter, for
        // example "invalid argument: key", and the label is the plain FUNC string.
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phrases == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrases");
        }
        if (config == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: config");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        // The Vector is stored whole under phrases. Any exception writeKVSet raises while encoding
        // it, including on unusual element types, is reported as CANNOT_WRITE_STREAM by the catch
        // below.
        args.setVector("phrases", phrases);
        args.setString("config", config);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_addPhraseListToDynamicGrammar(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_addPhraseListToDynamicGrammar(byte[] bi, long handle);
    /**
     * Single-phrase counterpart of addPhraseListToDynamicGrammar. The phrase goes as a nested
     * KVSet under phrase instead of a vector, with the same db, key and config keys.
     */
    public void addPhraseToDynamicGrammar(int db, String key, KVSet phrase, String config) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.addPhraseToDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phrase == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase");
        }
        if (config == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: config");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setKVSet("phrase", phrase);
        args.setString("config", config);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_addPhraseToDynamicGrammar(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_addPhraseToDynamicGrammar(byte[] bi, long handle);
    /**
     * Has no input and no result. If the reply carries the telephony-channel-closed status,
     * handleExceptionByStatus sets parent mode 1 and throws SessionEndedException.
     */
    public void answerCall() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.answerCall";

        atEntry(FUNC);

        byte[] bo = _jni_answerCall(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_answerCall(byte[] bi, long handle);
    /**
     * Sends one prompt string under prompt. Nothing in the reply is read.
     */
    public void appendPrompt(String prompt) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.appendPrompt";

        atEntry(FUNC);
        if (prompt == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: prompt");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("prompt", prompt);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_appendPrompt(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_appendPrompt(byte[] bi, long handle);
    /**
     * Sends a single path string under path. prependPromptPath sends the same key to a different
     * native entry point.
     */
    public void appendPromptPath(String path) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.appendPromptPath";

        atEntry(FUNC);
        if (path == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: path");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("path", path);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_appendPromptPath(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_appendPromptPath(byte[] bi, long handle);
    /**
     * Batch form of appendPrompt. The whole prompts vector is sent under prompts, and the reply's
     * promptStatus vector is returned as is.
     */
    public Vector appendPrompts(Vector prompts) throws NonFatalException, FatalException,
        SessionEndedException {
        Vector result = null;
        final String FUNC = "NuanceSpeechChannel.appendPrompts";

        atEntry(FUNC);
        if (prompts == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: prompts");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setVector("prompts", prompts);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_appendPrompts(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            // If promptStatus is missing, getVector's IllegalArgumentException becomes
            // INVALID_KVSET. This label is FUNC alone, not funcAndArgs, so the message shows the
            // reply but not the arguments.
            result = kvs.getVector("promptStatus");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_appendPrompts(byte[] bi, long handle);

    /**
     * Guard run first in every user-level method, in three steps. It fails with NOT_INITIALIZED
     * when there is no parent or the handle is 0, as after a successful close. If the parent asks
     * for it, it copies the parent's session ID into Debug so log output from this call is tagged.
     * Finally it refuses the call with FATAL_STATE when the parent's exception mode is 2, the
     * value handleExceptionByStatus sets on a fatal status.
     */
    private void atEntry(String where) throws FatalException {
        // if we have a JNI object yet, allow this Java method to run.
        // this check prevents us crashing when we try to use a JNI object
        // after it's been closed.
        if (m_parent == null || m_native == 0) {
            throw new FatalException(where, CoreStatus.NOT_INITIALIZED,
                                     "NuanceSpeechChannel is already closed");
        }

        // Session tagging happens before the fatal-state check, so even a refused call logs under
        // the parent's session ID.
        if (m_parent.getLoggingWithAutoSessionID()) {
            Debug.setSessionID(m_parent.getSessionID());
        }

        // Only mode 2 blocks here. Mode 1, which handleExceptionByStatus sets when the telephony
        // channel closes, does not stop later calls in atEntry.
        if (m_parent.getExceptionMode() == 2) {
            // once a fatal error has been seen, every further call fails
            m_parent.setExceptionMode(2);

            throw new FatalException(where, CoreStatus.FATAL_STATE,
                                     "NuanceSpeechChannel in fatal state (create a new one)");
        }
    }

    /**
     * The JNI layer gives us a byte[] with all of the arguments in it.
     *
     * Here, we need to read that data and call the parent's callback.
     */
    public int callback(byte[] bi) {
        // our new KVSet that we use to send information to the user
        KVSet args = new KVSet();

        // cope with unexpected starvation for data
        if (bi == null) {
            // Runs on the native-to-Java path, so it reports failure as an int status code instead
            // of throwing. A null buffer yields VALUE_NOT_ALLOWABLE; otherwise the parent's
            // callback result is converted with toInt. It skips atEntry, so neither the handle nor
            // the exception mode is consulted.
            return CoreStatus.VALUE_NOT_ALLOWABLE.toInt();
        }

        try {
            // Any exception during decoding is folded into CANNOT_READ_STREAM, so nothing
            // propagates back into the native caller.
            JNIUtils.readKVSet(args, bi);
        } catch (Exception e) {
            return CoreStatus.CANNOT_READ_STREAM.toInt();
        }

        // actually call the supplied method with the data
        return m_parent.callback(args).toInt();
    }

    /**
     * Static, so the constructor can call it before the instance is set up. The user-level methods
     * write the same check inline and produce the identical "invalid argument: <name>" message.
     */
    private static void checkArgument(String where, String name, boolean isOK) throws NonFatalException {
        if (!isOK) {
            throw new NonFatalException(where, CoreStatus.VALUE_NOT_ALLOWABLE,
                                        "invalid argument: " + name);
        }
    }

    /**
     * Has no input; only the presence of a status key in the reply signals failure.
     */
    public void clearPromptPath() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.clearPromptPath";

        atEntry(FUNC);

        byte[] bo = _jni_clearPromptPath(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_clearPromptPath(byte[] bi, long handle);
    /**
     * Same no-input, no-result exchange as clearPromptPath, aimed at a different native entry
     * point.
     */
    public void clearPrompts() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.clearPrompts";

        atEntry(FUNC);

        byte[] bo = _jni_clearPrompts(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_clearPrompts(byte[] bi, long handle);
    /**
     * Calls atEntry like the other methods, so closing an already closed channel throws
     * NOT_INITIALIZED instead of reaching native code.
     */
    public void close() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.close";

        atEntry(FUNC);

        byte[] bo = _jni_close(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        // Clearing the handle is what makes atEntry refuse every later call. It runs only if
        // handleJNI returns normally: when native close reports a status, the exception leaves
        // m_native set and the channel still passes the handle check.
        m_native = 0;
    }
    private native byte[] _jni_close(byte[] bi, long handle);
    /**
     * Sends db as an int under db, the same key openDatabase reads its result from.
     */
    public void closeDatabase(int db) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.closeDatabase";

        atEntry(FUNC);

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_closeDatabase(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_closeDatabase(byte[] bi, long handle);
    /**
     * Routed through handleAbortableJNI, so an aborted status in the reply surfaces as
     * AbortException rather than NonFatalException. The number string is sent under number and
     * nothing is read back.
     */
    public void conferenceCall(String number) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        final String FUNC = "NuanceSpeechChannel.conferenceCall";

        atEntry(FUNC);
        if (number == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: number");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("number", number);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_conferenceCall(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
    }
    private native byte[] _jni_conferenceCall(byte[] bi, long handle);
    /**
     * Sends source and destination coordinates plus okToOverwrite as a boolean. The null-check
     * messages name source_key and dest_key, which differ from the sourceKey and destKey keys
     * actually sent.
     */
    public void copyRecord(int sourceDb, String sourceKey, int destDb, String destKey, boolean okToOverwrite) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.copyRecord";

        atEntry(FUNC);
        if (sourceKey == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: source_key");
        }
        if (destKey == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: dest_key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("sourceDb", sourceDb);
        args.setString("sourceKey", sourceKey);
        args.setInt("destDb", destDb);
        args.setString("destKey", destKey);
        args.setBool("okToOverwrite", okToOverwrite);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_copyRecord(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_copyRecord(byte[] bi, long handle);
    /**
     * Sends db and key. A null key fails locally, while a nonexistent record can only be reported
     * by the native side through a status.
     */
    public void deleteRecord(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.deleteRecord";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_deleteRecord(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_deleteRecord(byte[] bi, long handle);
    /**
     * Abortable call with no input that returns the nested set under result. On a null native
     * reply, handleAbortableJNI hands back the shared empty set and the extraction runs against
     * that.
     */
    public KVSet enrollUtterance() throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.enrollUtterance";

        atEntry(FUNC);

        byte[] bo = _jni_enrollUtterance(null, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_enrollUtterance(byte[] bi, long handle);
    /**
     * Sends the event set under event and publish as a boolean; nothing is read back.
     */
    public void fireEvent(KVSet event, boolean publish) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.fireEvent";

        atEntry(FUNC);
        if (event == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: event");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setKVSet("event", event);
        args.setBool("publish", publish);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM, e.getMessage());
	}
        byte[] bo = _jni_fireEvent(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_fireEvent(byte[] bi, long handle);

    /*
     * Utility functions for exception handling
     */

    // return a function name with a properly parenthesized argument list
    private String funcAndArgs(String function, KVSet args) {
        // Used only for errors raised after a native call. The label is the FUNC string followed
        // by the args set's compact form in parentheses; for argument-less calls, the shared empty
        // set fills the parentheses.
        return function + "(" + args.toCompactString() + ")";
    }

    /**
     * Typed getter that sends the parameter name under param and reads val as a float. The initial
     * 0 is never returned, because either getFloat succeeds or INVALID_KVSET is thrown.
     */
    public float getFloatParameter(String param) throws NonFatalException, FatalException,
        SessionEndedException {
        float result = 0;
        final String FUNC = "NuanceSpeechChannel.getFloatParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_getFloatParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getFloat("val");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getFloatParameter(byte[] bi, long handle);
    /**
     * Same exchange as getFloatParameter, but val is read with getInt. The typed getters differ
     * only in which KVSet accessor they apply to the reply.
     */
    public int getIntParameter(String param) throws NonFatalException, FatalException,
        SessionEndedException {
        int result = 0;
        final String FUNC = "NuanceSpeechChannel.getIntParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_getIntParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getInt("val");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getIntParameter(byte[] bi, long handle);
    /**
     * Returns the raw handle without running atEntry, so it also works on a closed channel, where
     * it returns 0.
     */
    public long getNative() {
        return m_native;
    }
    /**
     * Sends the parameter name and returns the int stored under paramType as is; no mapping is
     * applied here.
     */
    public int getParameterType(String param) throws NonFatalException, FatalException,
        SessionEndedException {
        int result = 0;
        final String FUNC = "NuanceSpeechChannel.getParameterType";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_getParameterType(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getInt("paramType");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getParameterType(byte[] bi, long handle);
    /**
     * Batch getter with an output argument. Only params is sent; paramVals must be non-null
     * because the reply's values are appended to it, and the per-parameter statuses are returned.
     * The caller's vector is not cleared first: with one existing element and two values in the
     * reply, paramVals ends with three elements.
     */
    public Vector getParameters(Vector params, Vector paramVals) throws NonFatalException, FatalException,
        SessionEndedException {
        Vector result = null;
        final String FUNC = "NuanceSpeechChannel.getParameters";

        atEntry(FUNC);
        if (params == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: params");
        }
        if (paramVals == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param_vals");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setVector("params", params);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_getParameters(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            // paramVals is grown before paramStatus is read. A reply that lacks paramStatus
            // therefore throws INVALID_KVSET after the caller's vector has already changed, while
            // a missing paramVals throws before anything is appended.
            Vector vals = kvs.getVector("paramVals");
            for (int i = 0; i < vals.size(); i++) {
                paramVals.addElement(vals.elementAt(i));
            }
            result = kvs.getVector("paramStatus");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getParameters(byte[] bi, long handle);
    /**
     * Sends nothing and returns the reply's paths vector.
     */
    public Vector getPromptPath() throws NonFatalException, FatalException,
        SessionEndedException {
        Vector result = null;
        final String FUNC = "NuanceSpeechChannel.getPromptPath";

        atEntry(FUNC);

        byte[] bo = _jni_getPromptPath(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getVector("paths");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getPromptPath(byte[] bi, long handle);
    /**
     * Sends nothing and returns the reply's prompts vector.
     */
    public Vector getPrompts() throws NonFatalException, FatalException,
        SessionEndedException {
        Vector result = null;
        final String FUNC = "NuanceSpeechChannel.getPrompts";

        atEntry(FUNC);

        byte[] bo = _jni_getPrompts(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getVector("prompts");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getPrompts(byte[] bi, long handle);
    /**
     * Asks the native object for its own session ID under sessionId. This is separate from the
     * parent's session ID, which atEntry uses for log tagging.
     */
    public String getSessionID() throws NonFatalException, FatalException,
        SessionEndedException {
        String result = null;
        final String FUNC = "NuanceSpeechChannel.getSessionID";

        atEntry(FUNC);

        byte[] bo = _jni_getSessionID(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getString("sessionId");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getSessionID(byte[] bi, long handle);
    /**
     * String counterpart of the typed getters: sends param and returns the string under val.
     */
    public String getStringParameter(String param) throws NonFatalException, FatalException,
        SessionEndedException {
        String result = null;
        final String FUNC = "NuanceSpeechChannel.getStringParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_getStringParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getString("val");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_getStringParameter(byte[] bi, long handle);

    // handleJNI reads the native reply into a KVSet for the caller.
    // If the reply carries a status, it is turned into the matching
    // exception instead. The abortable variant additionally maps
    // NUANCE_ABORTED to an AbortException.
    private KVSet handleAbortableJNI(byte[] bo, String where) throws SessionEndedException, 
               NonFatalException, FatalException, AbortException
    {
        // Overload for argument-less abortable calls; the shared empty set becomes the argument
        // list in any error label.
        return handleAbortableJNI(bo, where, m_empty_kv);
    }

    /**
     * Decodes the native reply and converts any status into an exception, so only a reply without
     * a status key is returned. The aborted status is tested first and thrown as AbortException
     * without touching the parent's exception mode. Every other status goes to
     * handleExceptionByStatus, which always throws.
     */
    private KVSet handleAbortableJNI(byte[] bo, String where, KVSet args) throws SessionEndedException,
               NonFatalException, FatalException, AbortException
    {
        // no data?!  might have been a void return ...
        if (bo == null) {
            // A null reply means the native call had nothing to return. The shared empty set is
            // handed back, so callers never receive null from this method.
            return m_empty_kv;
        }
            
        // convert into a KVSet for future processing
        KVSet kvs = new KVSet();
        try {
            // A reply that cannot be decoded is reported as CANNOT_READ_STREAM, labelled with the
            // call and its arguments.
            JNIUtils.readKVSet(kvs, bo);
        } catch (Exception e) {
            throw new NonFatalException(funcAndArgs(where, args), CoreStatus.CANNOT_READ_STREAM,
                                        e.getMessage());
        }

        // The presence of the status key alone marks a failure; its value only selects which
        // exception is thrown.
        if (kvs.keyExists("status")) {
            // The int is mapped through NuanceStatus.getStatus and compared by identity with the
            // aborted constant.
            NuanceStatus status = NuanceStatus.getStatus(kvs.getInt("status"));
            if(status == NuanceStatus.NUANCE_ABORTED)
                throw new AbortException(funcAndArgs(where, args), "");
            else
                handleExceptionByStatus(status, funcAndArgs(where, args));
        }

        return kvs;
    }

    /**
     * Never returns normally; each branch throws, and the order is fixed. The
     * telephony-channel-closed status comes first: it sets parent mode 1 and throws
     * SessionEndedException. Next comes any status the parent classifies as fatal: it sets mode 2
     * and throws FatalException. Anything else becomes a NonFatalException carrying the status.
     * Setting mode 2 before throwing is what makes atEntry reject the next call.
     */
    private void handleExceptionByStatus(NuanceStatus status, String funcAndArgs) throws SessionEndedException, NonFatalException, FatalException
    {
        if (status == NuanceStatus.NUANCE_TELEPHONY_CHANNEL_CLOSED) {
            m_parent.setExceptionMode(1);

            throw new SessionEndedException(funcAndArgs, status.toStatus(),
                                            "telephony channel closed");
        } else if (m_parent.statusIsFatalError(status.toString())) {
            // a fatal error puts the parent into fatal mode, so the
            // next call is refused in atEntry
            m_parent.setExceptionMode(2);

            throw new FatalException(funcAndArgs, status.toStatus(),
                                     "fatal error");
        }
        throw new NonFatalException(funcAndArgs, status.toStatus());
    }

    // like HandleJNI, but just one kind of Exception
    private static KVSet handleInitJNI(byte[] bo, String where) throws NonFatalException
    {
        // no data?!  might have been a void return ...
        if (bo == null) {
            // Parent-free reply handling used only by the constructor, which is why it can be
            // static. A null reply yields the shared empty set, and a decode failure becomes
            // CANNOT_READ_STREAM labelled with the plain FUNC string.
            return m_empty_kv;
        }
            
        // convert into a KVSet for future processing
        KVSet kvs = new KVSet();
        try {
            JNIUtils.readKVSet(kvs, bo);
        } catch (Exception e) {
            throw new NonFatalException(where, CoreStatus.CANNOT_READ_STREAM,
                                        e.getMessage());
        }

        // Any status at init becomes a NonFatalException, with the code converted through
        // CoreStatus.fromInt rather than NuanceStatus. No telephony, fatal or abort distinction is
        // made and no exception mode is set.
        if (kvs.keyExists("status")) {
            CoreStatus status = CoreStatus.fromInt(kvs.getInt("status"));
            throw new NonFatalException(where, status,
                                         "init failed");
        }
        return kvs;
    }

    private KVSet handleJNI(byte[] bo, String where) throws SessionEndedException,
                                                                           NonFatalException, FatalException
    {
        // Overload for argument-less calls, with the shared empty set as the argument list in
        // error labels.
        return handleJNI(bo, where, m_empty_kv);
    }

    /**
     * Same decoding as handleAbortableJNI without the aborted special case. An aborted status from
     * a non-abortable call is therefore routed through handleExceptionByStatus like any other
     * status.
     */
    private KVSet handleJNI(byte[] bo, String where, KVSet args) throws SessionEndedException,
                                                                           NonFatalException, FatalException
    {
        // no data?!  might have been a void return ...
        if (bo == null) {
            return m_empty_kv;
        }
            
        // convert into a KVSet for future processing
        KVSet kvs = new KVSet();
        try {
            JNIUtils.readKVSet(kvs, bo);
        } catch (Exception e) {
            throw new NonFatalException(funcAndArgs(where, args), CoreStatus.CANNOT_READ_STREAM,
                                        e.getMessage());
        }

        if (kvs.keyExists("status")) {
            handleExceptionByStatus(NuanceStatus.getStatus(kvs.getInt("status")), funcAndArgs(where, args));
        }

        return kvs;
    }
    /**
     * Sends the side string under side. The only local check is non-null; which values are
     * accepted is left to the native call.
     */
    public void hangup(String side) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.hangup";

        atEntry(FUNC);
        if (side == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: side");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("side", side);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_hangup(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_hangup(byte[] bi, long handle);
    /**
     * No input and no result; failure shows up only as a status in the reply.
     */
    public void ignoreLastUtterance() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.ignoreLastUtterance";

        atEntry(FUNC);

        byte[] bo = _jni_ignoreLastUtterance(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_ignoreLastUtterance(byte[] bi, long handle);
    /**
     * Sends db, key, label and duration. duration is an int passed unchecked, so zero or negative
     * values reach native code as given.
     */
    public void insertDynamicGrammar(int db, String key, String label, int duration) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.insertDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (label == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: label");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("label", label);
        args.setInt("duration", duration);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_insertDynamicGrammar(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_insertDynamicGrammar(byte[] bi, long handle);
    /**
     * Abortable. Sends text and grammar, both required non-null, and returns the nested set under
     * result.
     */
    public KVSet interpret(String text, String grammar) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.interpret";

        atEntry(FUNC);
        if (text == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: text");
        }
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("text", text);
        args.setString("grammar", grammar);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_interpret(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_interpret(byte[] bi, long handle);
    /**
     * Sends db and key and returns the nested set under sp, the same key saveSubscriberProfile
     * uses to send a profile.
     */
    public KVSet loadSubscriberProfile(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.loadSubscriberProfile";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_loadSubscriberProfile(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("sp");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_loadSubscriberProfile(byte[] bi, long handle);
    /**
     * Requires key, phraseId and phrase to be non-null. Sends the phrase as a nested KVSet, with
     * phraseId as a string under phraseId.
     */
    public void modifyEnrolledPhrase(int db, String key, String phraseId, KVSet phrase) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.modifyEnrolledPhrase";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phraseId == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase_id");
        }
        if (phrase == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("phraseId", phraseId);
        args.setKVSet("phrase", phrase);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_modifyEnrolledPhrase(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_modifyEnrolledPhrase(byte[] bi, long handle);
    /**
     * All three overloads share this FUNC, so error labels tell them apart only through their
     * argument lists. This form sends gsl, the vector form sends phrases, and the bare form sends
     * neither. Each maps to its own native method: _jni_newDynamicGrammar2,
     * _jni_newDynamicGrammar3 and the unsuffixed one.
     */
    public void newDynamicGrammar(int db, String key, String gsl, String config, boolean overwrite) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.newDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (gsl == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: gsl");
        }
        if (config == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: config");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("gsl", gsl);
        args.setString("config", config);
        args.setBool("overwrite", overwrite);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_newDynamicGrammar2(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_newDynamicGrammar2(byte[] bi, long handle);
    /**
     * Vector form of newDynamicGrammar: phrases is sent under phrases together with config and the
     * overwrite flag.
     */
    public void newDynamicGrammar(int db, String key, Vector phrases, String config, boolean overwrite) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.newDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phrases == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrases");
        }
        if (config == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: config");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setVector("phrases", phrases);
        args.setString("config", config);
        args.setBool("overwrite", overwrite);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_newDynamicGrammar3(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_newDynamicGrammar3(byte[] bi, long handle);
    /**
     * Bare form of newDynamicGrammar; only db, key and overwrite are sent.
     */
    public void newDynamicGrammar(int db, String key, boolean overwrite) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.newDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setBool("overwrite", overwrite);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_newDynamicGrammar(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_newDynamicGrammar(byte[] bi, long handle);
    /**
     * Sends the description set under dbd and returns the int under db. The initial 0 is never
     * returned without a successful read.
     */
    public int openDatabase(KVSet dbd) throws NonFatalException, FatalException,
        SessionEndedException {
        int result = 0;
        final String FUNC = "NuanceSpeechChannel.openDatabase";

        atEntry(FUNC);
        if (dbd == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: dbd");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setKVSet("dbd", dbd);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_openDatabase(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getInt("db");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_openDatabase(byte[] bi, long handle);
    /**
     * No input and no result; only a status in the reply signals failure.
     */
    public void pauseBufferingData() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.pauseBufferingData";

        atEntry(FUNC);

        byte[] bo = _jni_pauseBufferingData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_pauseBufferingData(byte[] bi, long handle);
    /**
     * Same no-input pattern as pauseBufferingData; resumeVerification calls its paired native
     * entry point.
     */
    public void pauseVerification() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.pauseVerification";

        atEntry(FUNC);

        byte[] bo = _jni_pauseVerification(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_pauseVerification(byte[] bi, long handle);
    /**
     * Abortable like conferenceCall and transferCall. number is sent under number and nothing is
     * read back.
     */
    public void placeCall(String number) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        final String FUNC = "NuanceSpeechChannel.placeCall";

        atEntry(FUNC);
        if (number == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: number");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("number", number);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM, e.getMessage());
        }
        byte[] bo = _jni_placeCall(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
    }
    private native byte[] _jni_placeCall(byte[] bi, long handle);
    /**
     * Abortable, with no input. Returns the nested set under result; startPlay is the
     * non-abortable form that reads no result.
     */
    public KVSet play() throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.play";

        atEntry(FUNC);

        byte[] bo = _jni_play(null, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_play(byte[] bi, long handle);
    /**
     * Sends the path under path; the same key is used by appendPromptPath.
     */
    public void prependPromptPath(String path) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.prependPromptPath";

        atEntry(FUNC);
        if (path == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: path");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("path", path);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_prependPromptPath(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_prependPromptPath(byte[] bi, long handle);
    /**
     * Sends db, key and phrase, and returns the string under contents.
     */
    public String queryDynamicGrammarContents(int db, String key, String phrase) throws NonFatalException, FatalException,
        SessionEndedException {
        String result = null;
        final String FUNC = "NuanceSpeechChannel.queryDynamicGrammarContents";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phrase == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("phrase", phrase);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_queryDynamicGrammarContents(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getString("contents");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_queryDynamicGrammarContents(byte[] bi, long handle);
    /**
     * Sends db and key, and returns the string under contents, the same result key
     * queryDynamicGrammarContents uses.
     */
    public String queryRecordContents(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        String result = null;
        final String FUNC = "NuanceSpeechChannel.queryRecordContents";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_queryRecordContents(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getString("contents");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_queryRecordContents(byte[] bi, long handle);
    /**
     * Returns the boolean under exists. The initial false is never returned without a successful
     * read, so a reply lacking the key throws instead of reporting that the record is absent.
     */
    public boolean queryRecordExists(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        boolean result = false;
        final String FUNC = "NuanceSpeechChannel.queryRecordExists";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_queryRecordExists(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getBool("exists");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_queryRecordExists(byte[] bi, long handle);
    /**
     * Sends nothing and returns the boolean under supportsTelephony.
     */
    public boolean queryTelephonySupport() throws NonFatalException, FatalException,
        SessionEndedException {
        boolean result = false;
        final String FUNC = "NuanceSpeechChannel.queryTelephonySupport";

        atEntry(FUNC);

        byte[] bo = _jni_queryTelephonySupport(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getBool("supportsTelephony");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_queryTelephonySupport(byte[] bi, long handle);
    /**
     * Abortable. Sends filename, grammar and doEndpoint as a boolean, and returns the nested set
     * under result.
     */
    public KVSet recognizeFile(String filename, String grammar, boolean doEndpoint) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.recognizeFile";

        atEntry(FUNC);
        if (filename == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: filename");
        }
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("filename", filename);
        args.setString("grammar", grammar);
        args.setBool("doEndpoint", doEndpoint);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_recognizeFile(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_recognizeFile(byte[] bi, long handle);
    /**
     * Abortable. timeout is an int sent unchecked, so zero or negative values reach native code as
     * given.
     */
    public KVSet recognizeHotWord(String grammar, int timeout) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.recognizeHotWord";

        atEntry(FUNC);
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("grammar", grammar);
        args.setInt("timeout", timeout);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_recognizeHotWord(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_recognizeHotWord(byte[] bi, long handle);
    /**
     * Abortable. Sends only grammar and returns result. startRecognizing sends the same key
     * through handleJNI and reads no result.
     */
    public KVSet recognizeUtterance(String grammar) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.recognizeUtterance";

        atEntry(FUNC);
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("grammar", grammar);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_recognizeUtterance(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_recognizeUtterance(byte[] bi, long handle);
    /**
     * Abortable. Sends filename and returns result; startRecording is the handleJNI form that
     * reads nothing back.
     */
    public KVSet recordUtterance(String filename) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.recordUtterance";

        atEntry(FUNC);
        if (filename == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: filename");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("filename", filename);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_recordUtterance(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_recordUtterance(byte[] bi, long handle);
    /**
     * No input and no result; only a status in the reply signals failure.
     */
    public void removeLastBufferedUtterance() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.removeLastBufferedUtterance";

        atEntry(FUNC);

        byte[] bo = _jni_removeLastBufferedUtterance(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_removeLastBufferedUtterance(byte[] bi, long handle);
    /**
     * Sends db, key, phraseId and config. The null-check message names phrase_id, while the key
     * actually sent is phraseId.
     */
    public void removePhraseFromDynamicGrammar(int db, String key, String phraseId, String config) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.removePhraseFromDynamicGrammar";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (phraseId == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase_id");
        }
        if (config == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: config");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("phraseId", phraseId);
        args.setString("config", config);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_removePhraseFromDynamicGrammar(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_removePhraseFromDynamicGrammar(byte[] bi, long handle);
    /**
     * Sends sessionId; the null-check message names it session_id.
     */
    public void resetAudioChannel(String sessionId) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.resetAudioChannel";

        atEntry(FUNC);
        if (sessionId == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: session_id");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("sessionId", sessionId);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_resetAudioChannel(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_resetAudioChannel(byte[] bi, long handle);
    /**
     * Counterpart of pauseBufferingData, with the same no-input, no-result exchange.
     */
    public void resumeBufferingData() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.resumeBufferingData";

        atEntry(FUNC);

        byte[] bo = _jni_resumeBufferingData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_resumeBufferingData(byte[] bi, long handle);
    /**
     * Counterpart of pauseVerification, with the same no-input, no-result exchange.
     */
    public void resumeVerification() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.resumeVerification";

        atEntry(FUNC);

        byte[] bo = _jni_resumeVerification(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_resumeVerification(byte[] bi, long handle);
    /**
     * Returns the nested set under result but goes through handleJNI, so an aborted status here is
     * not an AbortException.
     */
    public KVSet sVTrainFromBufferedData() throws NonFatalException, FatalException,
        SessionEndedException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.sVTrainFromBufferedData";

        atEntry(FUNC);

        byte[] bo = _jni_sVTrainFromBufferedData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_sVTrainFromBufferedData(byte[] bi, long handle);
    /**
     * Sends db, key and the profile set under sp, which loadSubscriberProfile reads back under the
     * same key.
     */
    public void saveSubscriberProfile(int db, String key, KVSet sp) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.saveSubscriberProfile";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (sp == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: sp");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setKVSet("sp", sp);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_saveSubscriberProfile(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_saveSubscriberProfile(byte[] bi, long handle);
    /**
     * Sends param and val, with val stored through setFloat; no range check is done locally.
     */
    public void setFloatParameter(String param, float val) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.setFloatParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);
        args.setFloat("val", val);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_setFloatParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_setFloatParameter(byte[] bi, long handle);
    /**
     * Int form of the typed setters; only param can be null-checked, since val is a primitive.
     */
    public void setIntParameter(String param, int val) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.setIntParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);
        args.setInt("val", val);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_setIntParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_setIntParameter(byte[] bi, long handle);
    /**
     * Sends params and paramVals as two separate vectors; their lengths are not compared here.
     * Returns the reply's paramStatus vector.
     */
    public Vector setParameters(Vector params, Vector paramVals) throws NonFatalException, FatalException,
        SessionEndedException {
        Vector result = null;
        final String FUNC = "NuanceSpeechChannel.setParameters";

        atEntry(FUNC);
        if (params == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: params");
        }
        if (paramVals == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param_vals");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setVector("params", params);
        args.setVector("paramVals", paramVals);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_setParameters(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
        try {
            result = kvs.getVector("paramStatus");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_setParameters(byte[] bi, long handle);
    /**
     * Unlike the numeric setters, val is an object here and must also be non-null.
     */
    public void setStringParameter(String param, String val) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.setStringParameter";

        atEntry(FUNC);
        if (param == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: param");
        }
        if (val == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: val");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("param", param);
        args.setString("val", val);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_setStringParameter(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_setStringParameter(byte[] bi, long handle);
    /**
     * No input and no result; stopBufferingData calls its paired native entry point.
     */
    public void startBufferingData() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startBufferingData";

        atEntry(FUNC);

        byte[] bo = _jni_startBufferingData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_startBufferingData(byte[] bi, long handle);
    /**
     * Sends db, key and grammar, and reads nothing back.
     */
    public void startEnrollment(int db, String key, String grammar) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startEnrollment";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);
        args.setString("grammar", grammar);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_startEnrollment(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_startEnrollment(byte[] bi, long handle);
    /**
     * Uses handleJNI and reads no result, unlike play, which is abortable and returns result.
     */
    public void startPlay() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startPlay";

        atEntry(FUNC);

        byte[] bo = _jni_startPlay(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_startPlay(byte[] bi, long handle);
    /**
     * Sends grammar through handleJNI and reads nothing back. stopRecognizing is the call here
     * that reads a result.
     */
    public void startRecognizing(String grammar) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startRecognizing";

        atEntry(FUNC);
        if (grammar == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: grammar");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("grammar", grammar);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_startRecognizing(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_startRecognizing(byte[] bi, long handle);
    /**
     * Sends filename and reads nothing back. stopRecording reads the result set.
     */
    public void startRecording(String filename) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startRecording";

        atEntry(FUNC);
        if (filename == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: filename");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("filename", filename);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_startRecording(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_startRecording(byte[] bi, long handle);
    /**
     * Sends db and key. stopSVTraining and abortSVTraining call their own argument-less native
     * methods.
     */
    public void startSVTraining(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startSVTraining";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_startSVTraining(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_startSVTraining(byte[] bi, long handle);
    /**
     * Sends db and key. pauseVerification, resumeVerification and stopVerification take no
     * arguments.
     */
    public void startVerification(int db, String key) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.startVerification";

        atEntry(FUNC);
        if (key == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: key");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setInt("db", db);
        args.setString("key", key);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_startVerification(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_startVerification(byte[] bi, long handle);
    /**
     * No input and no result; only a status in the reply signals failure.
     */
    public void stopBufferingData() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.stopBufferingData";

        atEntry(FUNC);

        byte[] bo = _jni_stopBufferingData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_stopBufferingData(byte[] bi, long handle);
    /**
     * Requires phrase, fileName and fileFormat to be non-null. The null-check messages name
     * file_name and file_format, unlike the keys actually sent.
     */
    public void stopEnrollment(KVSet phrase, String fileName, String fileFormat) throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.stopEnrollment";

        atEntry(FUNC);
        if (phrase == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: phrase");
        }
        if (fileName == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: file_name");
        }
        if (fileFormat == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: file_format");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setKVSet("phrase", phrase);
        args.setString("fileName", fileName);
        args.setString("fileFormat", fileFormat);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_stopEnrollment(bi, m_native);
        KVSet kvs = handleJNI(bo, FUNC, args);
    }
    private native byte[] _jni_stopEnrollment(byte[] bi, long handle);
    /**
     * Sends nothing and returns the nested set under result through handleJNI.
     */
    public KVSet stopRecognizing() throws NonFatalException, FatalException,
        SessionEndedException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.stopRecognizing";

        atEntry(FUNC);

        byte[] bo = _jni_stopRecognizing(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_stopRecognizing(byte[] bi, long handle);
    /**
     * Sends nothing and returns the nested set under result through handleJNI.
     */
    public KVSet stopRecording() throws NonFatalException, FatalException,
        SessionEndedException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.stopRecording";

        atEntry(FUNC);

        byte[] bo = _jni_stopRecording(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_stopRecording(byte[] bi, long handle);
    /**
     * No input and no result; only a status in the reply signals failure.
     */
    public void stopSVTraining() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.stopSVTraining";

        atEntry(FUNC);

        byte[] bo = _jni_stopSVTraining(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_stopSVTraining(byte[] bi, long handle);
    /**
     * No input and no result, the same exchange as stopSVTraining.
     */
    public void stopVerification() throws NonFatalException, FatalException,
        SessionEndedException {
        final String FUNC = "NuanceSpeechChannel.stopVerification";

        atEntry(FUNC);

        byte[] bo = _jni_stopVerification(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
    }
    private native byte[] _jni_stopVerification(byte[] bi, long handle);
    /**
     * Abortable. number is sent under number and nothing is read back.
     */
    public void transferCall(String number) throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        final String FUNC = "NuanceSpeechChannel.transferCall";

        atEntry(FUNC);
        if (number == null) {
            throw new NonFatalException(FUNC, CoreStatus.VALUE_NOT_ALLOWABLE,
                "invalid argument: number");
        }

        KVSet args = new KVSet();
        byte[] bi = null;

        args.setString("number", number);

        try {
            bi = JNIUtils.writeKVSet(args);
        } catch (Exception e) {
            throw new NonFatalException(FUNC, CoreStatus.CANNOT_WRITE_STREAM,
                                        e.getMessage());
        }
        byte[] bo = _jni_transferCall(bi, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC, args);
    }
    private native byte[] _jni_transferCall(byte[] bi, long handle);
    /**
     * Returns result through handleJNI, so an aborted status is handled as an ordinary status.
     */
    public KVSet verifyBufferedData() throws NonFatalException, FatalException,
        SessionEndedException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.verifyBufferedData";

        atEntry(FUNC);

        byte[] bo = _jni_verifyBufferedData(null, m_native);
        KVSet kvs = handleJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("result");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_verifyBufferedData(byte[] bi, long handle);
    /**
     * Abortable and argument-less. Unlike the other result readers, it reads the nested set under
     * info rather than result.
     */
    public KVSet waitForCall() throws NonFatalException, FatalException,
        SessionEndedException, AbortException {
        KVSet result = null;
        final String FUNC = "NuanceSpeechChannel.waitForCall";

        atEntry(FUNC);

        byte[] bo = _jni_waitForCall(null, m_native);
        KVSet kvs = handleAbortableJNI(bo, FUNC);
        try {
            result = kvs.getKVSet("info");
        } catch (IllegalArgumentException e) {
            throw new NonFatalException(FUNC, CoreStatus.INVALID_KVSET,
                                        "got " + e.getMessage() +
                                        " scanning result: " +
                                        kvs.toString());
        }
        return result;
    }
    private native byte[] _jni_waitForCall(byte[] bi, long handle);
}
