/*
 * Implements the speech channel interface over a native-backed object, m_impl, turning each call
 * into native calls and wrapping what comes back in RecResult, RecordResult, CallInfo and similar
 * types. Construction builds or takes a config object, creates m_impl with a reference back to
 * this channel so raw native events arrive through callback(), and starts two daemon threads: one
 * drains an event queue to listeners, the other plays prompts in the background when barge-in is
 * on. Inner classes for prompts, telephony, dynamic grammars, speaker verification and subscribers
 * are created lazily and share m_impl, the abort reason and three grammar caches. close() tears
 * down m_impl, the caches and both threads, and only its first call does anything.
 */
package nuance.core.sc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import nuance.core.util.Environment;
import nuance.core.util.NuanceConfig;
import nuance.core.util.NuanceConfigException;
import nuance.core.util.NuanceVersion;

import vcommerce.core.sc.CoreDynamicGrammarControl;
import vcommerce.core.sc.CorePromptPlayer;
import vcommerce.core.sc.CoreSpeakerVerificationControl;
import vcommerce.core.sc.CoreSpeechChannel;
import vcommerce.core.sc.CoreSubscriberControl;
import vcommerce.core.sc.CoreTelephonyControl;
import vcommerce.core.sc.Event;
import vcommerce.core.sc.EventListenerList;
import vcommerce.core.sc.PlaybackStartedEvent;
import vcommerce.core.sc.SpeechChannelEvent;
import vcommerce.core.sc.SpeechChannelListener;
import vcommerce.core.sc.TelephonyEvent;
import vcommerce.core.sc.TerminationEvent;
import vcommerce.core.util.AbortException;
import vcommerce.core.util.CallInfo;
import vcommerce.core.util.CallStatus;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.DBDescriptor;
import vcommerce.core.util.Debug;
import vcommerce.core.util.DynagramPersistence;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.Interpretation;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NSemaphore;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.ParamType;
import vcommerce.core.util.ParamVal;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.RecordResult;
import vcommerce.core.util.SessionEndedException;
import vcommerce.core.util.SingleResult;
import vcommerce.core.util.SpeechChannelException;
import vcommerce.core.util.SubscriberProfile;
import vcommerce.core.util.TextPhrase;
import vcommerce.core.util.TextPhraseList;
import vcommerce.core.util.VoicePhrase;

/**
 * @exclude
*/
public class NuanceSpeechChannel implements CoreSpeechChannel {
    /**
     * Holds one of the three constants below; setExceptionMode rejects any other value and refuses
     * to leave Fatal once it has been set.
     */
    private int m_exception_mode = Normal;
    public static final int Normal = 0;
    public static final int SessionEnded = 1;
    public static final int Fatal = 2;

    /**
     * Status names that statusIsFatalError reports as fatal. Every access synchronizes on this
     * Vector, and initializeFatalErrorList fills it with eight names during construction.
     */
    private Vector m_fatal_error_list = new Vector();

    /**
     * Maps a context name to the "db:grammar" key from getCacheString for grammars inserted with
     * call persistence; setupChannel clears it on every answered or placed call and on every audio
     * reset.
     */
    private Cache m_call_insert_cache = new Cache();
    /**
     * Same mapping for permanent insertions; only close() clears it, so it survives setupChannel.
     */
    private Cache m_permanent_insert_cache = new Cache();
    /**
     * Keys are "db:grammar" strings of "checksum-" records already known to exist; the values are
     * empty byte arrays because only the presence of a key is checked.
     */
    private Cache m_pinned_record_cache = new Cache();

    /**
     * Every public operation delegates here; it is set once in buildFromConfig and never replaced.
     */
    protected NuanceSpeechChannelAG m_impl = null;

    /**
     * The five controls below are created on first use by their synchronized getters and all work
     * through this channel's m_impl.
     */
    private NuanceDynamicGrammarControl m_ndgc_internal = null;
    private NuanceSpeakerVerificationControl m_nsvc_internal = null;
    private NuanceTelephonyControl m_ntc_internal = null;
    private NuancePromptPlayer m_npp_internal = null;
    private NuanceSubscriberControl m_spc_internal = null;

    /**
     * Receives SpeechChannelEvent instances from the event thread; telephony events go to the
     * telephony control's own list instead.
     */
    private EventListenerList m_speech_channel_event_listeners;

    /**
     * Daemon thread that takes events from m_event_queue and hands them to listeners, so listener
     * code never runs on the thread that produced the event.
     */
    private EventThread m_event_thread = null;
    private EventQueue m_event_queue;

    /**
     * Runs prompt playback in the background when barge-in is on; see PlaybackThread for the
     * handshake with startPlay.
     */
    private PlaybackThread m_playback_thread = null;

    /**
     * Non-null only when the channel was built from command-line arguments; close() uses that to
     * decide whether it owns m_config and must close it.
     */
    private String[] m_remaining_args = null;
    private NuanceConfig m_config = null;

    /**
     * Keeps the reason given to the last abort() so that the operation being aborted can tag its
     * AbortException with it.
     */
    private AbortReason m_abort_reason = new AbortReason();

    /**
     * Read once from sc.LoggingWithAutoSessionId during construction; stays false if that
     * parameter is missing or cannot be read.
     */
    private boolean m_logging_with_auto_session_id = false;
    /**
     * Refreshed from m_impl during construction and on each setupChannel; keeps its previous value
     * when the lookup fails.
     */
    private String m_session_id = "";
    /**
     * Replaced by the "version" entry that m_impl returns when it is created, then compared with
     * the library version in checkVersionCompatibility.
     */
    private String m_native_version = "<unknown version>";

    /**
     * Zero-length array used only as a monitor for m_closed, so abort() and the setting restore in
     * play() never reach m_impl once close() has begun.
     */
    private byte[] m_close_sync = new byte[0];
    private boolean m_closed = false;

    /** Creates a speech channel with the given NuanceConfig object.
        @param config the config object
        @throws FatalException if creation fails
    */
    public NuanceSpeechChannel(NuanceConfig config) throws FatalException {
        // The caller keeps ownership of config: m_remaining_args stays null, so close() will not
        // close it.
        buildFromConfig(config);
    }

    /** Creates a speech channel with the given command line arguments.
        @param args the command line arguments
        @throws FatalException if creation fails
    */
    public NuanceSpeechChannel(String[] args) throws FatalException {
        // A config built here belongs to this channel; buildConfigFromCommandLine records the
        // leftover arguments, which makes close() close the config later.
        NuanceConfig config = buildConfigFromCommandLine(args);
        buildFromConfig(config);
    }

    public void abort(int reason, String message) throws FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.abort";
        // Holding m_close_sync keeps an abort from racing close(); after close the call does
        // nothing and throws nothing.
        synchronized (m_close_sync) {
            if (!m_closed) {
                // The reason is stored before the native abort so that the interrupted operation,
                // on catching AbortException, reads this reason and not an older one.
                m_abort_reason.setReason(reason, message);
                try {
                    m_impl.abort(reason);
                } catch (SessionEndedException e) {
                    // A session end during abort reaches callers as NonFatalException with ERROR
                    // status, never as SessionEndedException.
                    throw new NonFatalException(func_name, CoreStatus.ERROR, "got SessionEndedException");
                }
            }
        }
    }

    public void abort(String message) throws FatalException, NonFatalException {
        // Aborts without an explicit reason use code 65535.
        this.abort(65535, message);
    }

    protected void appendToFatalErrorList(String error) {
        // Locks the list itself, the same monitor statusIsFatalError and the other list methods
        // use.
        synchronized (m_fatal_error_list) {
            m_fatal_error_list.addElement(error);
        }
    }

    /**
     * Marks a DTMF-looking result with an interpretation info code from the termination rules of
     * the given context. Context names starting with "." take both rules from channel parameters.
     * Named contexts first try their own dtmf.TerminationKeys and dtmf.TerminationLength, and
     * channel values fill in whatever is missing. Spoken results and anything not shaped like
     * "dtmf-…" are left untouched.
     */
    private void applyContextToRecResult(RecResult result, String context_arg) throws SessionEndedException, FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.applyContextToRecResult";
        String dtmf_prefix = "dtmf-";

        String type = result.getString("type");

        // An empty result, or one with no first entry, has nothing to classify.
        if ((result.getNumResults() == 0) || (result.getSingleResult(0) == null)) {
            return;
        }

        String text = result.getSingleResult(0).getRecognizedString();
        // Only RECOGNITION or REJECTED results whose text is longer than "dtmf-" and starts with
        // it count as DTMF; "dtmf-1 dtmf-pound" qualifies, while "yes" or a bare "dtmf-" returns
        // early.
        if ((type.equals("RECOGNITION") || type.equals("REJECTED")) && (text != null) && (text.length() > dtmf_prefix.length())) {
        	String label = text.substring (0, dtmf_prefix.length());
        	if (!label.equals(dtmf_prefix)) {
        	    return;
        	}
        } else {
            return;
        }

        // "dtmf-1 dtmf-2 dtmf-pound" becomes "12#"; a token convertATextToTone does not know
        // throws NonFatalException and ends the classification.
        String dtmf = convertTextToDTMF (text);

        String term_keys = null;
        int len = 0;

        // determine term_keys & len from the context

        if (context_arg.charAt(0) == '.') {
            // <dtmf> defined by the context
        } else {
            // context is a real one defined in config.
            int context_index = -1;
            // A name the config does not know leaves the index at -1, so both rules come from
            // channel parameters below.
            try {
                context_index = m_config.getContextIndex (context_arg);
            } catch (Exception ignore) {
            }
            if (context_index >= 0) {
                // use it to get dtmf stuffs
                try {
                    term_keys = m_config.getStringParameterInContext ("dtmf.TerminationKeys", context_index);
                } catch (Exception ignore1) {
                }
                try {
                    len = m_config.getIntParameterInContext ("dtmf.TerminationLength", context_index);
                } catch (Exception ignore1) {
                }
            }
        }
        // A context length of 0 is treated as unset, so the channel value replaces it; a null
        // channel key string is later treated as no keys.
        if (term_keys == null) term_keys = getStringParameter ("dtmf.TerminationKeys");
        if (len == 0) len = getIntParameter ("dtmf.TerminationLength");

        int dtmf_len = dtmf.length();
        int term_keys_len = (term_keys == null) ? 0 : term_keys.length();

        // Worked with "12#": a length parameter of 3 gives code 2; with length 0 and keys "#", 3 >
        // 1 and the tail matches, giving code 1; otherwise code 3. The length check is tested
        // first, so it wins when both rules match.
        if (dtmf_len == len) {
            result.setDTMFInterpretationInfo (2);
        } else if (term_keys_len > 0 && dtmf_len > term_keys_len 
                   && dtmf.substring(dtmf_len - term_keys_len).equals (term_keys)) {
            result.setDTMFInterpretationInfo (1);
        } else {
            result.setDTMFInterpretationInfo (3);
        }
    }

    /**
     * Parses command-line arguments into a new config and keeps whatever the parser leaves as
     * m_remaining_args. Config errors keep their own status and concise message; any other failure
     * becomes FatalException with NOT_INITIALIZED.
     */
    private NuanceConfig buildConfigFromCommandLine(String[] args) throws FatalException {
        String func_name = "NuanceSpeechChannel.buildConfigFromCommandLine";
        NuanceConfig config = new NuanceConfig();

        try {
            m_remaining_args = config.buildFromCommandLine(args);
        } catch (NuanceConfigException e) {
            throw new FatalException(func_name, e.getStatus(), e.getConciseMessage());
        } catch (Exception e) {
            throw new FatalException(func_name, CoreStatus.NOT_INITIALIZED, "failed to config NuanceConfig: " + e.getMessage());
        }

        return config;
    }

    /**
     * The order matters: m_impl must exist before the version check and refreshSessionID, which
     * both read it, and the queue and listener list must exist before the threads that use them
     * start.
     */
    private void buildFromConfig(NuanceConfig config) throws FatalException {
        String func_name = "NuanceSpeechChannel constructor";
        reportEnvironment();

        m_config = config;

        try {
            KVSet result = new KVSet();
            long native_config = config.getNativeConfig();
            // Passing this lets the native side deliver raw events through callback(); result is
            // an output set from which the native version is read.
            m_impl = new NuanceSpeechChannelJniAG (this, native_config, result);
            m_native_version = result.getString ("version");
        } catch (SpeechChannelException e) {
            throw new FatalException(func_name, e.getStatus(), "failed to construct speech channel: " + e.getConciseMessage());
        } catch (Exception e) {
            throw new FatalException(func_name, CoreStatus.NOT_INITIALIZED, "failed to construct speech channel: " + e.getMessage());
        }

        // A version mismatch only logs a warning, and construction goes on.
        if (!checkVersionCompatibility()) {
            Debug.warning (func_name, "proceeds regardless of potentially incompatible software, may have problems later");
        }

        initializeFatalErrorList();

        try {
            m_logging_with_auto_session_id = config.getBoolParameter ("sc.LoggingWithAutoSessionId");
        } catch (Exception ignore) {}

        refreshSessionID();

        // Created before either thread starts, because both threads reach these objects as soon as
        // they run.
        m_event_queue =  new EventQueue();
        m_speech_channel_event_listeners = new EventListenerList();

        m_playback_thread = new PlaybackThread(this);
        // Daemon threads do not keep the JVM alive if close() is never called.
        m_playback_thread.setDaemon(true);
        m_playback_thread.start();

        m_event_thread = new EventThread(this);
        m_event_thread.setDaemon(true);
        m_event_thread.start();
    }

    /**
     * Entry point for raw native events. It converts each one and only enqueues it, so listeners
     * run on the event thread rather than the native caller's thread. A conversion failure is
     * logged and returned as the status instead of being thrown.
     */
    CoreStatus callback(KVSet rawEvent) {
        String func = "NuanceSpeechChannel.callback";
        try {
            Event event = NuanceStreamer.readEvent(rawEvent);
            fireEvent(event);
        } catch (SpeechChannelException e) {
            Debug.warning(func, "unable to process event callback: " + e.getConciseMessage());
            return e.getStatus();
        }

        return CoreStatus.OK;
    }

    /**
     * Throws NonFatalException with VALUE_NOT_ALLOWABLE naming the failed condition; what is used
     * only in the message.
     */
    private void checkArgument(String func, String what, boolean predicate) throws NonFatalException {
        if (!predicate) {
            throw new NonFatalException(func, CoreStatus.VALUE_NOT_ALLOWABLE, "invalid argument: " + what);
        }
    }

    /**
     * Compares the library version with the native one by exact string equality, so any
     * difference, even in formatting, returns false and logs a warning.
     */
    private boolean checkVersionCompatibility() {
        String func_name = "NuanceSpeechChannel.checkVersionCompatibility";
        String nucore_version = NuanceVersion.getVersion();
        String nuance_version = getNuanceVersion();
        if (nucore_version.equals(nuance_version)) {
            Debug.information (func_name,
                         "NuanceSpeechChannel " + "\"" + nucore_version + "\"" +
                         " and " +
                         "Nuance version " + "\"" + nuance_version + "\"" + 
                         " is compatible");
            return true;
        } else {
            Debug.warning (func_name,
                     "NuanceSpeechChannel " + "\"" + nucore_version + "\"" +
                     " and " +
                     "Nuance version " + "\"" + nuance_version + "\"" + 
                     " may not be compatible");
            return false;
        }
    }

    protected void clearFatalErrorList() {
        // Leaves the list empty, so statusIsFatalError then returns false for every status until
        // names are added again.
        synchronized (m_fatal_error_list) {
            m_fatal_error_list.removeAllElements();
        }
    }

    /**
     * Shuts the channel down once: m_impl first, then the three caches, the owned config and both
     * worker threads. Later calls return at once.
     */
    public void close() {
        String func_name = "NuanceSpeechChannel.close";

        // The flag is set under m_close_sync before any teardown, so a second or concurrent close
        // returns immediately and abort() becomes a no-op.
        synchronized (m_close_sync) {
            if (m_closed) return;
            m_closed = true;
        }

        try {
            // Failures of the native close are ignored so the rest of the teardown still runs.
            m_impl.close();
        } catch (Exception ignore) {}

        m_call_insert_cache.clear();
        m_permanent_insert_cache.clear();
        m_pinned_record_cache.clear();

        // A config passed in by the caller is left open; only a config built from command-line
        // arguments is closed here.
        if (m_remaining_args != null && m_config != null) {
            // m_config has been created by this object. we close it
            m_config.close();
        }
        m_config = null;

        // Gives the event thread up to 5 s to end by itself, for example after dispatching a
        // TerminationEvent, then forces it with terminate() and waits up to 5 s more. A thread
        // still alive after that is only logged.
        if (m_event_thread != null) {
            try {
                m_event_thread.join(5000);
            } catch (InterruptedException ignore) {}

            if (m_event_thread.isAlive()) {
                Debug.information (func_name, "event thread is still active, try to terminate it");
                m_event_thread.terminate();

                try {
                    m_event_thread.join(5000);
                } catch (InterruptedException ignore) {}
            }

            if (m_event_thread.isAlive()) {
                Debug.warning (func_name, "cannot terminate event thread?");
            } else {
                Debug.information (func_name, "event thread is joined");
            }
            m_event_thread = null;
        }

        if (m_playback_thread != null) {
            // The playback thread gets no grace period: it is terminated right away and joined for
            // at most 5 s, so close() can block for about 15 s in total.
            m_playback_thread.terminate();

            try {
                m_playback_thread.join(5000);
            } catch (InterruptedException ignore) {}
            m_playback_thread = null;
        }
    }

    /**
     * Maps one token back to a key. Any token exactly one character longer than "dtmf-" yields
     * that last character, so "dtmf-7" gives '7' and "dtmf-A" gives 'A'. "dtmf-star" gives '*' and
     * "dtmf-pound" gives '#'; anything else throws NonFatalException.
     */
    private char convertATextToTone (String f) 
	throws SessionEndedException, FatalException, NonFatalException {

	String func_name = "NuanceSpeechChannel.convertATextToTone";
        String dtmf_prefix = "dtmf-";

	if (f.length() == dtmf_prefix.length() + 1) {
	    return f.charAt (dtmf_prefix.length());
        } else if (f.equals ("dtmf-star")) {
            return '*';
        } else if (f.equals ("dtmf-pound")) {
            return '#';
        } else {
            throw new NonFatalException (func_name +": unknown DTMF text string " + "\"" + f + "\"");
        }
    }

    /**
     * Inverse of convertATextToTone: '*' and '#' get names, and any other character goes straight
     * after the prefix, so '5' becomes "dtmf-5".
     */
    private String convertAToneToText (char c)
        throws SessionEndedException, FatalException, NonFatalException {
        if (c == '*') {
            return "dtmf-star";
        } else if (c == '#') {
            return "dtmf-pound";
        } else {
            return "dtmf-" + c;
        }
    }

    /**
     * Joins the per-key tokens with single spaces: "1*#" becomes "dtmf-1 dtmf-star dtmf-pound",
     * and an empty string becomes "".
     */
    private String convertDTMFToText (String s) 
        throws SessionEndedException, FatalException, NonFatalException {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<s.length(); i++) {
            if (i > 0) sb.append (' ');
            sb.append (convertAToneToText (s.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Splits on whitespace and maps each token to one key, so "dtmf-4 dtmf-star" becomes "4*"; the
     * first unknown token throws.
     */
    private String convertTextToDTMF (String text) 
	throws SessionEndedException, FatalException, NonFatalException {

	StringBuffer sb = new StringBuffer();
	StringTokenizer st = new StringTokenizer (text);
	while (st.hasMoreTokens()) {
	    String f = st.nextToken();
	    char c = convertATextToTone (f);
	    sb.append (c);
	}

	return sb.toString();
    }

    /**
     * Same as recognizeFile except that it passes true as the third argument of the native
     * recognizeFile; the grammar name doubles as the context for DTMF classification.
     */
    public RecResult endpointAndRecognizeFile(String rawFile, String grammar)
        throws SessionEndedException, FatalException, NonFatalException, AbortException {
        try {
            RecResult rr = new RecResult();
            rr.copy (m_impl.recognizeFile (rawFile, grammar, true));
            applyContextToRecResult(rr, grammar);
            return rr;
        } catch (AbortException e) {
            // Aborted recognitions are tagged with m_abort_reason.getReason(2).
            e.setReason(m_abort_reason.getReason(2));
            throw e;
        }
    }

    /**
     * Last-resort cleanup for a channel that was never closed; it logs a warning first.
     */
    protected void finalize() {
        if (!m_closed) {
            Debug.warning ("NuanceSpeechChannel.finalize", "NuanceSpeechChannel.close() has not been called");
            close();
        }
    }

    public void fireEvent(Event event) {
        // Only queues the event; listeners see it later on the event thread.
        m_event_queue.enqueue (event);
    }

    /**
     * Serializes the event and passes it to m_impl with flag true, where pushEvent passes false; a
     * session end is reported as NonFatalException.
     */
    public void fireEventAndPush(Event event) throws FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.fireEventAndPush";
        try {
            m_impl.fireEvent (NuanceStreamer.writeEvent (event), true);
        } catch (SessionEndedException e) {
            throw new NonFatalException(func_name, CoreStatus.ERROR, "got SessionEndedException");
        }
    }

    public Vector getAllGrammars() {
        return m_config.getAllGrammars();
    }

    public boolean getBargeIn()
        throws SessionEndedException, FatalException, NonFatalException {
        // Barge-in counts as on only when client.AllowBargeIn is exactly 1.
        return getIntParameter("client.AllowBargeIn") == 1;
    }

    /**
     * Key format for the grammar caches: (3, "names") gives "3:names".
     */
    private String getCacheString (int record_id, String name) {
        return record_id + ":" + name;
    }

    public final NuanceConfig getConfig() {
        return m_config;
    }

    /**
     * The synchronized getter ensures concurrent first calls create only one instance.
     */
    public synchronized CoreDynamicGrammarControl getDynamicGrammarControl() {
        if (m_ndgc_internal == null) m_ndgc_internal = new NuanceDynamicGrammarControl();
        return m_ndgc_internal;
    }

    public int getExceptionMode() {
        return m_exception_mode;
    }

    /**
     * Returns a copy made under the lock, so later list changes do not show up in it.
     */
    protected String[] getFatalErrorList() {
        synchronized (m_fatal_error_list) {
            String[] ret = new String[m_fatal_error_list.size()];
            m_fatal_error_list.copyInto(ret);
            return ret;
        }
    }

    public float getFloatParameter(String name) throws SessionEndedException, FatalException, NonFatalException {
        return m_impl.getFloatParameter(name);
    }

    public int getIntParameter(String name) throws SessionEndedException, FatalException, NonFatalException {
        return m_impl.getIntParameter(name);
    }

    /**
     * Any failure to read the parameter is swallowed and gives false, so DTMF does not stop
     * playback by default.
     */
    private boolean getKillPlaybackOnDTMF() {
        try {
            return getIntParameter("sc.KillPlaybackOnDtmf") == 1;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Defaults to true when the parameter cannot be read, so background playback is aborted after
     * a result unless sc.KillPlaybackOnResult reads as something other than 1.
     */
    private boolean getKillPlaybackOnResult() {
        try {
            return getIntParameter("sc.KillPlaybackOnResult") == 1;
        } catch (Exception ignore) {
        }
        return true;
    }

    public EventListenerList getListeners() {
        return m_speech_channel_event_listeners;
    }

    public boolean getLoggingWithAutoSessionID() {
        return m_logging_with_auto_session_id;
    }

    public String getNuanceVersion() {
        return m_native_version;
    }

    public ParamType getParameterType(String name)
        throws SessionEndedException, FatalException, NonFatalException {
        return ParamType.fromInt(m_impl.getParameterType(name));
    }

    /**
     * Map form: stops at the first name whose status is not OK and throws NonFatalException with
     * that status and name, discarding the values gathered so far.
     */
    public KVSet getParameters(String[] names)
        throws SessionEndedException, FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.getParameters";

        KVSet ret = new KVSet("");

        ParamVal[] vals = new ParamVal[names.length];
        CoreStatus[] statuses = getParameters(names, vals);

        for (int i=0; i<names.length; i++) {
            if (CoreStatus.OK != statuses[i]) {
                throw new NonFatalException(func_name, statuses[i],
                                            "failed to get " + "\"" + names[i] + "\"");
            }
            ret.setObject(names[i], vals[i].getObject());
        }

        return ret;
    }

    /**
     * Array form: validates the arguments, has m_impl fill one KVSet per name in order, wraps each
     * one into vals[i] and returns the per-name statuses without throwing on failures.
     */
    public CoreStatus[] getParameters(String[] names, ParamVal[] vals)
        throws SessionEndedException, FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.getParameters";

        checkArgument(func_name, "names == null", names != null);
        checkArgument(func_name, "vals == null", vals != null);
        checkArgument(func_name, "names.length != vals.length", names.length == vals.length);

        Vector v_names = toVector(names);
        Vector v_vals = new Vector(vals.length);

        // v_vals is an output argument; the loop below reads one entry per name, so an index
        // missing on the native side makes elementAt throw.
        Vector v = m_impl.getParameters(v_names, v_vals);

        for (int i=0; i<vals.length; i++) {
            KVSet x = (KVSet) v_vals.elementAt(i);
            vals[i] = new ParamVal(x);
        }

        return NuanceStreamer.readStatusArray(v);
    }

    public final String[] getPromptPathInConfig() {
        return m_config.getPromptPath();
    }

    /**
     * The first creation also loads the config's prompt path into the new player.
     */
    public synchronized CorePromptPlayer getPromptPlayer() {
        if (m_npp_internal == null) {
            m_npp_internal = new NuancePromptPlayer();
            resetPromptPath(m_npp_internal);
        }
        return m_npp_internal;
    }

    /**
     * Null when the channel was built from a config object rather than from arguments.
     */
    public String[] getRemainingArgumentList() {
        return m_remaining_args;
    }

    public String getSessionID() {
        return m_session_id;
    }

    public synchronized CoreSpeakerVerificationControl getSpeakerVerificationControl() {
        if (m_nsvc_internal == null) m_nsvc_internal = new NuanceSpeakerVerificationControl();
        return m_nsvc_internal;
    }

    public String getStringParameter(String name) throws SessionEndedException, FatalException, NonFatalException {
        return m_impl.getStringParameter(name);
    }

    public synchronized CoreSubscriberControl getSubscriberControl() {
        if (m_spc_internal == null) m_spc_internal = new NuanceSubscriberControl();
        return m_spc_internal;
    }

    /**
     * Returns null when m_impl reports no telephony support or the query throws; m_ntc_internal
     * then stays null, so every later call queries again.
     */
    public synchronized CoreTelephonyControl getTelephonyControl() {
        String func_name = "NuanceSpeechChannel.getTelephonyControl";

        if (m_ntc_internal == null) {
            try {
                if (m_impl.queryTelephonySupport())
                    m_ntc_internal = new NuanceTelephonyControl();
            } catch (Exception e) {
                Debug.warning (func_name, "got exception: " + e.getMessage());
            }
        }
        return m_ntc_internal;
    }

    public int getTimeout()
        throws SessionEndedException, FatalException, NonFatalException {
        return getIntParameter("sc.TimeoutSecs");
    }

    public String getVendor() {
        // Fixed vendor string, independent of the native version.
        return "Nuance";
    }

    public String getVersion() {
        return NuanceVersion.getVersion();
    }

    /**
     * Restores the default set of eight fatal names, dropping any added later through
     * appendToFatalErrorList.
     */
    protected void initializeFatalErrorList() {
        synchronized (m_fatal_error_list) {
            m_fatal_error_list.removeAllElements();

            m_fatal_error_list.addElement("NUANCE_CLIENT_DISCONNECT");
            m_fatal_error_list.addElement("NUANCE_INVALID_OBJECT");
            m_fatal_error_list.addElement("NUANCE_ALLOCATE_FAILED");
            m_fatal_error_list.addElement("NUANCE_CHILD_DIED");
            m_fatal_error_list.addElement("NUANCE_END_OF_STREAM");
            m_fatal_error_list.addElement("NUANCE_NOT_INITIALIZED");
            m_fatal_error_list.addElement("NUANCE_NOT_READY");
            m_fatal_error_list.addElement("NUANCE_NOT_CONNECTED");
        }
    }

    /**
     * Starts the prompts ahead of an input operation and tells the caller whether playback is
     * over. Without barge-in it plays to completion on the calling thread and returns true. With
     * barge-in it hands playback to the background thread and returns false, so the caller must
     * abort that playback when its own operation ends.
     */
    protected boolean initiatePlayback() throws SessionEndedException, FatalException, NonFatalException, AbortException {
        if (!getBargeIn()) {
            getPromptPlayer().play(getKillPlaybackOnDTMF());
            return true;
        } else {
            // With barge-in the prompts play in the background thread; DTMF
            // stops them when hot words are active or sc.KillPlaybackOnDtmf is set.
            m_playback_thread.startPlay(
                (!getStringParameter("client.HotWordInvisibleSlotName").equals(""))
                || getKillPlaybackOnDTMF());
            return false;
        }
    }

    /**
     * An aborted interpretation returns an empty array rather than propagating AbortException.
     */
    public Interpretation[] interpret(String text, String grammar)
        throws SessionEndedException, FatalException, NonFatalException {
        try {
            return NuanceStreamer.readInterpArray(m_impl.interpret(text, grammar));
        } catch (AbortException e) {
            return new Interpretation[0];
        }
    }

    /**
     * Builds a RecResult from typed digits as if they were recognized. A context starting with "."
     * uses channel dtmf.Grammar, keeping the context string as the grammar if that read fails.
     * Named contexts try the context's dtmf.Grammar, then the channel's, then the context's own
     * grammar. The termination keys are stripped before interpretation, and the result is then
     * classified like spoken DTMF.
     */
    protected RecResult interpretDTMF (String dtmf, String context_arg)
        throws SessionEndedException, FatalException, NonFatalException {
	String func_name = "NuanceSpeechChannel.interpretDTMF";

	RecResult rr = new RecResult();

	SingleResult[] sr = new SingleResult[1];
	SingleResult rs = new SingleResult();

        String grammar_arg = context_arg;
        String term_keys = null;

        // determine grammar_arg & term_keys from the context_arg

        if (context_arg.startsWith (".")) {
            // <dtmf> defined by the context
            try {
                grammar_arg = getStringParameter ("dtmf.Grammar");
            } catch (Exception ignore) {}
            // Unlike the grammar lookup, a failure reading the channel termination keys here
            // propagates.
            term_keys = getStringParameter ("dtmf.TerminationKeys");
        } else {
            // context is a real one defined in config.
            NuanceConfig config = getConfig();
            try {
                int index = config.getContextIndex (context_arg);
                try {
                    grammar_arg = config.getStringParameterInContext ("dtmf.Grammar", index);
                } catch (Exception ignore1) {
                    try {
                        grammar_arg = getStringParameter ("dtmf.Grammar");
                    } catch (Exception ignore2) {
                        grammar_arg = config.getContextGrammar (index);
                    }
                }
                try {
                    term_keys = config.getStringParameterInContext ("dtmf.TerminationKeys", index);
                } catch (Exception ignore1) {
                    term_keys = getStringParameter ("dtmf.TerminationKeys");
                }
            } catch (Exception ignore) {
                // Any failure in the named-context branch, including an unknown context name,
                // becomes NonFatalException.
                throw new NonFatalException (func_name + ": unable to get grammar for context " + context_arg);
            }
        }

	// For "123#" with keys "#", "123" is interpreted, but the recognized string stored below is
	// built from the full "123#".
	String stripped_dtmf = dtmf;
	if (stripped_dtmf.endsWith (term_keys)) {
	    stripped_dtmf = dtmf.substring (0, dtmf.length() - term_keys.length());
	}

        String text = convertDTMFToText (stripped_dtmf);
        Interpretation[] interps = interpret (text, grammar_arg);
	sr[0] = rs;

	// At least one interpretation gives RECOGNITION with score 100; none gives REJECTED with 0,
	// and interps is attached in both cases.
	if (interps != null && interps.length > 0) {
	    rs.setResult(convertDTMFToText (dtmf), 0, 100, interps);
	    rr.setResult("", "RECOGNITION", sr);
	} else {
	    rs.setResult(convertDTMFToText (dtmf), 0, 0, interps);
	    rr.setResult("", "REJECTED", sr);
	}

        // The stored text keeps the termination keys, so "123#" can still be classified by its
        // termination keys here.
        applyContextToRecResult(rr, context_arg);

        return rr;
    }

    /**
     * Variant without context handling: no termination keys are stripped, and the caller's
     * interp_info is set directly instead of being derived by applyContextToRecResult.
     */
    protected RecResult interpretDTMF (String dtmf, String grammar_arg, int interp_info)
        throws SessionEndedException, FatalException, NonFatalException {
	String func_name = "NuanceSpeechChannel.interpretDTMF";

	RecResult rr = new RecResult();

	SingleResult[] sr = new SingleResult[1];
	SingleResult rs = new SingleResult();
	sr[0] = rs;

        String text = convertDTMFToText (dtmf);
        Interpretation[] interps = interpret (text, grammar_arg);
	if (interps != null && interps.length > 0) {
	    rs.setResult(convertDTMFToText (dtmf), 0, 100, interps);
	    rr.setResult("", "RECOGNITION", sr);
	} else {
	    rs.setResult(convertDTMFToText (dtmf), 0, 0, interps);
	    rr.setResult("", "REJECTED", sr);
	}

        rr.setDTMFInterpretationInfo (interp_info);

        return rr;
    }

    /**
     * Plays prompts, then recognizes speech with grammar as both grammar and DTMF context;
     * background prompts are aborted in finally according to done.
     */
    public RecResult playAndRecognize(String grammar)
        throws SessionEndedException, FatalException, NonFatalException, AbortException {
        // true means playback already finished (no barge-in); false means background playback may
        // still be running.
        boolean done = initiatePlayback();
        try {
            RecResult rr = new RecResult();
            rr.copy (m_impl.recognizeUtterance (grammar));
            applyContextToRecResult(rr, grammar);

            // Keeps the prompts running only when sc.KillPlaybackOnResult reads as something other
            // than 1. If recognition throws, done keeps its value from initiatePlayback, so
            // background playback is always aborted on failure.
            done = !getKillPlaybackOnResult();

            return rr;
        } catch (AbortException e) {
            e.setReason(m_abort_reason.getReason(2));
            throw e;
        } finally {
            if (!done) {
                // Stops the background prompts and leaves code 1 in m_abort_reason; a failure of
                // this abort replaces whatever the try block was about to return or throw.
                abort(1, "recognition done");
            }
        }
    }

    public RecResult playAndRecognizeHotWord(String grammar)
        throws SessionEndedException, FatalException, AbortException, NonFatalException {
        // A timeout of -1 is passed through to the native hot-word call unchanged.
        return this.playAndRecognizeHotWord(grammar, -1);
    }

    public RecResult playAndRecognizeHotWord(String grammar, int timeout)
        throws SessionEndedException, FatalException, AbortException, NonFatalException {
        // Unlike playAndRecognize, done is never reset here, so with barge-in the background
        // playback is always aborted once the hot-word wait ends.
        boolean done = initiatePlayback();
        try {
            RecResult rr = new RecResult();
            rr.copy (m_impl.recognizeHotWord (grammar, timeout));
            applyContextToRecResult(rr, grammar);

            return rr;
        } catch (AbortException e) {
            e.setReason(m_abort_reason.getReason(2));
            throw e;
        } finally {
            if (!done) {
                abort(1, "recognizeHotWord done");
            }
        }
    }

    /**
     * Plays prompts, then records to file; the same done logic as playAndRecognize decides whether
     * background playback is aborted afterwards.
     */
    public RecordResult playAndRecord(String file,
                                      boolean stop_on_dtmf) throws SessionEndedException,
                                                                   FatalException,
                                                                   NonFatalException,
                                                                   AbortException {
        boolean done = initiatePlayback();

        try {
            // Set on every call, so the previous recording's setting never carries over.
            m_impl.setIntParameter ("sc.StopRecordingOnDtmf", stop_on_dtmf ? 1 : 0);
            RecordResult rr = new RecordResult();
            rr.copy (m_impl.recordUtterance (file));

            done = !getKillPlaybackOnResult();

            return rr;
        } catch (AbortException e) {
            // Aborted recordings are tagged with code 8.
            e.setReason(m_abort_reason.getReason(8));
            throw e;
        } finally {
            if (!done) {
                abort(1, "recording done");
            }
        }
    }

    /**
     * Failures, SessionEndedException included, are rethrown; an abort of the playback ends the
     * call without starting the recording. Background playback is aborted only when it was started.
     */
    public void playAndStartRecording(String file) throws SessionEndedException, FatalException, NonFatalException {
        // done starts true so that a failure inside initiatePlayback, before any background
        // playback exists, skips the abort below. On success with barge-in, the prompts keep
        // playing alongside the recording.
        boolean done = true;
        try {
            done = initiatePlayback();
            m_impl.startRecording(file);
        } catch (AbortException ignore) {
        } catch (Exception e) {
            if (!done) {
                abort(1, "fail to start recording"); // kill the playback
            }
            throw e;
        }
    }

    /**
     * Same serialization as fireEventAndPush, but the native call gets flag false.
     */
    public void pushEvent(Event event) throws FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.pushEvent";
        try {
            m_impl.fireEvent (NuanceStreamer.writeEvent (event), false);
        } catch (SessionEndedException e) {
            throw new NonFatalException(func_name, CoreStatus.ERROR, "got SessionEndedException");
        }
    }

    /**
     * Native recognizeFile with false as its third argument; the result is classified with grammar
     * as the context.
     */
    public RecResult recognizeFile(String rawFile, String grammar)
        throws SessionEndedException, FatalException, NonFatalException, AbortException {
        try {
            RecResult rr = new RecResult();
            rr.copy (m_impl.recognizeFile (rawFile, grammar, false));
            applyContextToRecResult(rr, grammar);
            return rr;
        } catch (AbortException e) {
            e.setReason(m_abort_reason.getReason(2));
            throw e;
        }
    }

    /**
     * A failed lookup only logs, leaving the previous session id in place.
     */
    private void refreshSessionID() {
        String func_name = "NuanceSpeechChannel.refreshSessionID";
        try {
            m_session_id = m_impl.getSessionID();
        } catch (Exception e) {
            Debug.information (func_name, "unable to get session id: " + e);
        }
    }

    /**
     * Rebuilds the list without any element equal to error, so duplicates go too and the rest keep
     * their order. The same Vector object is refilled, so it stays valid as the lock.
     */
    protected void removeFromFatalErrorList(String error) {
        synchronized (m_fatal_error_list) {
            int count = m_fatal_error_list.size();
            Vector new_list = new Vector(Math.max(count - 1, 0));
            for (int i=0; i<count; i++) {
                if (!error.equals(m_fatal_error_list.elementAt(i))) {
                    new_list.addElement(m_fatal_error_list.elementAt(i));
                }
            }
            m_fatal_error_list.removeAllElements();
            for (int i=0; i<new_list.size(); i++) {
                m_fatal_error_list.addElement(new_list.elementAt(i));
            }
        }
    }

    private void reportEnvironment() {
        Debug.information("NuanceSpeechChannel", "\n" + Environment.getRuntimeEnvironment());
    }

    /**
     * The no-argument form passes an empty device name; both forms then reset per-call state
     * through setupChannel.
     */
    public void resetAudioChannel() throws SessionEndedException, FatalException, NonFatalException {
        m_impl.resetAudioChannel("");
        setupChannel();
    }

    public void resetAudioChannel(String device_name) throws SessionEndedException, FatalException, NonFatalException {
        m_impl.resetAudioChannel(device_name);
        setupChannel();
    }

    /**
     * Prepends from last to first so the player ends in config order: config [a, b] gives prepend
     * b, then [b], then prepend a, then [a, b]. Failures of the individual path calls are only
     * logged by the player.
     */
    protected void resetPromptPath(CorePromptPlayer promptPlayer) {
        String[] array = getConfig().getPromptPath();
        promptPlayer.clearPromptPath();
        for (int i=array.length-1; i>=0; i--) {
            promptPlayer.prependToPromptPath(array[i]);
        }
    }

    public void setBargeIn(boolean on)
        throws SessionEndedException, FatalException, NonFatalException {
        setIntParameter("client.AllowBargeIn", on ? 1 : 0);
    }

    /**
     * Invalid values and attempts to leave Fatal are logged and ignored rather than thrown, so
     * callers cannot tell whether the mode changed.
     */
    public void setExceptionMode(int mode) {
        if (mode != Normal && mode != SessionEnded && mode != Fatal) {
            Debug.nonfatalError("setExceptionMode", "invalid exception mode value " + mode);
            return;
        }
        if (m_exception_mode == Fatal && mode != Fatal) {
            Debug.nonfatalError("setExceptionMode", "unable to reset Fatal exception mode");
            return;
        }
        m_exception_mode = mode;
    }

    public void setFloatParameter(String name, float value) throws SessionEndedException, FatalException, NonFatalException {
        m_impl.setFloatParameter(name, value);
    }

    public void setIntParameter(String name, int value) throws SessionEndedException, FatalException, NonFatalException {
        m_impl.setIntParameter(name, value);
    }

    /**
     * Failures are swallowed, so the setting may stay as it was without any error.
     */
    private void setKillPlaybackOnDTMF(boolean on) {
        try {
            setIntParameter("sc.KillPlaybackOnDtmf", on ? 1 : 0);
        } catch (Exception ignore) {
        }
    }

    /**
     * Converts each entry to a ParamVal in getKeysArray order, sends them in one batch and throws
     * on the first status that is not OK, naming that parameter.
     */
    public void setParameters(KVSet params)
        throws SessionEndedException, FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.setParameters";

        String[] names = params.getKeysArray();

        ParamVal[] vals = new ParamVal[names.length];
        for (int i=0; i<names.length; i++) {
            vals[i] = new ParamVal(params.getObject(names[i]));
        }

        CoreStatus[] statuses = setParameters(names, vals);

        for (int i=0; i<statuses.length; i++) {
            if (CoreStatus.OK != statuses[i]) {
                throw new NonFatalException(func_name, statuses[i],
                                            "failed to set " + "\"" + names[i] + "\"");
            }
        }
    }

    /**
     * Array form: validates the arguments, converts every ParamVal to a KVSet and returns the
     * per-name statuses without throwing.
     */
    public CoreStatus[] setParameters(String[] names, ParamVal[] vals)
        throws SessionEndedException, FatalException, NonFatalException {
        String func_name = "NuanceSpeechChannel.setParameters";

        checkArgument(func_name, "names == null", names != null);
        checkArgument(func_name, "vals == null", vals != null);
        checkArgument(func_name, "names.length != vals.length", names.length == vals.length);

        Vector v_names = toVector(names);
        Vector v_vals = new Vector(vals.length);

        for (int i=0; i<names.length; i++) {
            v_vals.addElement(vals[i].toKVSet());
        }

        Vector v = m_impl.setParameters(v_names, v_vals);

        return NuanceStreamer.readStatusArray(v);
    }

    public void setStringParameter(String name, String value) throws SessionEndedException, FatalException, NonFatalException {
        m_impl.setStringParameter(name, value);
    }

    public void setTimeout(int time) throws SessionEndedException, FatalException, NonFatalException {
        setIntParameter("sc.TimeoutSecs", time);
    }

    /**
     * Per-call reset used after answering, after placing a call and after an audio reset. It drops
     * call-scoped grammar inserts and pinned-record knowledge, clears queued prompts (errors
     * ignored) and refreshes the session id. Permanent inserts stay cached.
     */
    private void setupChannel() {
        String func_name = "NuanceSpeechChannel.setupChannel";
        m_call_insert_cache.clear();
        m_pinned_record_cache.clear();

        try {
            getPromptPlayer().clearPrompts();
        } catch (Exception ignore) {}

        refreshSessionID();
    }

    /**
     * Exact, case-sensitive match against the list under its lock.
     */
    public boolean statusIsFatalError(String status) {
        synchronized (m_fatal_error_list) {
            for (int i=0; i<m_fatal_error_list.size(); i++) {
                if (status.equals(m_fatal_error_list.elementAt(i))) {
                    return true;
                }
            }

            return false;
        }
    }

    public RecordResult stopRecording() throws SessionEndedException, FatalException, NonFatalException {
        RecordResult rr = new RecordResult();
        rr.copy (m_impl.stopRecording());
        return rr;
    }

    /**
     * A null Vector yields an empty array, never null.
     */
    private String[] toStringArray(Vector v) {
        if (v == null) return new String[0];
        String[] ret = new String[v.size()];
        v.copyInto(ret);
        return ret;
    }

    private Vector toVector(Object a) {
        Vector ret = new Vector (1);
        ret.addElement (a);
        return ret;
    }

    /**
     * A null array maps to a null Vector, which the prompt and parameter calls then hand on as is.
     */
    private Vector toVector(Object[] array) {
        if (array == null) return null;

        Vector ret = new Vector (array.length);
        for (int i=0; i<array.length; i++) {
            ret.addElement(array[i]);
        }
        return ret;
    }

    /**
     * Dispatch loop: takes one event at a time from the channel's queue and routes it by type to
     * the speech channel or telephony listeners until a TerminationEvent or terminate() ends it.
     */
    private static class EventThread extends Thread {
        private final NuanceSpeechChannel speechChannel;
        private volatile boolean m_done;

        EventThread(NuanceSpeechChannel speechChannel) {
            this.speechChannel = speechChannel;
            m_done = false;
        }

        public void run() {
            String func_name = "EventThread.run";
            Debug.information(func_name, "Event dispatch loop starts");
            // A null from dequeue, for example after an interrupt, only leads back to this m_done
            // check.
            while (!m_done) {
                Event event = speechChannel.m_event_queue.dequeue();
                // Checking m_done again drops an event that was dequeued after terminate().
                if ((event != null) && !m_done) {
                    if (event instanceof SpeechChannelEvent) {
                        speechChannel.getListeners().eventFired(event);
                    } else if (event instanceof TelephonyEvent) {
                        // May create the telephony control from this thread; without telephony
                        // support it is null and the event is dropped.
                        CoreTelephonyControl ntc = speechChannel.getTelephonyControl();
                        if (ntc != null) ntc.getListeners().eventFired(event);
                    } else {
                        Debug.warning (func_name, "cannot fire unknown event: " + event);
                    }
                    // The termination event still reaches listeners before the loop stops.
                    if (event instanceof TerminationEvent) {
                        m_done = true;
                    }
                }
            }

            Debug.information(func_name, "Event dispatch loop exits");
        }

        /**
         * The interrupt wakes a dequeue blocked in wait(), which then returns null.
         */
        public void terminate() {
            m_done = true;
            interrupt();
        }
    }

    /**
     * FIFO guarded by its own monitor; enqueue wakes one waiter, and the event thread is the only
     * caller of dequeue.
     */
    private class EventQueue {
        private Vector m_queue;

        EventQueue() {
	    m_queue = new Vector();
        }

        public synchronized Event dequeue() {
            try {
                // Waits at most once; if the queue is still empty after waking, elementAt throws
                // and, as on an interrupt, the catch returns null.
                if (m_queue.size() <= 0) wait();
                Event event = (Event) m_queue.elementAt(0);
                m_queue.removeElementAt(0);
                return event;
            } catch (Exception e) {
                Debug.information("EventQueue.dequeue", "caught exception " + e.getMessage());
                return null;
            }
        }

        public synchronized void enqueue(Event event) {
	    m_queue.addElement (event);
            notify();
        }
    }

    /**
     * Prompt operations over m_impl. Prompt-path calls log and swallow native errors, while
     * prompt-list and playback calls propagate them.
     */
    public class NuancePromptPlayer implements CorePromptPlayer {

        public void appendPrompt(String prompt)
            throws SessionEndedException, FatalException, NonFatalException {
            internal_appendPrompt(prompt);
        }

        public void appendPrompts(String[] prompts)
            throws SessionEndedException, FatalException, NonFatalException {
            internal_appendPrompts(prompts);
        }

        public void appendSilence(double seconds)
            throws SessionEndedException, FatalException, NonFatalException {
            // Seconds become whole milliseconds, truncated: 1.5 gives "-pause:1500", and 0.0004
            // gives "-pause:0".
            internal_appendPrompt("-pause:" + (int)(seconds*1000));
        }

        public void appendTTS(String text)
            throws SessionEndedException, FatalException, NonFatalException {
            internal_appendPrompt("-tts_text:" + text);
        }

        public void appendTTSFromFile(String file_name)
            throws SessionEndedException, FatalException, NonFatalException {
            internal_appendPrompt("-tts_file:" + file_name);
        }

        /**
         * A null line is ignored; native errors are only logged.
         */
        public void appendToPromptPath(String line) {
            String func_name = "NuanceSpeechChannel.appendToPromptPath";

            if (line == null) return;

            try {
                m_impl.appendPromptPath(line);
            } catch (SpeechChannelException e) {
                Debug.warning (func_name, "caught exception: " + e.getMessage());
            }
        }

        public void clearPromptPath() {
            String func_name = "NuanceSpeechChannel.clearPromptPath";
            try {
                m_impl.clearPromptPath();
            } catch (SpeechChannelException e) {
                Debug.warning (func_name, "caught exception: " + e.getMessage());
            }
        }

        public void clearPrompts()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.clearPrompts();
        }

        /**
         * Returns null on native failure, while getPrompts throws instead.
         */
        public String[] getPromptPath() {
            String func_name = "NuanceSpeechChannel.getPromptPath";
            try {
                Vector v = m_impl.getPromptPath();
                return toStringArray(v);
            } catch (SpeechChannelException e) {
                Debug.warning (func_name, "caught exception: " + e.getConciseMessage());
                return null;
            }
        }

        public String[] getPrompts()
            throws SessionEndedException, FatalException, NonFatalException {
            Vector v = m_impl.getPrompts();
            return toStringArray(v);
        }

        /**
         * A null prompt is ignored; INVALID_PROMPT_NAME is swallowed so an unknown prompt is
         * skipped, and any other failure is rethrown.
         */
        private void internal_appendPrompt (String prompt)
            throws SessionEndedException, FatalException, NonFatalException {

            if (prompt == null) return;

            try {
                m_impl.appendPrompt(prompt);
            } catch (NonFatalException ex) {
                if (CoreStatus.INVALID_PROMPT_NAME == ex.getStatus()) {
                    // ignore this particular type of exceptions
                } else {
                    throw ex;
                }
            }
        }

        /**
         * The whole array goes to m_impl in one call, and here INVALID_PROMPT_NAME is not filtered
         * out.
         */
        private void internal_appendPrompts (String[] prompts)
            throws SessionEndedException, FatalException, NonFatalException {

            if (prompts == null) return;

            m_impl.appendPrompts(toVector(prompts));
        }

        /**
         * Plays the queued prompts on the calling thread with sc.KillPlaybackOnDtmf temporarily
         * set to killOnDTMF. It returns true only when the native reason is "INTERRUPTED_BY_DTMF",
         * and an empty prompt list returns false instead of throwing. Both initiatePlayback and
         * the playback thread call it.
         */
        public boolean play(boolean killOnDTMF)
            throws SessionEndedException, FatalException, NonFatalException, AbortException {

            boolean oldKillOnDTMF = true;
            boolean changingKillOnDTMF = true;

            try {
                // temporarily switch sc.KillPlaybackOnDtmf to the requested value
                oldKillOnDTMF = getKillPlaybackOnDTMF();
                // The setting is only changed when it differs, so the finally block restores only
                // what this call altered.
                changingKillOnDTMF = (oldKillOnDTMF != killOnDTMF);
                if (changingKillOnDTMF) {
                    setKillPlaybackOnDTMF(killOnDTMF);
                }

                PlayResult r = new PlayResult();
                r.copy (m_impl.play());

                return r.getReason().equals ("INTERRUPTED_BY_DTMF");

            } catch (AbortException e) {
                // Aborted playback is tagged with code 1.
                e.setReason(m_abort_reason.getReason(1));
                throw e;
            } catch (NonFatalException e) {
                if (e.getStatus() == CoreStatus.NO_PROMPTS_TO_PLAY) return false;
                else throw e;
            } finally {
                // restore the previous setting unless the channel has been closed
                synchronized (m_close_sync) {
                    // Checked under the same lock as close(), so no restore reaches m_impl after
                    // the channel has begun closing.
                    if (changingKillOnDTMF && !m_closed) {
                        setKillPlaybackOnDTMF(oldKillOnDTMF);
                    }
                }
            }
        }

        public void prependToPromptPath(String line) {
            String func_name = "NuanceSpeechChannel.prependToPromptPath";

            if (line == null) return;

            try {
                m_impl.prependPromptPath(line);
            } catch (SpeechChannelException e) {
                Debug.warning (func_name, "caught exception: " + e.getMessage());
            }
        }

        /**
         * Hands playback to the background thread with the current DTMF setting and returns once
         * playback has started or ended.
         */
        public void startPlay() throws SessionEndedException, FatalException, NonFatalException {
            m_playback_thread.startPlay (getKillPlaybackOnDTMF());
        }
    }

    /**
     * Worker that runs one background playback per startPlay. startPlay takes m_playback_cond,
     * sets the DTMF flag, ups m_semph and waits on this object. run() wakes, registers a
     * playback-started listener and plays. A notify from that listener, or the one in run's
     * finally, releases startPlay, which rethrows any failure stored in m_exception.
     * m_playback_cond is given back only after playback ends.
     */
    static class PlaybackThread extends Thread {
        private final NuanceSpeechChannel speechChannel;
        private NSemaphore m_playback_cond; // only used to serialize startPlay()
        private NSemaphore m_semph; // to signal the thread
        private boolean m_done;
        private boolean m_interruptable_by_dtmf;

        /**
         * Failure of the latest play, read by startPlay after it wakes; reset to null before each
         * play.
         */
        private SpeechChannelException m_exception;

        PlaybackThread(NuanceSpeechChannel speechChannel) {
            this.speechChannel = speechChannel;
            m_playback_cond = new NSemaphore(1);
            m_semph = new NSemaphore();
            m_done = false;
            m_interruptable_by_dtmf = false;
        }

        public void run() {
            String func_name = "PlaybackThread.run";

            while (!m_done) {
                try {
                    // Blocks until startPlay or terminate ups m_semph; an interrupt is ignored,
                    // and m_done decides what happens next.
                    m_semph.down();
                } catch (java.lang.InterruptedException e) {
                    // ignore
                }

                // After terminate() the thread exits without playing.
                if (m_done) break;

                // wakes up startPlay() as soon as playback has started
                SpeechChannelListener scl =
                    new SpeechChannelListener() {
                        public void handlePlaybackStarted (PlaybackStartedEvent e) {
                            synchronized (PlaybackThread.this) {
                                Debug.information (func_name, "unblock startPlay");
                                PlaybackThread.this.notify();
                            } } };

                try {
                    // The listener is added for this playback only and removed in finally, so
                    // later playback-started events do not reach it.
                    speechChannel.getListeners().add(scl);
                    m_exception = null;

                    // Blocks this thread until the prompts finish or are aborted; the DTMF flag
                    // comes from the matching startPlay.
                    speechChannel.getPromptPlayer().play(m_interruptable_by_dtmf);
                } catch (SpeechChannelException e) {
                    m_exception = e;
                } catch (Exception e) {
                    // Exceptions that are not SpeechChannelException are only logged, so startPlay
                    // sees no error for them.
                    Debug.information (func_name, "playback failed with " + e);
                } finally {
                    speechChannel.getListeners().remove(scl);

                    synchronized (this) {
                        // Covers playbacks that fail or end without a started event; if startPlay
                        // was already released, nothing is waiting and the notify has no effect.
                        notify(); // guarded by synchronized (this)
                    }

                    // Released only after playback ends, so a new startPlay waits until the
                    // previous background playback has fully finished.
                    m_playback_cond.up();
                }
            }
        }

        /**
         * Blocks until the previous background playback has ended, starts a new one and returns
         * once it has started or ended, rethrowing a failure of the right kind. An interrupt is
         * logged and the method returns normally.
         */
        public void startPlay(boolean interruptable_by_dtmf)
            throws SessionEndedException, FatalException, NonFatalException {
            String func_name = "PlaybackThread.startPlay";

            try {
                m_playback_cond.down();
                synchronized (this) {
                    Debug.information (func_name, "issued");

                    m_interruptable_by_dtmf = interruptable_by_dtmf;

                    // m_semph is raised while this monitor is held; run() can only notify after
                    // wait() releases it, so the wake-up cannot be missed.
                    m_semph.up();
                    wait();
                    // Set only when play threw before the wake-up that ended this wait; failures
                    // after playback has started are not reported here.
                    if (m_exception != null) {
                        if (m_exception instanceof SessionEndedException) {
                            Debug.information (func_name, "throwing SessionEndedException");
                            throw (SessionEndedException)m_exception;
                        } else if (m_exception instanceof FatalException) {
                            Debug.information (func_name, "throwing FatalException");
                            throw (FatalException)m_exception;
                        } else if (m_exception instanceof NonFatalException) {
                            Debug.information (func_name, "throwing NonFatalException");
                            throw (NonFatalException)m_exception;
                        } else {
                            // ignore
                            Debug.information (func_name, "received unsolicited SpeechChannelException " +
                                         "consuming it");
                        }
                    }
                }
            } catch (java.lang.InterruptedException e) {
                Debug.information (func_name, "interrupted by " + e);
            } finally {
                Debug.information (func_name, "done");
            }
        }

        public void terminate() {
            // m_done is set before the semaphore is raised, so run() sees it as soon as it wakes
            // and exits; m_exception is cleared so no stale failure stays behind.
            m_done = true;
            m_semph.up();
            interrupt();
            m_exception = null;
        }
    }

    /**
     * Telephony operations over m_impl, created only when telephony is supported. Known call-setup
     * failures come back as CallStatus codes instead of exceptions.
     */
    public class NuanceTelephonyControl implements CoreTelephonyControl {
        private EventListenerList m_telephony_event_listeners = new EventListenerList();

        public void answerCall()
            throws SessionEndedException, FatalException, NonFatalException {
            // Resets per-call state through setupChannel once the call is answered.
            m_impl.answerCall();
            setupChannel();
        }

        /**
         * Aborts are tagged with code 64; TIMED_OUT, TELEPHONY_REMOTE_BUSY and
         * TELEPHONY_BAD_PHONE_NUMBER become CallStatus 1, 2 or 3, and success returns
         * CallStatus(0).
         */
        public CallStatus conferenceCall(String number)
            throws SessionEndedException, FatalException, NonFatalException, AbortException {
            String func_name = "NuanceSpeechChannel.conferenceCall";
            try {
                m_impl.conferenceCall(number);
            } catch (AbortException e) {
                e.setReason(m_abort_reason.getReason(64));
                throw e;
            } catch (NonFatalException e) {
                return interpretCallStatus (func_name, e);
            }

            return new CallStatus(0);
        }

        public boolean getDropCallWhenSpeakerHangup()
            throws SessionEndedException, FatalException, NonFatalException {
            return getIntParameter("sc.DropCallWhenSpeakerHangup") == 1;
        }

        public EventListenerList getListeners() {
            return m_telephony_event_listeners;
        }

        public void hangup()
            throws FatalException, NonFatalException {
            // Passes "AC" and ignores a session end so hangup always completes.
            try {
                hangup("AC");
            } catch (SessionEndedException e) {
                // ignore to allow it to proceed
            }
            // A SessionEnded mode is put back to Normal so the channel can take another call;
            // Fatal stays, since this branch runs only for SessionEnded.
            if (getExceptionMode() == SessionEnded) {
                setExceptionMode(Normal); // reset it
            }
        }

        private void hangup(String which_calls_to_end)
            throws FatalException, NonFatalException, SessionEndedException {
			// A null argument is sent as an empty string.
			if (which_calls_to_end == null) which_calls_to_end = "";

            m_impl.hangup (which_calls_to_end);
        }

        public void hangupFirstParty()
            throws FatalException, NonFatalException, SessionEndedException {
            hangup("A");
        }

        public void hangupThirdParty()
            throws FatalException, NonFatalException, SessionEndedException {
            hangup("C");
        }

        /**
         * Logs and maps TIMED_OUT to 1, TELEPHONY_REMOTE_BUSY to 2 and TELEPHONY_BAD_PHONE_NUMBER
         * to 3; any other status rethrows e unchanged.
         */
        private CallStatus interpretCallStatus (String func_name,
                                                NonFatalException e) throws NonFatalException {
            CoreStatus status = e.getStatus();
            if (status == CoreStatus.TIMED_OUT) {
                // call NOT picked up
                Debug.information (func_name, func_name +
                             " timed out probably because call was not picked up");
                return new CallStatus(1);
            } else if (status == CoreStatus.TELEPHONY_REMOTE_BUSY) {
                // call NOT picked up
                Debug.information (func_name, func_name +
                             " failed because remote end was busy");
                return new CallStatus(2);
            } else if (status == CoreStatus.TELEPHONY_BAD_PHONE_NUMBER) {
                // call NOT placed
                Debug.information (func_name, func_name +
                             " failed because of bad phone number");
                return new CallStatus(3);
            } else {
                throw e;
            }
        }

        /**
         * Aborts are tagged with code 32. setupChannel runs only after the call succeeds, so a
         * failed call keeps the per-call caches and prompts.
         */
        public CallStatus placeCall(String number)
            throws SessionEndedException, FatalException, NonFatalException, AbortException {
            String func_name = "NuanceSpeechChannel.placeCall";

            try {
                m_impl.placeCall(number);
            } catch (AbortException e) {
                e.setReason(m_abort_reason.getReason(32));
                throw e;
            } catch (NonFatalException e) {
                return interpretCallStatus (func_name, e);
            }
            setupChannel();

            return new CallStatus(0);
        }

        public void setDropCallWhenSpeakerHangup(boolean on)
            throws SessionEndedException, FatalException, NonFatalException {
            setIntParameter("sc.DropCallWhenSpeakerHangup", on ? 1 : 0);
        }

        public CallStatus transferCall(String number)
            throws SessionEndedException, FatalException, NonFatalException, AbortException {
            String func_name = "NuanceSpeechChannel.transferCall";
            try {
                m_impl.transferCall(number);
            } catch (AbortException e) {
                e.setReason(m_abort_reason.getReason(64));
                throw e;
            } catch (NonFatalException e) {
                return interpretCallStatus (func_name, e);
            }
            // A successful transfer never returns normally: it throws SessionEndedException with
            // TELEPHONY_CHANNEL_CLOSED to end the caller's session.
            throw new SessionEndedException(func_name, CoreStatus.TELEPHONY_CHANNEL_CLOSED, "call transferred");
        }

        /**
         * Aborts are tagged with code 16, and a session end becomes NonFatalException. With
         * TELEPHONY_DEVICE_NOT_INSTALLED it returns a placeholder CallInfo so recognition without
         * telephony can go on.
         */
        public CallInfo waitForCall()
            throws FatalException, NonFatalException, AbortException {
            String func_name = "NuanceSpeechChannel.waitForCall";
            try {
                CallInfo result = new CallInfo();
                result.copy (m_impl.waitForCall());
                return result;
            } catch (AbortException e) {
                e.setReason(m_abort_reason.getReason(16));
                throw e;
            } catch (SessionEndedException e) {
                throw new NonFatalException(func_name, CoreStatus.ERROR, "got SessionEndedException");
            } catch (NonFatalException e) {
                // return dummy call info for telephony-less ASR case
                if (CoreStatus.TELEPHONY_DEVICE_NOT_INSTALLED == e.getStatus())
                    return new CallInfo ("NO TELEPHONY", "NO TELEPHONY");
                else throw e;
            }
        }
    }

    /**
     * Dynamic grammar and enrollment calls over m_impl. Null context names are sent as "", and the
     * two insert methods use the insert caches to skip native inserts that are already in place.
     */
    public class NuanceDynamicGrammarControl implements CoreDynamicGrammarControl {
        public void addPhraseListToDynamicGrammar
            (int database_descriptor, String grammar_name,
             TextPhraseList phrases, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {

            if (context_name == null) context_name = "";
            m_impl.addPhraseListToDynamicGrammar
                (database_descriptor, grammar_name,
                 NuanceStreamer.writeTextPhraseList(phrases), context_name);
        }

        public void addPhraseToDynamicGrammar
            (int database_descriptor, String grammar_name, TextPhrase phrase, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {

            if (context_name == null) context_name = "";
            m_impl.addPhraseToDynamicGrammar
                (database_descriptor, grammar_name, phrase, context_name);
        }

        public void closeDynamicGrammarDatabase(int database_descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.closeDatabase (database_descriptor);
        }

        public void copyDynamicGrammar(int src_db, String src_rec,
                                       int dest_db, String dest_rec, boolean overwrite)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.copyRecord(src_db, src_rec, dest_db, dest_rec, overwrite);
        }

        public void deleteDynamicGrammar(int database_descriptor, String grammar_name)
            throws SessionEndedException, FatalException, NonFatalException {
            String k = getCacheString(database_descriptor, grammar_name);
            // Removes by value from both caches, dropping every context that points at this
            // grammar, so a later insert of it goes to m_impl again.
            m_call_insert_cache.removeByValue (k);
            m_permanent_insert_cache.removeByValue (k);
            m_impl.deleteRecord(database_descriptor, grammar_name);
        }

        public void enrollAbortPhrase()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.abortEnrollment();
        }

        public void enrollCommitPhrase (VoicePhrase result)
            throws SessionEndedException, FatalException, NonFatalException {
            // The file name and format come from the VoicePhrase fields "fileName" and
            // "fileFormat".
            m_impl.stopEnrollment (result, result.getString ("fileName"), result.getString ("fileFormat"));
        }

        public void enrollNewPhrase
            (int database_descriptor, String grammar_name, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.startEnrollment (database_descriptor, grammar_name, context_name);
        }

        /**
         * Returns null when sc.PrimaryDGDB is missing; otherwise a descriptor parsed from that
         * string.
         */
        public DBDescriptor getPrimaryDynamicGrammarDatabase() {
            DBDescriptor ro = null;

            NuanceConfig config = getConfig();
            String result = null;

            try {
                result = config.getStringParameter("sc.PrimaryDGDB");
            } catch (Exception ignore) {
                Debug.information("CoreDynamicGrammarControl",
                            "sc.PrimaryDGDB is not specified");
            }

            if (result != null) {
                ro = new DBDescriptor();
                ro.setValuesFromString(result);
            }

            return ro;
        }

        /**
         * Skips the native insert when this context already holds the same grammar with call
         * persistence. For example, inserting (2, "g") into "ctx" twice in one call hits m_impl
         * once; inserting (2, "h") afterwards replaces the entry.
         */
        public void insertDynamicGrammar
            (int database_descriptor, String grammar_name, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {

            String key = context_name;
            String value = getCacheString (database_descriptor, grammar_name);
            String r = (String) m_call_insert_cache.get (key);

            if (r != null) {
                if (r.equals (value)) {
                    return;
                } else {
                    m_call_insert_cache.remove (key);
                }
            }

            // Drops any permanent entry for this context, so at most one cache claims it.
            m_permanent_insert_cache.remove (key);

            m_impl.insertDynamicGrammar (database_descriptor, grammar_name, context_name, DynagramPersistence.CALL.toInt());

            // The cache is updated only after the native insert returns; if it throws, the next
            // call tries again.
            m_call_insert_cache.put (key, value);
        }

        /**
         * Mirror of insertDynamicGrammar for permanent persistence; its cache entries survive
         * setupChannel, so a repeated insert in a later call is skipped as well.
         */
        public void insertPersistentDynamicGrammar(int database_descriptor, String grammar_name, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {

            String key = context_name;
            String value = getCacheString (database_descriptor, grammar_name);
            String r = (String) m_permanent_insert_cache.get (key);

            if (r != null) {
                if (r.equals (value)) {
                    return;
                } else {
                    m_permanent_insert_cache.remove (key);
                }
            }

            // Drops any call-scoped entry for this context, so at most one cache claims it.
            m_call_insert_cache.remove (key);

            m_impl.insertDynamicGrammar (database_descriptor, grammar_name, context_name, DynagramPersistence.PERMANENT.toInt());

            m_permanent_insert_cache.put (key, value);
        }

        public void modifyEnrolledPhrase
            (int database_descriptor, String grammar_name, String phrase, VoicePhrase result)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.modifyEnrolledPhrase (database_descriptor, grammar_name, phrase, result);
        }

        public void newDynamicGrammar(int database_descriptor, String grammar_name,
                                      String grammar_text, String phrases, boolean overwrite)
            throws SessionEndedException, FatalException, NonFatalException {
            // Null phrases are sent as "".
            if (phrases == null) phrases = "";
            m_impl.newDynamicGrammar(database_descriptor, grammar_name,
                                     grammar_text,
                                     phrases, overwrite);
        }

        public void newDynamicGrammar
            (int database_descriptor, String grammar_name,
             TextPhraseList phrase_list, String context_name,
             boolean overwrite)
            throws SessionEndedException, FatalException, NonFatalException {
            // Null context names are sent as "".
            if (context_name == null) context_name = "";
            m_impl.newDynamicGrammar
                (database_descriptor, grammar_name,
                 NuanceStreamer.writeTextPhraseList(phrase_list),
                 context_name, overwrite);
        }

        public void newDynamicGrammar
            (int database_descriptor, String grammar_name, boolean overwrite)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.newDynamicGrammar(database_descriptor, grammar_name, overwrite);
        }

        public int openDynamicGrammarDatabase(DBDescriptor descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            String func_name = "NuanceSpeechChannel.openDynamicGrammarDatabase";
            try {
                return m_impl.openDatabase(NuanceStreamer.writeDBDescriptor(descriptor));
            } catch (NonFatalException e) {
                // Logs the status and descriptor, then rethrows unchanged.
                Debug.warning (func_name, "cannot open database" + " (" + e.getStatus() + ")" + ": " + descriptor);
                throw e;
            }
        }

        /**
         * Like playAndRecognize, but done is never reset after success, so with barge-in the
         * background playback is always aborted once enrollment returns; aborts are tagged with
         * code 2.
         */
        public RecResult playAndEnrollUtterance()
            throws SessionEndedException, FatalException, NonFatalException, AbortException {

            boolean done = initiatePlayback();

            try {
                RecResult rr = new RecResult();
                rr.copy (m_impl.enrollUtterance());

                return rr;
            } catch (AbortException e) {
                e.setReason(m_abort_reason.getReason(2));
                throw e;
            } finally {
                if (!done) {
                    abort(1, "enrollUtterance done");
                }
            }
        }

        public String queryDynamicGrammarContents
            (int database_descriptor, String grammar_name, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {
            if (context_name == null) context_name = "";
            return m_impl.queryDynamicGrammarContents
                (database_descriptor, grammar_name, context_name);
        }

        public boolean queryDynamicGrammarExists(int database_descriptor, String grammar_name)
            throws SessionEndedException, FatalException, NonFatalException {

            String key;
            // Only names starting with "checksum-" are cached, and only positive answers are
            // stored, so a missing record is asked about on every call.
            boolean pinned_call = grammar_name.startsWith ("checksum-");
            if (pinned_call) {
                key = getCacheString (database_descriptor, grammar_name);
                // A cached hit returns true without calling m_impl.
                if (m_pinned_record_cache.get (key) != null) return true;
            }

            boolean r = m_impl.queryRecordExists
                (database_descriptor, grammar_name);

            // The next query for the same db and name is answered from the cache until
            // setupChannel or close() clears it.
            if (pinned_call && r) {
                key = getCacheString (database_descriptor, grammar_name);
                m_pinned_record_cache.put (key, new byte[0]);
            }
            return r;
        }

        public void removePhraseFromDynamicGrammar
            (int database_descriptor, String grammar_name, String phrase, String context_name)
            throws SessionEndedException, FatalException, NonFatalException {
            if (context_name == null) context_name = "";
            m_impl.removePhraseFromDynamicGrammar
                (database_descriptor, grammar_name, phrase, context_name);
        }
    }

    /**
     * Speaker verification calls passed straight to m_impl; database open, close, copy, delete and
     * existence calls use the same native methods as the other controls.
     */
    public class NuanceSpeakerVerificationControl implements CoreSpeakerVerificationControl {
        public void abortSVTraining()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.abortSVTraining();
        }

        public void closeSVDatabase(int database_descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.closeDatabase(database_descriptor);
        }

        public void copySVModel(int src_db, String src_rec,
                                int dest_db, String dest_rec,
                                boolean overwrite)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.copyRecord(src_db, src_rec, dest_db, dest_rec, overwrite);
        }

        public void deleteSVModel
            (int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.deleteRecord(database_descriptor, model_name);
        }

        /**
         * Returns null when sc.PrimarySVDB is missing; otherwise a descriptor parsed from that
         * string.
         */
        public DBDescriptor getPrimarySVDatabase() {
            DBDescriptor ro = null;

            NuanceConfig config = getConfig();
            String result = null;

            try {
                result = config.getStringParameter("sc.PrimarySVDB");
            } catch (Exception ignore) {
                Debug.information("NuanceSpeakerVerificationControl",
                            "sc.PrimarySVDB is not specified");
            }

            if (result != null) {
                ro = new DBDescriptor();
                ro.setValuesFromString(result);
            }

            return ro;
        }
        public void ignoreLastSVUtterance()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.ignoreLastUtterance();
        }

        public int openSVDatabase(DBDescriptor descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            String func_name = "NuanceSpeakerVerificationControl.openSVDatabase";
            try {
                // Logs the status and descriptor, then rethrows unchanged.
                return m_impl.openDatabase(NuanceStreamer.writeDBDescriptor(descriptor));
            } catch (NonFatalException e) {
                Debug.warning (func_name, "cannot open database" + " (" + e.getStatus() + ")" + ": " + descriptor);
                throw e;
            }
        }

        public void pauseBufferingData()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.pauseBufferingData();
        }

        public void pauseVerification()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.pauseVerification();
        }

        public String querySVModelContents(int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            return m_impl.queryRecordContents(database_descriptor, model_name);
        }

        public boolean querySVModelExists(int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            return m_impl.queryRecordExists(database_descriptor, model_name);
        }

        public void removeLastBufferedUtterance()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.removeLastBufferedUtterance();
        }

        public void resumeBufferingData()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.resumeBufferingData();
        }

        public void resumeVerification()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.resumeVerification();
        }

        public void startBufferingData()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.startBufferingData();
        }

        public void startSVTraining
            (int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.startSVTraining (database_descriptor, model_name);
        }

        public void startVerification(int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.startVerification (database_descriptor, model_name);
        }

        public void stopBufferingData()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.stopBufferingData();
        }

        public void stopSVTraining()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.stopSVTraining();
        }

        public void stopVerification()
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.stopVerification();
        }

        public RecResult svTrainFromBufferedData()
            throws SessionEndedException, FatalException, NonFatalException {
            RecResult ro = new RecResult();
            // Copies the native result into a new RecResult.
            ro.copy(m_impl.sVTrainFromBufferedData());
            return ro;
        }

        public RecResult verifyBufferedData()
            throws SessionEndedException, FatalException, NonFatalException {
            RecResult ro = new RecResult();
            // Copies the native result into a new RecResult.
            ro.copy(m_impl.verifyBufferedData());
            return ro;
        }
    }

    /**
     * Subscriber profile calls over m_impl, sharing the generic database methods with the other
     * controls.
     */
    public class NuanceSubscriberControl implements CoreSubscriberControl {
        public void closeSubscriberDatabase(int database_descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.closeDatabase(database_descriptor);
        }

        public void deleteSubscriberProfile
            (int database_descriptor, String model_name)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.deleteRecord(database_descriptor, model_name);
        }

        /**
         * Returns null when sc.PrimarySPDB is missing; otherwise a descriptor parsed from that
         * string.
         */
        public DBDescriptor getPrimarySubscriberDatabase() {
            DBDescriptor ro = null;

            NuanceConfig config = getConfig();
            String result = null;

            try {
                result = config.getStringParameter("sc.PrimarySPDB");
            } catch (Exception ignore) {
                Debug.information("NuanceSubscriberControl",
                            "sc.PrimarySPDB is not specified");
            }

            if (result != null) {
                ro = new DBDescriptor();
                ro.setValuesFromString(result);
            }

            return ro;
        }

        public SubscriberProfile loadSubscriberProfile
            (int database_descriptor, String user_id)
            throws SessionEndedException, FatalException, NonFatalException {
            SubscriberProfile ro = new SubscriberProfile();
            // Copies the native result into a new SubscriberProfile.
            ro.copy(m_impl.loadSubscriberProfile(database_descriptor, user_id));
            return ro;
        }

        public int openSubscriberDatabase(DBDescriptor descriptor)
            throws SessionEndedException, FatalException, NonFatalException {
            String func_name = "NuanceSubscriberControl.openSubscriberDatabase";
            try {
                return m_impl.openDatabase(NuanceStreamer.writeDBDescriptor(descriptor));
            } catch (NonFatalException e) {
                // Logs the status and descriptor, then rethrows unchanged.
                Debug.warning (func_name, "cannot open database" + " (" + e.getStatus() + ")" + ": " + descriptor);
                throw e;
            }
        }

        public boolean querySubscriberProfileExists
            (int database_descriptor, String user_id)
            throws SessionEndedException, FatalException, NonFatalException {
            return m_impl.queryRecordExists
                (database_descriptor, user_id);
        }

        public void saveSubscriberProfile
            (int database_descriptor, String user_id,
             SubscriberProfile subscriber_profile)
            throws SessionEndedException, FatalException, NonFatalException {
            m_impl.saveSubscriberProfile
                (database_descriptor, user_id,
                 subscriber_profile);
        }
    }

    /**
     * Hashtable behind synchronized methods, so removeByValue's scan runs without other cache
     * methods interleaving.
     */
    private class Cache {
        private Hashtable m_hash = new Hashtable();

        Cache() {}

        public synchronized void clear() {
            m_hash.clear();
        }

        public synchronized Object get(String key) {
            return m_hash.get (key);
        }

        public synchronized void put(String key, Object value) {
            m_hash.put (key, value);
        }

        public synchronized void remove(String key) {
            m_hash.remove (key);
        }

        // removes every entry whose value equals the given one
        public synchronized void removeByValue(Object value) {
            Enumeration e = m_hash.keys();
            while (e.hasMoreElements()) {
                Object k = e.nextElement();
                Object r = m_hash.get (k);
                // Values are compared with equals, so in an insert cache every context mapped to
                // the same "db:name" string is removed.
                if (r != null && r.equals (value)) {
                    m_hash.remove (k);
                }
            }
        }
    }
}
