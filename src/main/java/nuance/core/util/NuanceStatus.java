/*
 * Maps integer status codes onto a fixed set of shared NuanceStatus objects, one per code from 0
 * to 303, and turns those objects back into their names and numbers. A caller holding a raw code
 * calls getStatus to get the matching constant, and getStatus rejects any code outside the table.
 * A caller holding a constant reads toInt, toString or message, or passes the same number on to
 * CoreStatus.fromInt through toStatus. The lookup tables inside getStatus and toString work by
 * position: the entry at index n must be the constant built with n, or that constant's name.
 * Adding a code therefore means extending the constant list and both tables together, in the same
 * order.
 */
package nuance.core.util;

/**
 * Instances form a closed enumeration. The constructor is private and is called only by the static
 * fields below, each with a different consecutive number, so each code has exactly one object.
 * Callers can therefore compare statuses with ==: getStatus(28) == NUANCE_TIMED_OUT holds, and two
 * different codes never yield the same object.
 */
public class NuanceStatus 
{
    //constructor is private-- use static getStatus to look up the predefined instances
    private NuanceStatus (int int_status)
    {
        // The code is stored without validation. The only values ever passed are the literals 0 to
        // 303 in the field initializers, which is why toString can index its name table without a
        // bounds check.
        m_int_status = int_status;
    }

    /**
     * Returns the shared constant whose code equals int_status by indexing a table of all
     * constants. For example, getStatus(28) yields NUANCE_TIMED_OUT and getStatus(0) yields
     * NUANCE_OK. Each call returns the very object held in the public field, never a new one, so
     * the result can be stored or compared by reference. The throws clause only documents the
     * unchecked exception raised for codes outside 0 to 303.
     */
    public final static NuanceStatus getStatus (final int int_status)
        throws IllegalArgumentException
    {
        // The table is rebuilt on every call, which costs one 304-slot array allocation per
        // lookup. Because it is built at call time rather than during class initialization, it
        // reads the static fields after they have been assigned, so no slot holds null when the
        // method is reached from outside the class. The trailing comma after the last entry is
        // legal Java and adds no element.
        final NuanceStatus[] nuance_statuses = new NuanceStatus[]
        {
            NUANCE_OK,
            NUANCE_ERROR,
            NUANCE_ALLOCATE_FAILED,
            NUANCE_CANNOT_OPEN_FILE,
            NUANCE_CANNOT_REDIRECT_IO,
            NUANCE_CANNOT_REDIRECT_STDIN,
            NUANCE_CANNOT_REDIRECT_STDOUT,
            NUANCE_CANNOT_REDIRECT_STDERR,
            NUANCE_CANNOT_CHANGE_DIRECTORY,
            NUANCE_CHILD_CAUGHT_SIGNAL,
            NUANCE_CHILD_STOPPED,
            NUANCE_CHILD_DIED,
            NUANCE_TRAPPED_SIGINT,
            NUANCE_TRAPPED_SIGSEGV,
            NUANCE_TRAPPED_SIGBUS,
            NUANCE_TRAPPED_SIGTERM,
            NUANCE_CANNOT_EXEC_REC,
            NUANCE_CANNOT_KILL_REC,
            NUANCE_NOT_INITIALIZED,
            NUANCE_NOT_READY,
            NUANCE_NETWORK_CONNECTION_ERROR,
            NUANCE_OUTPUT_BUFFER_TOO_SMALL,
            NUANCE_SET_VARIABLE_ERROR,
            NUANCE_GET_VARIABLE_ERROR,
            NUANCE_IRRELEVANT_EVENT,
            NUANCE_CANNOT_WAIT_FOR_EVENT,
            NUANCE_RECOGNIZER_ERROR,
            NUANCE_RECSERVER_BUSY,
            NUANCE_TIMED_OUT,
            NUANCE_RECENGINE_INVALID,
            NUANCE_RECOBJECT_INVALID,
            NUANCE_RECRESULT_INVALID,
            NUANCE_RECRESULT_EMPTY,
            NUANCE_INVALID_OBJECT,
            NUANCE_UNKNOWN_GRAMMAR,
            NUANCE_ARGUMENT_OUT_OF_RANGE,
            NUANCE_NO_PACKAGE,
            NUANCE_UNKNOWN_MODULE,
            NUANCE_UNKNOWN_PARAMETER,
            NUANCE_VALUE_MUST_BE_INT,
            NUANCE_VALUE_MUST_BE_FLOAT,
            NUANCE_VALUE_MUST_BE_BOOL,
            NUANCE_VALUE_MUST_BE_STRING,
            NUANCE_VALUE_TOO_SMALL,
            NUANCE_VALUE_TOO_LARGE,
            NUANCE_VALUE_NOT_ALLOWABLE,
            NUANCE_IRRELEVANT_PARAMETER,
            NUANCE_NOT_A_CONFIG_PARAM,
            NUANCE_PARAM_SETABLE_ONLY_AT_INIT,
            NUANCE_PARAM_READ_ONLY,
            NUANCE_PARAM_WRITE_ONLY,
            NUANCE_PARAMETER_NOT_SET,
            NUANCE_CONFIGURATION_ERROR,
            NUANCE_END_OF_PARAM_LIST,
            NUANCE_NO_CONFIG_FOR_PACKAGE,
            NUANCE_SAMPLING_RATE_NOT_SPECIFIED,
            NUANCE_PRUNING_NOT_SPECIFIED,
            NUANCE_GRAMMAR_PROCESSOR_METHOD_NOT_SPECIFIED,
            NUANCE_SHUTDOWN_ERROR,
            NUANCE_NOT_IMPLEMENTED,
            NUANCE_NOT_CONNECTED,
            NUANCE_SERVER_NOT_ACCESSIBLE,
            NUANCE_SERVER_AT_FULL_CAPACITY,
            NUANCE_SERVER_QUIESCING,
            NUANCE_CONTROL_CON_LOST,
            NUANCE_DATA_CON_FAILED,
            NUANCE_DATA_CON_NOT_SETUP,
            NUANCE_PASSIVE_TCP_FAILURE,
            NUANCE_CANNOT_LOOKUP_HOSTNAME,
            NUANCE_GETHOSTBYNAME_FAILED,
            NUANCE_WRITE_CONTROL_PORT_FAILED,
            NUANCE_WRITE_DATA_PORT_FAILED,
            NUANCE_BAD_ARG_IN_TIMEVAL_CONV,
            NUANCE_SELECT_ERROR,
            NUANCE_SELECT_DATA_CON_TIMEOUT,
            NUANCE_SOCKET_ACCEPT_ERROR,
            NUANCE_BAD_SAMPLING_VALUE,
            NUANCE_BAD_SAMPLE_TYPE,
            NUANCE_MULAW_NOT_SPECIFIED_IN_START_UTTERANCE,
            NUANCE_LINEAR_NOT_SPECIFIED_IN_START_UTTERANCE,
            NUANCE_INVALID_EVENT,
            NUANCE_SERVER_MESSAGE_READ_ERROR,
            NUANCE_SERVER_MESSAGE_READ_EOF,
            NUANCE_SERVER_MESSAGE_SIZE_UNREADABLE,
            NUANCE_UNRECOGNIZED_SERVER_MESSAGE,
            NUANCE_SERVER_UNABLE_TO_CONNECT_TO_CLIENT,
            NUANCE_CLIENT_MESSAGE_READ_ERROR,
            NUANCE_CLIENT_MESSAGE_READ_EOF,
            NUANCE_NO_ACK_ABORT_BEFORE_TIMEOUT,
            NUANCE_EP_ERROR,
            NUANCE_LICENSE_CHECK_FAILED,
            NUANCE_REC_OBJECT_INIT_FAILED,
            NUANCE_ENDPOINTER_INIT_FAILED,
            NUANCE_BACKTRACE_INIT_FAILED,
            NUANCE_PHONE_PROCESSOR_INIT_FAILED,
            NUANCE_GRAMMAR_PROCESSOR_INIT_FAILED,
            NUANCE_UNKNOWN_AUDIO_PROVIDER,
            NUANCE_AUDIO_PROVIDER_NOT_SUPPORTED_ON_THIS_SYSTEM,
            NUANCE_AUDIO_DEVICE_NOT_INSTALLED,
            NUANCE_AUDIO_DEVICE_BUSY,
            NUANCE_AUDIO_FORMAT_NOT_SUPPORTED,
            NUANCE_AUDIO_ERROR,
            NUANCE_OUT_OF_SEQUENCE_CALL,
            NUANCE_TELEPHONY_BAD_PHONE_NUMBER,
            NUANCE_TELEPHONY_CHANNEL_CLOSED,
            NUANCE_TELEPHONY_REMOTE_BUSY,
            NUANCE_TELEPHONY_DEVICE_NOT_INSTALLED,
            NUANCE_TELEPHONY_DEVICE_BUSY,
            NUANCE_TELEPHONY_ERROR,
            NUANCE_VERSION_OR_PACKAGE_MISMATCH,
            NUANCE_PIPE_CREATION_FAILED,
            NUANCE_FORK_FAILED,
            NUANCE_ALREADY_LISTENING,
            NUANCE_WRITE_FAILED,
            NUANCE_READ_FAILED,
            NUANCE_RECSERVER_INIT_FAILED,
            NUANCE_RECSERVER_DIED,
            NUANCE_NL_SYSTEM_NOT_INITIALIZED,
            NUANCE_UNKNOWN_SLOT_NAME,
            NUANCE_SLOT_NOT_FILLED,
            NUANCE_FEATURE_NOT_SET,
            NUANCE_VALUE_NOT_INT,
            NUANCE_VALUE_NOT_FLOAT,
            NUANCE_VALUE_NOT_STRING,
            NUANCE_VALUE_NOT_STRUCTURE,
            NUANCE_VALUE_NOT_LIST,
            NUANCE_PLAYBACK_FAILED,
            NUANCE_PLAYBACK_BUSY,
            NUANCE_GRAMMAR_NOT_DYNAMIC,
            NUANCE_BAD_NL_COMMAND_STRING,
            NUANCE_CANNOT_DO_DYNAMIC_ADD,
            NUANCE_CANNOT_DO_DYNAMIC_DELETE,
            NUANCE_CANNOT_DO_DYNAMIC_ACTIVATE,
            NUANCE_CANNOT_DO_DYNAMIC_DEACTIVATE,
            NUANCE_COULD_NOT_PRODUCE_SQL_QUERY,
            NUANCE_BAD_SQL_QUERY,
            NUANCE_DB_QUERY_FAILED,
            NUANCE_DB_CONNECT_FAILED,
            NUANCE_DB_QUERY_ABORTED,
            NUANCE_INVALID_PROMPTER,
            NUANCE_INVALID_PROMPT_NAME,
            NUANCE_END_OF_SAMPLES,
            NUANCE_CLIENT_DISCONNECT,
            NUANCE_INVALID_PLAYBACK_ID,
            NUANCE_INVALID_RECORD_ID,
            NUANCE_INVALID_UTTERANCE_ID,
            NUANCE_VERIFIER_OBJ_INVALID,
            NUANCE_VERIFIER_DISABLED,
            NUANCE_VERIFIER_CLAIMANT_OBJ_INVALID,
            NUANCE_INVALID_DB_HANDLE,
            NUANCE_SV_NOT_ACTIVE,
            NUANCE_SV_TRAINING,
            NUANCE_NOT_VERIFIER_GRAMMAR,
            NUANCE_UNKNOWN_BEHAVIOR,
            NUANCE_UNABLE_TO_LOAD_BEHAVIOR,
            NUANCE_AMBIGUITY,
            NUANCE_CALL_TRANSFER_TROMBONED,
            NUANCE_UNKNOWN_CONTEXT,
            NUANCE_NOT_ENOUGH_CONSISTENT_PRONS,
            NUANCE_COULD_NOT_COMPILE,
            NUANCE_SYNTAX_ERROR,
            NUANCE_CANNOT_CREATE_DIRECTORY,
            NUANCE_CANNOT_DELETE_DIRECTORY,
            NUANCE_CANNOT_CREATE_FILE,
            NUANCE_CANNOT_DELETE_FILE,
            NUANCE_CANNOT_RENAME_FILE,
            NUANCE_CANNOT_READ_FILE,
            NUANCE_CANNOT_WRITE_FILE,
            NUANCE_END_OF_FILE,
            NUANCE_CANNOT_READ_TYPED_STREAM,
            NUANCE_CANNOT_WRITE_TYPED_STREAM,
            NUANCE_CANNOT_READ_STREAM,
            NUANCE_CANNOT_WRITE_STREAM,
            NUANCE_BAD_STREAMABLE_TYPE_ID,
            NUANCE_END_OF_STREAM,
            NUANCE_END_OF_MESSAGE,
            NUANCE_CANNOT_OPEN_SCHEMA,
            NUANCE_INVALID_COLUMN_ID,
            NUANCE_INVALID_TYPE,
            NUANCE_INVALID_ROOT,
            NUANCE_INVALID_DBNAME,
            NUANCE_INVALID_SCHEMA,
            NUANCE_INVALID_RECORD,
            NUANCE_DUPLICATE_RECORD,
            NUANCE_NON_EXISTENT_RECORD,
            NUANCE_RECORD_LOCKED,
            NUANCE_CANNOT_COMMIT,
            NUANCE_CANNOT_ROLLBACK,
            NUANCE_CANNOT_BIND,
            NUANCE_CANNOT_SET,
            NUANCE_WORK_IN_PROGRESS,
            NUANCE_WHITESPACE_NOT_ALLOWED,
            NUANCE_UNKNOWN_DATABASE_PROVIDER,
            NUANCE_DATABASE_PROVIDER_NOT_SUPPORTED,
            NUANCE_CANNOT_OPEN_DATABASE,
            NUANCE_DATABASE_PROVIDER_NOT_INSTALLED,
            NUANCE_DB_HANDLE_ALREADY_IN_USE,
            NUANCE_NO_DATABASE_OPEN,
            NUANCE_INVALID_PHRASE_ID,
            NUANCE_PLAYBACK_ABORTED,
            NUANCE_PLAYBACK_INTERUPTED,
            NUANCE_RECORDING_ABORTED,
            NUANCE_UNEXPECTED_NOTIFICATION,
            NUANCE_EXCEPTION_STOPPED_ACTION,
            NUANCE_INCOMPATIBLE_DYNAMIC_GRAMMAR,
            NUANCE_ENROLLMENT_IN_PROGRESS,
            NUANCE_ENROLLMENT_NOT_IN_PROGRESS,
            NUANCE_ENROLLMENT_BAD_SESSION_ID,
            NUANCE_INVALID_ID,
            NUANCE_NO_ONGOING_ACTION_TO_AFFECT,
            NUANCE_ID_ALREADY_IN_USE,
            NUANCE_NO_MORE_DATA,
            NUANCE_ABORTED,
            NUANCE_INVALID_KVSET,
            NUANCE_INVALID_KVSET_KEY,
            NUANCE_INVALID_KVSET_VALUE_TYPE,
            NUANCE_ENROLLMENT_CLASH,
            NUANCE_NOTHING_TO_WAIT_FOR,
            NUANCE_INSUFFICIENT_DISK_SPACE,
            NUANCE_AUDIO_ENCODING_NOT_SUPPORTED,
            NUANCE_ALREADY_QUIESCING,
            NUANCE_CANNOT_CHANGE_SERVICE_CONFIG,
            NUANCE_CANNOT_CREATE_REGISTRY_KEY,
            NUANCE_CANNOT_CREATE_SERVICE,
            NUANCE_CANNOT_DELETE_SERVICE,
            NUANCE_CANNOT_KILL_DEFAULT_MODULE,
            NUANCE_CANNOT_OPEN_SERVICE,
            NUANCE_CANNOT_OPEN_SCM,
            NUANCE_CANNOT_OPEN_REGISTRY_KEY,
            NUANCE_CANNOT_QUERY_REGISTRY_VALUE,
            NUANCE_CANNOT_QUIESCE_DEFAULT_MODULE,
            NUANCE_CANNOT_SET_REGISTRY_VALUE,
            NUANCE_INVALID_PROCESS_COMMAND_LINE,
            NUANCE_PARAM_IS_INDEXED,
            NUANCE_PARAM_NOT_INDEXED,
            NUANCE_PROCESS_NOT_STARTED,
            NUANCE_NOT_WATCHABLE,
            NUANCE_WATCHER_QUIESCING,
            NUANCE_WATCHER_BUSY,
            NUANCE_PROCESS_DIED,
            NUANCE_PROCESS_KILLED,
            NUANCE_NON_EXISTENT_DATABASE,
            NUANCE_DUPLICATE_DATABASE,
            NUANCE_DATABASE_CONNECTION_ERROR,
            NUANCE_INVALID_COUNT,
            NUANCE_RECORD_NOT_LOCKED,
            NUANCE_NON_EXISTENT_GRAMMAR,
            NUANCE_NEED_MORE_DATA,
            NUANCE_CALL_TRANSFER_BRIDGED,
            NUANCE_TOO_MANY_REQUESTS,
            NUANCE_THREAD_ERROR,
            NUANCE_INVALID_PROMPT_PATH,
            NUANCE_DUPLICATE_LISTENER,
            NUANCE_NON_EXISTENT_LISTENER,
            NUANCE_UNKNOWN_DTMF,
            NUANCE_UNKNOWN_TYPE,
            NUANCE_UNKNOWN_DATA,
            NUANCE_UNKNOWN_EVENT,
            NUANCE_FATAL_STATE,
            NUANCE_CANNOT_LOAD_LIBRARY,
            NUANCE_CANNOT_PARSE_KVSET_STRING,
            NUANCE_CANNOT_FIND_KVSET_ENTRY,
            NUANCE_ENVIRONMENT_VARIABLE_NOT_SET,
            NUANCE_NO_PROMPTS_TO_PLAY,
            NUANCE_CANNOT_MOVE_FILE,
            NUANCE_CANNOT_COPY_FILE,
            NUANCE_CANNOT_OPEN_DIRECTORY,
            NUANCE_CANNOT_RENAME_DIRECTORY,
            NUANCE_CANNOT_MOVE_DIRECTORY,
            NUANCE_CANNOT_COPY_DIRECTORY,
            NUANCE_CANNOT_GET_CURRENT_DIRECTORY,
            NUANCE_NOT_A_DIRECTORY_PATH,
            NUANCE_NOT_A_FILE_PATH,
            NUANCE_NOT_A_PATH,
            NUANCE_CANNOT_GET_FILE_ATTRIBUTES,
            NUANCE_CANNOT_SET_FILE_ATTRIBUTES,
            NUANCE_PERMISSION_DENIED,
            NUANCE_DISK_QUOTA_EXHAUSTED,
            NUANCE_DUPLICATE_FILE,
            NUANCE_NON_EXISTENT_FILE,
            NUANCE_TOO_MANY_OPEN_FILES,
            NUANCE_TOO_MANY_LOCKS,
            NUANCE_FILE_IN_USE,
            NUANCE_BAD_FD,
            NUANCE_CAN_CAUSE_DEADLOCK,
            NUANCE_INVALID_DB_KEY,
            NUANCE_INVALID_DB_DESCRIPTOR,
            NUANCE_AUDIO_UNSUPPORTED_FORMAT,
            NUANCE_AUDIO_HEADER_ERROR,
            NUANCE_AUDIO_INVALID_OUTPUT_FORMAT,
            NUANCE_AUDIO_INVALID_STATE,
            NUANCE_AUDIO_SEEK_NEEDED,
            NUANCE_AUDIO_SAME_FORMAT,
            NUANCE_STREAM_CANNOT_SEEK,
            NUANCE_RESOURCE_MANAGER_UNAVAILABLE,
            NUANCE_INVALID_URL,
            NUANCE_CONNECTION_CLOSED,
            NUANCE_HTTP_ERROR,
            NUANCE_JIT_GRAMMAR_AMBIGUOUS,
            NUANCE_JIT_GRAMMAR_NOT_ENABLED,
            NUANCE_JIT_GRAMMAR_NOT_SUPPORTED,
            NUANCE_JIT_GRAMMAR_INVALID,
            NUANCE_INVALID_DYNAMIC_GRAMMAR,
            NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS,
        };

        //only make sure we're not out of bounds
        if (int_status >= nuance_statuses.length || int_status < 0)
        {
            // Reached for any negative code and for any code of 304 or more. For -1 the message
            // reads "NuanceStatus.getStatus int_status -1 is out of range.", because the two
            // literals join into " is out of range.". Codes inside the range are consecutive with
            // no gaps, so this is the only failure path.
            throw new IllegalArgumentException ("NuanceStatus.getStatus int_status " + int_status + " is out " + "of range.");
        }

        // Position equals code because the initializer lists the constants in ascending code order
        // starting from NUANCE_OK at 0. As a result, getStatus(s.toInt()) returns s itself for
        // every constant. For example, index 303 is NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS, the last
        // valid slot.
        return nuance_statuses[int_status];
    }

    /**
     * Builds a readable label that combines the name with the number, which is useful in logs
     * where either one alone would be ambiguous across the two numbering schemes reachable through
     * toStatus.
     */
    public String message ()
    {
        // For NUANCE_TIMED_OUT this yields "NUANCE_TIMED_OUT(28)", and for NUANCE_OK it yields
        // "NUANCE_OK(0)". A new string is built on each call.
        return toString () + "(" + toInt () + ")";
    }

    /**
     * The inverse of getStatus: the number returned here is the index at which both lookup tables
     * hold this constant and its name.
     */
    public int toInt ()
    {
	// Returns the number given to the constructor, for example 28 for NUANCE_TIMED_OUT. The same
	// value is what message appends in parentheses and what toStatus forwards.
	return m_int_status;
    }

    /**
     * Passes the raw code unchanged to CoreStatus.fromInt, so the result is whatever CoreStatus
     * associates with the same number. No offset or translation between the two numbering schemes
     * is applied here.
     */
    public vcommerce.core.util.CoreStatus toStatus ()
    {
	// Reads the field directly rather than calling toInt; both give the same number.
	return vcommerce.core.util.CoreStatus.fromInt (m_int_status);
    }

    /**
     * Looks the name up by position in a table parallel to the one in getStatus. For example, code
     * 303 gives "NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS" and code 0 gives "NUANCE_OK". No bounds check
     * is needed while every constant's code lies in 0 to 303. A constant given a code past the end
     * of this table would make the method throw ArrayIndexOutOfBoundsException, and an entry
     * placed out of order would print another constant's name.
     */
    public String toString ()
    {
	// Each literal repeats the field name of the constant at the same index, so the printed name
	// matches the Java identifier. This agreement depends only on keeping the order by hand, not
	// on reflection. Like the table in getStatus, this one is rebuilt on each call.
	final String[] strings =
        {
          "NUANCE_OK",
          "NUANCE_ERROR",
          "NUANCE_ALLOCATE_FAILED",
          "NUANCE_CANNOT_OPEN_FILE",
          "NUANCE_CANNOT_REDIRECT_IO",
          "NUANCE_CANNOT_REDIRECT_STDIN",
          "NUANCE_CANNOT_REDIRECT_STDOUT",
          "NUANCE_CANNOT_REDIRECT_STDERR",
          "NUANCE_CANNOT_CHANGE_DIRECTORY",
          "NUANCE_CHILD_CAUGHT_SIGNAL",
          "NUANCE_CHILD_STOPPED",
          "NUANCE_CHILD_DIED",
          "NUANCE_TRAPPED_SIGINT",
          "NUANCE_TRAPPED_SIGSEGV",
          "NUANCE_TRAPPED_SIGBUS",
          "NUANCE_TRAPPED_SIGTERM",
          "NUANCE_CANNOT_EXEC_REC",
          "NUANCE_CANNOT_KILL_REC",
          "NUANCE_NOT_INITIALIZED",
          "NUANCE_NOT_READY",
          "NUANCE_NETWORK_CONNECTION_ERROR",
          "NUANCE_OUTPUT_BUFFER_TOO_SMALL",
          "NUANCE_SET_VARIABLE_ERROR",
          "NUANCE_GET_VARIABLE_ERROR",
          "NUANCE_IRRELEVANT_EVENT",
          "NUANCE_CANNOT_WAIT_FOR_EVENT",
          "NUANCE_RECOGNIZER_ERROR",
          "NUANCE_RECSERVER_BUSY",
          "NUANCE_TIMED_OUT",
          "NUANCE_RECENGINE_INVALID",
          "NUANCE_RECOBJECT_INVALID",
          "NUANCE_RECRESULT_INVALID",
          "NUANCE_RECRESULT_EMPTY",
          "NUANCE_INVALID_OBJECT",
          "NUANCE_UNKNOWN_GRAMMAR",
          "NUANCE_ARGUMENT_OUT_OF_RANGE",
          "NUANCE_NO_PACKAGE",
          "NUANCE_UNKNOWN_MODULE",
          "NUANCE_UNKNOWN_PARAMETER",
          "NUANCE_VALUE_MUST_BE_INT",
          "NUANCE_VALUE_MUST_BE_FLOAT",
          "NUANCE_VALUE_MUST_BE_BOOL",
          "NUANCE_VALUE_MUST_BE_STRING",
          "NUANCE_VALUE_TOO_SMALL",
          "NUANCE_VALUE_TOO_LARGE",
          "NUANCE_VALUE_NOT_ALLOWABLE",
          "NUANCE_IRRELEVANT_PARAMETER",
          "NUANCE_NOT_A_CONFIG_PARAM",
          "NUANCE_PARAM_SETABLE_ONLY_AT_INIT",
          "NUANCE_PARAM_READ_ONLY",
          "NUANCE_PARAM_WRITE_ONLY",
          "NUANCE_PARAMETER_NOT_SET",
          "NUANCE_CONFIGURATION_ERROR",
          "NUANCE_END_OF_PARAM_LIST",
          "NUANCE_NO_CONFIG_FOR_PACKAGE",
          "NUANCE_SAMPLING_RATE_NOT_SPECIFIED",
          "NUANCE_PRUNING_NOT_SPECIFIED",
          "NUANCE_GRAMMAR_PROCESSOR_METHOD_NOT_SPECIFIED",
          "NUANCE_SHUTDOWN_ERROR",
          "NUANCE_NOT_IMPLEMENTED",
          "NUANCE_NOT_CONNECTED",
          "NUANCE_SERVER_NOT_ACCESSIBLE",
          "NUANCE_SERVER_AT_FULL_CAPACITY",
          "NUANCE_SERVER_QUIESCING",
          "NUANCE_CONTROL_CON_LOST",
          "NUANCE_DATA_CON_FAILED",
          "NUANCE_DATA_CON_NOT_SETUP",
          "NUANCE_PASSIVE_TCP_FAILURE",
          "NUANCE_CANNOT_LOOKUP_HOSTNAME",
          "NUANCE_GETHOSTBYNAME_FAILED",
          "NUANCE_WRITE_CONTROL_PORT_FAILED",
          "NUANCE_WRITE_DATA_PORT_FAILED",
          "NUANCE_BAD_ARG_IN_TIMEVAL_CONV",
          "NUANCE_SELECT_ERROR",
          "NUANCE_SELECT_DATA_CON_TIMEOUT",
          "NUANCE_SOCKET_ACCEPT_ERROR",
          "NUANCE_BAD_SAMPLING_VALUE",
          "NUANCE_BAD_SAMPLE_TYPE",
          "NUANCE_MULAW_NOT_SPECIFIED_IN_START_UTTERANCE",
          "NUANCE_LINEAR_NOT_SPECIFIED_IN_START_UTTERANCE",
          "NUANCE_INVALID_EVENT",
          "NUANCE_SERVER_MESSAGE_READ_ERROR",
          "NUANCE_SERVER_MESSAGE_READ_EOF",
          "NUANCE_SERVER_MESSAGE_SIZE_UNREADABLE",
          "NUANCE_UNRECOGNIZED_SERVER_MESSAGE",
          "NUANCE_SERVER_UNABLE_TO_CONNECT_TO_CLIENT",
          "NUANCE_CLIENT_MESSAGE_READ_ERROR",
          "NUANCE_CLIENT_MESSAGE_READ_EOF",
          "NUANCE_NO_ACK_ABORT_BEFORE_TIMEOUT",
          "NUANCE_EP_ERROR",
          "NUANCE_LICENSE_CHECK_FAILED",
          "NUANCE_REC_OBJECT_INIT_FAILED",
          "NUANCE_ENDPOINTER_INIT_FAILED",
          "NUANCE_BACKTRACE_INIT_FAILED",
          "NUANCE_PHONE_PROCESSOR_INIT_FAILED",
          "NUANCE_GRAMMAR_PROCESSOR_INIT_FAILED",
          "NUANCE_UNKNOWN_AUDIO_PROVIDER",
          "NUANCE_AUDIO_PROVIDER_NOT_SUPPORTED_ON_THIS_SYSTEM",
          "NUANCE_AUDIO_DEVICE_NOT_INSTALLED",
          "NUANCE_AUDIO_DEVICE_BUSY",
          "NUANCE_AUDIO_FORMAT_NOT_SUPPORTED",
          "NUANCE_AUDIO_ERROR",
          "NUANCE_OUT_OF_SEQUENCE_CALL",
          "NUANCE_TELEPHONY_BAD_PHONE_NUMBER",
          "NUANCE_TELEPHONY_CHANNEL_CLOSED",
          "NUANCE_TELEPHONY_REMOTE_BUSY",
          "NUANCE_TELEPHONY_DEVICE_NOT_INSTALLED",
          "NUANCE_TELEPHONY_DEVICE_BUSY",
          "NUANCE_TELEPHONY_ERROR",
          "NUANCE_VERSION_OR_PACKAGE_MISMATCH",
          "NUANCE_PIPE_CREATION_FAILED",
          "NUANCE_FORK_FAILED",
          "NUANCE_ALREADY_LISTENING",
          "NUANCE_WRITE_FAILED",
          "NUANCE_READ_FAILED",
          "NUANCE_RECSERVER_INIT_FAILED",
          "NUANCE_RECSERVER_DIED",
          "NUANCE_NL_SYSTEM_NOT_INITIALIZED",
          "NUANCE_UNKNOWN_SLOT_NAME",
          "NUANCE_SLOT_NOT_FILLED",
          "NUANCE_FEATURE_NOT_SET",
          "NUANCE_VALUE_NOT_INT",
          "NUANCE_VALUE_NOT_FLOAT",
          "NUANCE_VALUE_NOT_STRING",
          "NUANCE_VALUE_NOT_STRUCTURE",
          "NUANCE_VALUE_NOT_LIST",
          "NUANCE_PLAYBACK_FAILED",
          "NUANCE_PLAYBACK_BUSY",
          "NUANCE_GRAMMAR_NOT_DYNAMIC",
          "NUANCE_BAD_NL_COMMAND_STRING",
          "NUANCE_CANNOT_DO_DYNAMIC_ADD",
          "NUANCE_CANNOT_DO_DYNAMIC_DELETE",
          "NUANCE_CANNOT_DO_DYNAMIC_ACTIVATE",
          "NUANCE_CANNOT_DO_DYNAMIC_DEACTIVATE",
          "NUANCE_COULD_NOT_PRODUCE_SQL_QUERY",
          "NUANCE_BAD_SQL_QUERY",
          "NUANCE_DB_QUERY_FAILED",
          "NUANCE_DB_CONNECT_FAILED",
          "NUANCE_DB_QUERY_ABORTED",
          "NUANCE_INVALID_PROMPTER",
          "NUANCE_INVALID_PROMPT_NAME",
          "NUANCE_END_OF_SAMPLES",
          "NUANCE_CLIENT_DISCONNECT",
          "NUANCE_INVALID_PLAYBACK_ID",
          "NUANCE_INVALID_RECORD_ID",
          "NUANCE_INVALID_UTTERANCE_ID",
          "NUANCE_VERIFIER_OBJ_INVALID",
          "NUANCE_VERIFIER_DISABLED",
          "NUANCE_VERIFIER_CLAIMANT_OBJ_INVALID",
          "NUANCE_INVALID_DB_HANDLE",
          "NUANCE_SV_NOT_ACTIVE",
          "NUANCE_SV_TRAINING",
          "NUANCE_NOT_VERIFIER_GRAMMAR",
          "NUANCE_UNKNOWN_BEHAVIOR",
          "NUANCE_UNABLE_TO_LOAD_BEHAVIOR",
          "NUANCE_AMBIGUITY",
          "NUANCE_CALL_TRANSFER_TROMBONED",
          "NUANCE_UNKNOWN_CONTEXT",
          "NUANCE_NOT_ENOUGH_CONSISTENT_PRONS",
          "NUANCE_COULD_NOT_COMPILE",
          "NUANCE_SYNTAX_ERROR",
          "NUANCE_CANNOT_CREATE_DIRECTORY",
          "NUANCE_CANNOT_DELETE_DIRECTORY",
          "NUANCE_CANNOT_CREATE_FILE",
          "NUANCE_CANNOT_DELETE_FILE",
          "NUANCE_CANNOT_RENAME_FILE",
          "NUANCE_CANNOT_READ_FILE",
          "NUANCE_CANNOT_WRITE_FILE",
          "NUANCE_END_OF_FILE",
          "NUANCE_CANNOT_READ_TYPED_STREAM",
          "NUANCE_CANNOT_WRITE_TYPED_STREAM",
          "NUANCE_CANNOT_READ_STREAM",
          "NUANCE_CANNOT_WRITE_STREAM",
          "NUANCE_BAD_STREAMABLE_TYPE_ID",
          "NUANCE_END_OF_STREAM",
          "NUANCE_END_OF_MESSAGE",
          "NUANCE_CANNOT_OPEN_SCHEMA",
          "NUANCE_INVALID_COLUMN_ID",
          "NUANCE_INVALID_TYPE",
          "NUANCE_INVALID_ROOT",
          "NUANCE_INVALID_DBNAME",
          "NUANCE_INVALID_SCHEMA",
          "NUANCE_INVALID_RECORD",
          "NUANCE_DUPLICATE_RECORD",
          "NUANCE_NON_EXISTENT_RECORD",
          "NUANCE_RECORD_LOCKED",
          "NUANCE_CANNOT_COMMIT",
          "NUANCE_CANNOT_ROLLBACK",
          "NUANCE_CANNOT_BIND",
          "NUANCE_CANNOT_SET",
          "NUANCE_WORK_IN_PROGRESS",
          "NUANCE_WHITESPACE_NOT_ALLOWED",
          "NUANCE_UNKNOWN_DATABASE_PROVIDER",
          "NUANCE_DATABASE_PROVIDER_NOT_SUPPORTED",
          "NUANCE_CANNOT_OPEN_DATABASE",
          "NUANCE_DATABASE_PROVIDER_NOT_INSTALLED",
          "NUANCE_DB_HANDLE_ALREADY_IN_USE",
          "NUANCE_NO_DATABASE_OPEN",
          "NUANCE_INVALID_PHRASE_ID",
          "NUANCE_PLAYBACK_ABORTED",
          "NUANCE_PLAYBACK_INTERUPTED",
          "NUANCE_RECORDING_ABORTED",
          "NUANCE_UNEXPECTED_NOTIFICATION",
          "NUANCE_EXCEPTION_STOPPED_ACTION",
          "NUANCE_INCOMPATIBLE_DYNAMIC_GRAMMAR",
          "NUANCE_ENROLLMENT_IN_PROGRESS",
          "NUANCE_ENROLLMENT_NOT_IN_PROGRESS",
          "NUANCE_ENROLLMENT_BAD_SESSION_ID",
          "NUANCE_INVALID_ID",
          "NUANCE_NO_ONGOING_ACTION_TO_AFFECT",
          "NUANCE_ID_ALREADY_IN_USE",
          "NUANCE_NO_MORE_DATA",
          "NUANCE_ABORTED",
          "NUANCE_INVALID_KVSET",
          "NUANCE_INVALID_KVSET_KEY",
          "NUANCE_INVALID_KVSET_VALUE_TYPE",
          "NUANCE_ENROLLMENT_CLASH",
          "NUANCE_NOTHING_TO_WAIT_FOR",
          "NUANCE_INSUFFICIENT_DISK_SPACE",
          "NUANCE_AUDIO_ENCODING_NOT_SUPPORTED",
          "NUANCE_ALREADY_QUIESCING",
          "NUANCE_CANNOT_CHANGE_SERVICE_CONFIG",
          "NUANCE_CANNOT_CREATE_REGISTRY_KEY",
          "NUANCE_CANNOT_CREATE_SERVICE",
          "NUANCE_CANNOT_DELETE_SERVICE",
          "NUANCE_CANNOT_KILL_DEFAULT_MODULE",
          "NUANCE_CANNOT_OPEN_SERVICE",
          "NUANCE_CANNOT_OPEN_SCM",
          "NUANCE_CANNOT_OPEN_REGISTRY_KEY",
          "NUANCE_CANNOT_QUERY_REGISTRY_VALUE",
          "NUANCE_CANNOT_QUIESCE_DEFAULT_MODULE",
          "NUANCE_CANNOT_SET_REGISTRY_VALUE",
          "NUANCE_INVALID_PROCESS_COMMAND_LINE",
          "NUANCE_PARAM_IS_INDEXED",
          "NUANCE_PARAM_NOT_INDEXED",
          "NUANCE_PROCESS_NOT_STARTED",
          "NUANCE_NOT_WATCHABLE",
          "NUANCE_WATCHER_QUIESCING",
          "NUANCE_WATCHER_BUSY",
          "NUANCE_PROCESS_DIED",
          "NUANCE_PROCESS_KILLED",
          "NUANCE_NON_EXISTENT_DATABASE",
          "NUANCE_DUPLICATE_DATABASE",
          "NUANCE_DATABASE_CONNECTION_ERROR",
          "NUANCE_INVALID_COUNT",
          "NUANCE_RECORD_NOT_LOCKED",
          "NUANCE_NON_EXISTENT_GRAMMAR",
          "NUANCE_NEED_MORE_DATA",
          "NUANCE_CALL_TRANSFER_BRIDGED",
          "NUANCE_TOO_MANY_REQUESTS",
          "NUANCE_THREAD_ERROR",
          "NUANCE_INVALID_PROMPT_PATH",
          "NUANCE_DUPLICATE_LISTENER",
          "NUANCE_NON_EXISTENT_LISTENER",
          "NUANCE_UNKNOWN_DTMF",
          "NUANCE_UNKNOWN_TYPE",
          "NUANCE_UNKNOWN_DATA",
          "NUANCE_UNKNOWN_EVENT",
          "NUANCE_FATAL_STATE",
          "NUANCE_CANNOT_LOAD_LIBRARY",
          "NUANCE_CANNOT_PARSE_KVSET_STRING",
          "NUANCE_CANNOT_FIND_KVSET_ENTRY",
          "NUANCE_ENVIRONMENT_VARIABLE_NOT_SET",
          "NUANCE_NO_PROMPTS_TO_PLAY",
          "NUANCE_CANNOT_MOVE_FILE",
          "NUANCE_CANNOT_COPY_FILE",
          "NUANCE_CANNOT_OPEN_DIRECTORY",
          "NUANCE_CANNOT_RENAME_DIRECTORY",
          "NUANCE_CANNOT_MOVE_DIRECTORY",
          "NUANCE_CANNOT_COPY_DIRECTORY",
          "NUANCE_CANNOT_GET_CURRENT_DIRECTORY",
          "NUANCE_NOT_A_DIRECTORY_PATH",
          "NUANCE_NOT_A_FILE_PATH",
          "NUANCE_NOT_A_PATH",
          "NUANCE_CANNOT_GET_FILE_ATTRIBUTES",
          "NUANCE_CANNOT_SET_FILE_ATTRIBUTES",
          "NUANCE_PERMISSION_DENIED",
          "NUANCE_DISK_QUOTA_EXHAUSTED",
          "NUANCE_DUPLICATE_FILE",
          "NUANCE_NON_EXISTENT_FILE",
          "NUANCE_TOO_MANY_OPEN_FILES",
          "NUANCE_TOO_MANY_LOCKS",
          "NUANCE_FILE_IN_USE",
          "NUANCE_BAD_FD",
          "NUANCE_CAN_CAUSE_DEADLOCK",
          "NUANCE_INVALID_DB_KEY",
          "NUANCE_INVALID_DB_DESCRIPTOR",
          "NUANCE_AUDIO_UNSUPPORTED_FORMAT",
          "NUANCE_AUDIO_HEADER_ERROR",
          "NUANCE_AUDIO_INVALID_OUTPUT_FORMAT",
          "NUANCE_AUDIO_INVALID_STATE",
          "NUANCE_AUDIO_SEEK_NEEDED",
          "NUANCE_AUDIO_SAME_FORMAT",
          "NUANCE_STREAM_CANNOT_SEEK",
          "NUANCE_RESOURCE_MANAGER_UNAVAILABLE",
          "NUANCE_INVALID_URL",
          "NUANCE_CONNECTION_CLOSED",
          "NUANCE_HTTP_ERROR",
          "NUANCE_JIT_GRAMMAR_AMBIGUOUS",
          "NUANCE_JIT_GRAMMAR_NOT_ENABLED",
          "NUANCE_JIT_GRAMMAR_NOT_SUPPORTED",
          "NUANCE_JIT_GRAMMAR_INVALID",
          "NUANCE_INVALID_DYNAMIC_GRAMMAR",
          "NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS",
        };

        // The literal from the table is returned as is, with no formatting added; for NUANCE_OK
        // the index is 0 and the result is "NUANCE_OK".
        return strings[m_int_status];
    }

    /**
     * This field is private and assigned only by the constructor, so a constant's code never
     * changes after class initialization. The position lookups in getStatus and toString, and the
     * value forwarded by toStatus, all depend on that.
     */
    private int m_int_status;

    //
    // status codes defined as public static values
    //

    //general
    public final static NuanceStatus NUANCE_OK = new NuanceStatus (0);
    /**
     * The general group covers codes 0 to 20. NUANCE_OK, code 0, is the first slot of both lookup
     * tables. Success is told apart from every other outcome only by comparing against that
     * constant or against code 0, since getStatus, toString and message handle every code the same
     * way. For this constant, getStatus(1) returns it and message gives "NUANCE_ERROR(1)".
     */
    public final static NuanceStatus NUANCE_ERROR = new NuanceStatus (1);
    public final static NuanceStatus NUANCE_ALLOCATE_FAILED = new NuanceStatus (2);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_FILE = new NuanceStatus (3);
    public final static NuanceStatus NUANCE_CANNOT_REDIRECT_IO = new NuanceStatus (4);
    public final static NuanceStatus NUANCE_CANNOT_REDIRECT_STDIN = new NuanceStatus (5);
    public final static NuanceStatus NUANCE_CANNOT_REDIRECT_STDOUT = new NuanceStatus (6);
    public final static NuanceStatus NUANCE_CANNOT_REDIRECT_STDERR = new NuanceStatus (7);
    public final static NuanceStatus NUANCE_CANNOT_CHANGE_DIRECTORY = new NuanceStatus (8);
    public final static NuanceStatus NUANCE_CHILD_CAUGHT_SIGNAL = new NuanceStatus (9);
    public final static NuanceStatus NUANCE_CHILD_STOPPED = new NuanceStatus (10);
    public final static NuanceStatus NUANCE_CHILD_DIED = new NuanceStatus (11);
    public final static NuanceStatus NUANCE_TRAPPED_SIGINT = new NuanceStatus (12);
    public final static NuanceStatus NUANCE_TRAPPED_SIGSEGV = new NuanceStatus (13);
    public final static NuanceStatus NUANCE_TRAPPED_SIGBUS = new NuanceStatus (14);
    public final static NuanceStatus NUANCE_TRAPPED_SIGTERM = new NuanceStatus (15);
    public final static NuanceStatus NUANCE_CANNOT_EXEC_REC = new NuanceStatus (16);
    public final static NuanceStatus NUANCE_CANNOT_KILL_REC = new NuanceStatus (17);
    public final static NuanceStatus NUANCE_NOT_INITIALIZED = new NuanceStatus (18);
    public final static NuanceStatus NUANCE_NOT_READY = new NuanceStatus (19);
    public final static NuanceStatus NUANCE_NETWORK_CONNECTION_ERROR = new NuanceStatus (20);

    //rec
    public final static NuanceStatus NUANCE_OUTPUT_BUFFER_TOO_SMALL = new NuanceStatus (21);
    /**
     * The rec group covers codes 21 to 35. As with every constant, the number is also the array
     * index used by getStatus and toString, so this one is element 22 of both tables and message
     * prints "NUANCE_SET_VARIABLE_ERROR(22)".
     */
    public final static NuanceStatus NUANCE_SET_VARIABLE_ERROR = new NuanceStatus (22);
    public final static NuanceStatus NUANCE_GET_VARIABLE_ERROR = new NuanceStatus (23);
    public final static NuanceStatus NUANCE_IRRELEVANT_EVENT = new NuanceStatus (24);
    public final static NuanceStatus NUANCE_CANNOT_WAIT_FOR_EVENT = new NuanceStatus (25);
    public final static NuanceStatus NUANCE_RECOGNIZER_ERROR = new NuanceStatus (26);
    public final static NuanceStatus NUANCE_RECSERVER_BUSY = new NuanceStatus (27);
    public final static NuanceStatus NUANCE_TIMED_OUT = new NuanceStatus (28);
    public final static NuanceStatus NUANCE_RECENGINE_INVALID = new NuanceStatus (29);
    public final static NuanceStatus NUANCE_RECOBJECT_INVALID = new NuanceStatus (30);
    public final static NuanceStatus NUANCE_RECRESULT_INVALID = new NuanceStatus (31);
    public final static NuanceStatus NUANCE_RECRESULT_EMPTY = new NuanceStatus (32);
    public final static NuanceStatus NUANCE_INVALID_OBJECT = new NuanceStatus (33);
    public final static NuanceStatus NUANCE_UNKNOWN_GRAMMAR = new NuanceStatus (34);
    public final static NuanceStatus NUANCE_ARGUMENT_OUT_OF_RANGE = new NuanceStatus (35);

    //parameter list
    public final static NuanceStatus NUANCE_NO_PACKAGE = new NuanceStatus (36);
    /**
     * The parameter list group covers codes 36 to 58, 23 constants in a row. For example,
     * getStatus(37) returns this object and getStatus(58) returns NUANCE_SHUTDOWN_ERROR, the last
     * of the block.
     */
    public final static NuanceStatus NUANCE_UNKNOWN_MODULE = new NuanceStatus (37);
    public final static NuanceStatus NUANCE_UNKNOWN_PARAMETER = new NuanceStatus (38);
    public final static NuanceStatus NUANCE_VALUE_MUST_BE_INT = new NuanceStatus (39);
    public final static NuanceStatus NUANCE_VALUE_MUST_BE_FLOAT = new NuanceStatus (40);
    public final static NuanceStatus NUANCE_VALUE_MUST_BE_BOOL = new NuanceStatus (41);
    public final static NuanceStatus NUANCE_VALUE_MUST_BE_STRING = new NuanceStatus (42);
    public final static NuanceStatus NUANCE_VALUE_TOO_SMALL = new NuanceStatus (43);
    public final static NuanceStatus NUANCE_VALUE_TOO_LARGE = new NuanceStatus (44);
    public final static NuanceStatus NUANCE_VALUE_NOT_ALLOWABLE = new NuanceStatus (45);
    public final static NuanceStatus NUANCE_IRRELEVANT_PARAMETER = new NuanceStatus (46);
    public final static NuanceStatus NUANCE_NOT_A_CONFIG_PARAM = new NuanceStatus (47);
    public final static NuanceStatus NUANCE_PARAM_SETABLE_ONLY_AT_INIT = new NuanceStatus (48);
    public final static NuanceStatus NUANCE_PARAM_READ_ONLY = new NuanceStatus (49);
    public final static NuanceStatus NUANCE_PARAM_WRITE_ONLY = new NuanceStatus (50);
    public final static NuanceStatus NUANCE_PARAMETER_NOT_SET = new NuanceStatus (51);
    public final static NuanceStatus NUANCE_CONFIGURATION_ERROR = new NuanceStatus (52);
    public final static NuanceStatus NUANCE_END_OF_PARAM_LIST = new NuanceStatus (53);
    public final static NuanceStatus NUANCE_NO_CONFIG_FOR_PACKAGE = new NuanceStatus (54);
    public final static NuanceStatus NUANCE_SAMPLING_RATE_NOT_SPECIFIED = new NuanceStatus (55);
    public final static NuanceStatus NUANCE_PRUNING_NOT_SPECIFIED = new NuanceStatus (56);
    public final static NuanceStatus NUANCE_GRAMMAR_PROCESSOR_METHOD_NOT_SPECIFIED = new NuanceStatus (57);
    public final static NuanceStatus NUANCE_SHUTDOWN_ERROR = new NuanceStatus (58);

    //network layer

    public final static NuanceStatus NUANCE_NOT_IMPLEMENTED = new NuanceStatus (59);
    /**
     * The network layer group covers codes 59 to 75, starting with NUANCE_NOT_IMPLEMENTED at 59.
     * The headings carry no meaning in code, so a group can be tested only by comparing numbers.
     * The later Network heading holds 248 to 250, which is not contiguous with this block.
     */
    public final static NuanceStatus NUANCE_NOT_CONNECTED = new NuanceStatus (60);
    public final static NuanceStatus NUANCE_SERVER_NOT_ACCESSIBLE = new NuanceStatus (61);
    public final static NuanceStatus NUANCE_SERVER_AT_FULL_CAPACITY = new NuanceStatus (62);
    public final static NuanceStatus NUANCE_SERVER_QUIESCING = new NuanceStatus (63);
    public final static NuanceStatus NUANCE_CONTROL_CON_LOST = new NuanceStatus (64);
    public final static NuanceStatus NUANCE_DATA_CON_FAILED = new NuanceStatus (65);
    public final static NuanceStatus NUANCE_DATA_CON_NOT_SETUP = new NuanceStatus (66);
    public final static NuanceStatus NUANCE_PASSIVE_TCP_FAILURE = new NuanceStatus (67);
    public final static NuanceStatus NUANCE_CANNOT_LOOKUP_HOSTNAME = new NuanceStatus (68);
    public final static NuanceStatus NUANCE_GETHOSTBYNAME_FAILED = new NuanceStatus (69);
    public final static NuanceStatus NUANCE_WRITE_CONTROL_PORT_FAILED = new NuanceStatus (70);
    public final static NuanceStatus NUANCE_WRITE_DATA_PORT_FAILED = new NuanceStatus (71);
    public final static NuanceStatus NUANCE_BAD_ARG_IN_TIMEVAL_CONV = new NuanceStatus (72);
    public final static NuanceStatus NUANCE_SELECT_ERROR = new NuanceStatus (73);
    public final static NuanceStatus NUANCE_SELECT_DATA_CON_TIMEOUT = new NuanceStatus (74);
    public final static NuanceStatus NUANCE_SOCKET_ACCEPT_ERROR = new NuanceStatus (75);

    //server

    public final static NuanceStatus NUANCE_BAD_SAMPLING_VALUE = new NuanceStatus (76);
    /**
     * The server group covers codes 76 to 88. For example, getStatus(82) returns
     * NUANCE_SERVER_MESSAGE_READ_EOF, and getStatus(88) returns
     * NUANCE_NO_ACK_ABORT_BEFORE_TIMEOUT, the last code before the rec object group.
     */
    public final static NuanceStatus NUANCE_BAD_SAMPLE_TYPE = new NuanceStatus (77);
    public final static NuanceStatus NUANCE_MULAW_NOT_SPECIFIED_IN_START_UTTERANCE = new NuanceStatus (78);
    public final static NuanceStatus NUANCE_LINEAR_NOT_SPECIFIED_IN_START_UTTERANCE = new NuanceStatus (79);
    public final static NuanceStatus NUANCE_INVALID_EVENT = new NuanceStatus (80);
    public final static NuanceStatus NUANCE_SERVER_MESSAGE_READ_ERROR = new NuanceStatus (81);
    public final static NuanceStatus NUANCE_SERVER_MESSAGE_READ_EOF = new NuanceStatus (82);
    public final static NuanceStatus NUANCE_SERVER_MESSAGE_SIZE_UNREADABLE = new NuanceStatus (83);
    public final static NuanceStatus NUANCE_UNRECOGNIZED_SERVER_MESSAGE = new NuanceStatus (84);
    public final static NuanceStatus NUANCE_SERVER_UNABLE_TO_CONNECT_TO_CLIENT = new NuanceStatus (85);
    public final static NuanceStatus NUANCE_CLIENT_MESSAGE_READ_ERROR = new NuanceStatus (86);
    public final static NuanceStatus NUANCE_CLIENT_MESSAGE_READ_EOF = new NuanceStatus (87);
    public final static NuanceStatus NUANCE_NO_ACK_ABORT_BEFORE_TIMEOUT = new NuanceStatus (88);

    //rec object

    public final static NuanceStatus NUANCE_EP_ERROR = new NuanceStatus (89);
    /**
     * The rec object group covers codes 89 to 95, seven constants. Their toString values are the
     * field names verbatim, for example "NUANCE_LICENSE_CHECK_FAILED" for 90, because the name
     * table repeats each identifier as a string literal at the matching index.
     */
    public final static NuanceStatus NUANCE_LICENSE_CHECK_FAILED = new NuanceStatus (90);
    public final static NuanceStatus NUANCE_REC_OBJECT_INIT_FAILED = new NuanceStatus (91);
    public final static NuanceStatus NUANCE_ENDPOINTER_INIT_FAILED = new NuanceStatus (92);
    public final static NuanceStatus NUANCE_BACKTRACE_INIT_FAILED = new NuanceStatus (93);
    public final static NuanceStatus NUANCE_PHONE_PROCESSOR_INIT_FAILED = new NuanceStatus (94);
    public final static NuanceStatus NUANCE_GRAMMAR_PROCESSOR_INIT_FAILED = new NuanceStatus (95);

    //audio

    public final static NuanceStatus NUANCE_UNKNOWN_AUDIO_PROVIDER = new NuanceStatus (96);
    /**
     * The first audio group covers codes 96 to 101. A second audio group further down holds 287 to
     * 292, so a check for audio codes needs both ranges. NUANCE_AUDIO_FORMAT_NOT_SUPPORTED (100)
     * and NUANCE_AUDIO_UNSUPPORTED_FORMAT (287) are separate objects and compare unequal with ==.
     */
    public final static NuanceStatus NUANCE_AUDIO_PROVIDER_NOT_SUPPORTED_ON_THIS_SYSTEM = new NuanceStatus (97);
    public final static NuanceStatus NUANCE_AUDIO_DEVICE_NOT_INSTALLED = new NuanceStatus (98);
    public final static NuanceStatus NUANCE_AUDIO_DEVICE_BUSY = new NuanceStatus (99);
    public final static NuanceStatus NUANCE_AUDIO_FORMAT_NOT_SUPPORTED = new NuanceStatus (100);
    public final static NuanceStatus NUANCE_AUDIO_ERROR = new NuanceStatus (101);

    //telephony

    public final static NuanceStatus NUANCE_OUT_OF_SEQUENCE_CALL = new NuanceStatus (102);
    /**
     * The telephony group covers codes 102 to 108, starting with NUANCE_OUT_OF_SEQUENCE_CALL at
     * 102. The single constant under the next heading, NUANCE_VERSION_OR_PACKAGE_MISMATCH, then
     * takes 109, so the Socket group begins at 110.
     */
    public final static NuanceStatus NUANCE_TELEPHONY_BAD_PHONE_NUMBER = new NuanceStatus (103);
    public final static NuanceStatus NUANCE_TELEPHONY_CHANNEL_CLOSED = new NuanceStatus (104);
    public final static NuanceStatus NUANCE_TELEPHONY_REMOTE_BUSY = new NuanceStatus (105);
    public final static NuanceStatus NUANCE_TELEPHONY_DEVICE_NOT_INSTALLED = new NuanceStatus (106);
    public final static NuanceStatus NUANCE_TELEPHONY_DEVICE_BUSY = new NuanceStatus (107);
    public final static NuanceStatus NUANCE_TELEPHONY_ERROR = new NuanceStatus (108);

    //nuance NL

    public final static NuanceStatus NUANCE_VERSION_OR_PACKAGE_MISMATCH = new NuanceStatus (109);

    //Socket

    public final static NuanceStatus NUANCE_PIPE_CREATION_FAILED = new NuanceStatus (110);
    /**
     * The Socket group covers codes 110 to 114. For example, getStatus(113) returns
     * NUANCE_WRITE_FAILED and getStatus(114) returns NUANCE_READ_FAILED. These are distinct from
     * the port write codes 70 and 71 in the network layer group.
     */
    public final static NuanceStatus NUANCE_FORK_FAILED = new NuanceStatus (111);
    public final static NuanceStatus NUANCE_ALREADY_LISTENING = new NuanceStatus (112);
    public final static NuanceStatus NUANCE_WRITE_FAILED = new NuanceStatus (113);
    public final static NuanceStatus NUANCE_READ_FAILED = new NuanceStatus (114);

    //Recserver

    public final static NuanceStatus NUANCE_RECSERVER_INIT_FAILED = new NuanceStatus (115);
    /**
     * The Recserver group holds only codes 115 and 116. For this constant, message gives
     * "NUANCE_RECSERVER_DIED(116)".
     */
    public final static NuanceStatus NUANCE_RECSERVER_DIED = new NuanceStatus (116);

    //NL

    public final static NuanceStatus NUANCE_NL_SYSTEM_NOT_INITIALIZED = new NuanceStatus (117);
    /**
     * The NL group covers codes 117 to 125. The NL heading resumes at 128, after the two playback
     * codes, so NL codes form the runs 117 to 125 and 128 to 135 rather than one interval.
     */
    public final static NuanceStatus NUANCE_UNKNOWN_SLOT_NAME = new NuanceStatus (118);
    public final static NuanceStatus NUANCE_SLOT_NOT_FILLED = new NuanceStatus (119);
    public final static NuanceStatus NUANCE_FEATURE_NOT_SET = new NuanceStatus (120);
    public final static NuanceStatus NUANCE_VALUE_NOT_INT = new NuanceStatus (121);
    public final static NuanceStatus NUANCE_VALUE_NOT_FLOAT = new NuanceStatus (122);
    public final static NuanceStatus NUANCE_VALUE_NOT_STRING = new NuanceStatus (123);
    public final static NuanceStatus NUANCE_VALUE_NOT_STRUCTURE = new NuanceStatus (124);
    public final static NuanceStatus NUANCE_VALUE_NOT_LIST = new NuanceStatus (125);

    //playback

    public final static NuanceStatus NUANCE_PLAYBACK_FAILED = new NuanceStatus (126);
    /**
     * The playback group holds codes 126 and 127 and sits between the two NL blocks. The later
     * prompts group gives NUANCE_PLAYBACK_ABORTED 199 and NUANCE_PLAYBACK_INTERUPTED 200, which
     * are separate codes and objects from these two.
     */
    public final static NuanceStatus NUANCE_PLAYBACK_BUSY = new NuanceStatus (127);

    //NL (cont)

    public final static NuanceStatus NUANCE_GRAMMAR_NOT_DYNAMIC = new NuanceStatus (128);
    /**
     * The NL continuation covers codes 128 to 135. For example, getStatus(135) returns
     * NUANCE_BAD_SQL_QUERY; the database group that follows starts at 136.
     */
    public final static NuanceStatus NUANCE_BAD_NL_COMMAND_STRING = new NuanceStatus (129);
    public final static NuanceStatus NUANCE_CANNOT_DO_DYNAMIC_ADD = new NuanceStatus (130);
    public final static NuanceStatus NUANCE_CANNOT_DO_DYNAMIC_DELETE = new NuanceStatus (131);
    public final static NuanceStatus NUANCE_CANNOT_DO_DYNAMIC_ACTIVATE = new NuanceStatus (132);
    public final static NuanceStatus NUANCE_CANNOT_DO_DYNAMIC_DEACTIVATE = new NuanceStatus (133);
    public final static NuanceStatus NUANCE_COULD_NOT_PRODUCE_SQL_QUERY = new NuanceStatus (134);
    public final static NuanceStatus NUANCE_BAD_SQL_QUERY = new NuanceStatus (135);

    //database

    public final static NuanceStatus NUANCE_DB_QUERY_FAILED = new NuanceStatus (136);
    /**
     * The first database block covers codes 136 to 138. Database headings also hold 176 to 197,
     * 241 to 247 and 285 to 286, four separate runs in all. This happens because codes rise in
     * declaration order, so each heading takes the next free numbers.
     */
    public final static NuanceStatus NUANCE_DB_CONNECT_FAILED = new NuanceStatus (137);
    public final static NuanceStatus NUANCE_DB_QUERY_ABORTED = new NuanceStatus (138);

    //prompter

    public final static NuanceStatus NUANCE_INVALID_PROMPTER = new NuanceStatus (139);
    /**
     * The prompter group covers codes 139 to 145. For example, getStatus(142) returns
     * NUANCE_CLIENT_DISCONNECT and getStatus(145) returns NUANCE_INVALID_UTTERANCE_ID.
     */
    public final static NuanceStatus NUANCE_INVALID_PROMPT_NAME = new NuanceStatus (140);
    public final static NuanceStatus NUANCE_END_OF_SAMPLES = new NuanceStatus (141);
    public final static NuanceStatus NUANCE_CLIENT_DISCONNECT = new NuanceStatus (142);
    public final static NuanceStatus NUANCE_INVALID_PLAYBACK_ID = new NuanceStatus (143);
    public final static NuanceStatus NUANCE_INVALID_RECORD_ID = new NuanceStatus (144);
    public final static NuanceStatus NUANCE_INVALID_UTTERANCE_ID = new NuanceStatus (145);

    //verifier

    public final static NuanceStatus NUANCE_VERIFIER_OBJ_INVALID = new NuanceStatus (146);
    /**
     * The verifier group covers codes 146 to 152. For example, getStatus(149) yields
     * NUANCE_INVALID_DB_HANDLE, which belongs to this heading, while
     * NUANCE_DB_HANDLE_ALREADY_IN_USE is 196 under database.
     */
    public final static NuanceStatus NUANCE_VERIFIER_DISABLED = new NuanceStatus (147);
    public final static NuanceStatus NUANCE_VERIFIER_CLAIMANT_OBJ_INVALID = new NuanceStatus (148);
    public final static NuanceStatus NUANCE_INVALID_DB_HANDLE = new NuanceStatus (149);
    public final static NuanceStatus NUANCE_SV_NOT_ACTIVE = new NuanceStatus (150);
    public final static NuanceStatus NUANCE_SV_TRAINING = new NuanceStatus (151);
    public final static NuanceStatus NUANCE_NOT_VERIFIER_GRAMMAR = new NuanceStatus (152);

    //behavior

    public final static NuanceStatus NUANCE_UNKNOWN_BEHAVIOR = new NuanceStatus (153);
    /**
     * The behavior group covers codes 153 to 156. NUANCE_CALL_TRANSFER_TROMBONED is 156, while
     * NUANCE_CALL_TRANSFER_BRIDGED is 248 under the Network heading; this class links the two in
     * no way.
     */
    public final static NuanceStatus NUANCE_UNABLE_TO_LOAD_BEHAVIOR = new NuanceStatus (154);
    public final static NuanceStatus NUANCE_AMBIGUITY = new NuanceStatus (155);
    public final static NuanceStatus NUANCE_CALL_TRANSFER_TROMBONED = new NuanceStatus (156);

    //dynamic grammar compiler

    public final static NuanceStatus NUANCE_UNKNOWN_CONTEXT = new NuanceStatus (157);
    /**
     * The dynamic grammar compiler group covers codes 157 to 160. For example, getStatus(160)
     * returns NUANCE_SYNTAX_ERROR, whose message is "NUANCE_SYNTAX_ERROR(160)".
     */
    public final static NuanceStatus NUANCE_NOT_ENOUGH_CONSISTENT_PRONS = new NuanceStatus (158);
    public final static NuanceStatus NUANCE_COULD_NOT_COMPILE = new NuanceStatus (159);
    public final static NuanceStatus NUANCE_SYNTAX_ERROR = new NuanceStatus (160);

    //filesystem access

    public final static NuanceStatus NUANCE_CANNOT_CREATE_DIRECTORY = new NuanceStatus (161);
    /**
     * The filesystem access group covers codes 161 to 168 and ends with NUANCE_END_OF_FILE. More
     * file codes sit in the file IO group at 264 to 284, so NUANCE_CANNOT_CREATE_FILE (163) and
     * NUANCE_CANNOT_COPY_FILE (265) are far apart numerically.
     */
    public final static NuanceStatus NUANCE_CANNOT_DELETE_DIRECTORY = new NuanceStatus (162);
    public final static NuanceStatus NUANCE_CANNOT_CREATE_FILE = new NuanceStatus (163);
    public final static NuanceStatus NUANCE_CANNOT_DELETE_FILE = new NuanceStatus (164);
    public final static NuanceStatus NUANCE_CANNOT_RENAME_FILE = new NuanceStatus (165);
    public final static NuanceStatus NUANCE_CANNOT_READ_FILE = new NuanceStatus (166);
    public final static NuanceStatus NUANCE_CANNOT_WRITE_FILE = new NuanceStatus (167);
    public final static NuanceStatus NUANCE_END_OF_FILE = new NuanceStatus (168);

    //stream access

    public final static NuanceStatus NUANCE_CANNOT_READ_TYPED_STREAM = new NuanceStatus (169);
    /**
     * The stream access group covers codes 169 to 175. NUANCE_STREAM_CANNOT_SEEK is not here but
     * at 293, under its own heading.
     */
    public final static NuanceStatus NUANCE_CANNOT_WRITE_TYPED_STREAM = new NuanceStatus (170);
    public final static NuanceStatus NUANCE_CANNOT_READ_STREAM = new NuanceStatus (171);
    public final static NuanceStatus NUANCE_CANNOT_WRITE_STREAM = new NuanceStatus (172);
    public final static NuanceStatus NUANCE_BAD_STREAMABLE_TYPE_ID = new NuanceStatus (173);
    public final static NuanceStatus NUANCE_END_OF_STREAM = new NuanceStatus (174);
    public final static NuanceStatus NUANCE_END_OF_MESSAGE = new NuanceStatus (175);

    //database

    public final static NuanceStatus NUANCE_CANNOT_OPEN_SCHEMA = new NuanceStatus (176);
    /**
     * The database group covers codes 176 to 190. The continuation at 191 to 197 follows directly,
     * giving one unbroken run of 22 database codes from 176 to 197.
     */
    public final static NuanceStatus NUANCE_INVALID_COLUMN_ID = new NuanceStatus (177);
    public final static NuanceStatus NUANCE_INVALID_TYPE = new NuanceStatus (178);
    public final static NuanceStatus NUANCE_INVALID_ROOT = new NuanceStatus (179);
    public final static NuanceStatus NUANCE_INVALID_DBNAME = new NuanceStatus (180);
    public final static NuanceStatus NUANCE_INVALID_SCHEMA = new NuanceStatus (181);
    public final static NuanceStatus NUANCE_INVALID_RECORD = new NuanceStatus (182);
    public final static NuanceStatus NUANCE_DUPLICATE_RECORD = new NuanceStatus (183);
    public final static NuanceStatus NUANCE_NON_EXISTENT_RECORD = new NuanceStatus (184);
    public final static NuanceStatus NUANCE_RECORD_LOCKED = new NuanceStatus (185);
    public final static NuanceStatus NUANCE_CANNOT_COMMIT = new NuanceStatus (186);
    public final static NuanceStatus NUANCE_CANNOT_ROLLBACK = new NuanceStatus (187);
    public final static NuanceStatus NUANCE_CANNOT_BIND = new NuanceStatus (188);
    public final static NuanceStatus NUANCE_CANNOT_SET = new NuanceStatus (189);
    public final static NuanceStatus NUANCE_WORK_IN_PROGRESS = new NuanceStatus (190);

    //database (cont)

    public final static NuanceStatus NUANCE_WHITESPACE_NOT_ALLOWED = new NuanceStatus (191);
    /**
     * The database continuation covers codes 191 to 197. For example, getStatus(197) returns
     * NUANCE_NO_DATABASE_OPEN, the last code before the prompts group at 198.
     */
    public final static NuanceStatus NUANCE_UNKNOWN_DATABASE_PROVIDER = new NuanceStatus (192);
    public final static NuanceStatus NUANCE_DATABASE_PROVIDER_NOT_SUPPORTED = new NuanceStatus (193);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_DATABASE = new NuanceStatus (194);
    public final static NuanceStatus NUANCE_DATABASE_PROVIDER_NOT_INSTALLED = new NuanceStatus (195);
    public final static NuanceStatus NUANCE_DB_HANDLE_ALREADY_IN_USE = new NuanceStatus (196);
    public final static NuanceStatus NUANCE_NO_DATABASE_OPEN = new NuanceStatus (197);

    //prompts

    public final static NuanceStatus NUANCE_INVALID_PHRASE_ID = new NuanceStatus (198);
    /**
     * The prompts group covers codes 198 to 204. For code 200, toString returns the literal
     * "NUANCE_PLAYBACK_INTERUPTED", copied from the field name exactly as written. A text search
     * for that name therefore matches both the field and the printed form.
     */
    public final static NuanceStatus NUANCE_PLAYBACK_ABORTED = new NuanceStatus (199);
    public final static NuanceStatus NUANCE_PLAYBACK_INTERUPTED = new NuanceStatus (200);
    public final static NuanceStatus NUANCE_RECORDING_ABORTED = new NuanceStatus (201);
    public final static NuanceStatus NUANCE_UNEXPECTED_NOTIFICATION = new NuanceStatus (202);
    public final static NuanceStatus NUANCE_EXCEPTION_STOPPED_ACTION = new NuanceStatus (203);
    public final static NuanceStatus NUANCE_INCOMPATIBLE_DYNAMIC_GRAMMAR = new NuanceStatus (204);

    //enrollment

    public final static NuanceStatus NUANCE_ENROLLMENT_IN_PROGRESS = new NuanceStatus (205);
    /**
     * The enrollment group covers codes 205 to 212, and getStatus(212) returns NUANCE_ABORTED. The
     * key value set heading that follows also holds NUANCE_ENROLLMENT_CLASH at 216, outside this
     * range.
     */
    public final static NuanceStatus NUANCE_ENROLLMENT_NOT_IN_PROGRESS = new NuanceStatus (206);
    public final static NuanceStatus NUANCE_ENROLLMENT_BAD_SESSION_ID = new NuanceStatus (207);
    public final static NuanceStatus NUANCE_INVALID_ID = new NuanceStatus (208);
    public final static NuanceStatus NUANCE_NO_ONGOING_ACTION_TO_AFFECT = new NuanceStatus (209);
    public final static NuanceStatus NUANCE_ID_ALREADY_IN_USE = new NuanceStatus (210);
    public final static NuanceStatus NUANCE_NO_MORE_DATA = new NuanceStatus (211);
    public final static NuanceStatus NUANCE_ABORTED = new NuanceStatus (212);

    //key value sets

    public final static NuanceStatus NUANCE_INVALID_KVSET = new NuanceStatus (213);
    /**
     * The key value set group covers codes 213 to 217, including NUANCE_ENROLLMENT_CLASH (216) and
     * NUANCE_NOTHING_TO_WAIT_FOR (217).
     */
    public final static NuanceStatus NUANCE_INVALID_KVSET_KEY = new NuanceStatus (214);
    public final static NuanceStatus NUANCE_INVALID_KVSET_VALUE_TYPE = new NuanceStatus (215);
    public final static NuanceStatus NUANCE_ENROLLMENT_CLASH = new NuanceStatus (216);
    public final static NuanceStatus NUANCE_NOTHING_TO_WAIT_FOR = new NuanceStatus (217);

    //file system monitor

    public final static NuanceStatus NUANCE_INSUFFICIENT_DISK_SPACE = new NuanceStatus (218);
    /**
     * The file system monitor group holds codes 218 and 219. NUANCE_AUDIO_ENCODING_NOT_SUPPORTED
     * (219) falls under this heading rather than either audio group, so checking audio codes by
     * the ranges 96 to 101 and 287 to 292 leaves it out.
     */
    public final static NuanceStatus NUANCE_AUDIO_ENCODING_NOT_SUPPORTED = new NuanceStatus (219);

    //watchdog

    public final static NuanceStatus NUANCE_ALREADY_QUIESCING = new NuanceStatus (220);
    /**
     * The watchdog group covers codes 220 to 240, 21 constants. For example, getStatus(227)
     * returns NUANCE_CANNOT_OPEN_SCM and getStatus(240) returns NUANCE_PROCESS_KILLED.
     */
    public final static NuanceStatus NUANCE_CANNOT_CHANGE_SERVICE_CONFIG = new NuanceStatus (221);
    public final static NuanceStatus NUANCE_CANNOT_CREATE_REGISTRY_KEY = new NuanceStatus (222);
    public final static NuanceStatus NUANCE_CANNOT_CREATE_SERVICE = new NuanceStatus (223);
    public final static NuanceStatus NUANCE_CANNOT_DELETE_SERVICE = new NuanceStatus (224);
    public final static NuanceStatus NUANCE_CANNOT_KILL_DEFAULT_MODULE = new NuanceStatus (225);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_SERVICE = new NuanceStatus (226);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_SCM = new NuanceStatus (227);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_REGISTRY_KEY = new NuanceStatus (228);
    public final static NuanceStatus NUANCE_CANNOT_QUERY_REGISTRY_VALUE = new NuanceStatus (229);
    public final static NuanceStatus NUANCE_CANNOT_QUIESCE_DEFAULT_MODULE = new NuanceStatus (230);
    public final static NuanceStatus NUANCE_CANNOT_SET_REGISTRY_VALUE = new NuanceStatus (231);
    public final static NuanceStatus NUANCE_INVALID_PROCESS_COMMAND_LINE = new NuanceStatus (232);
    public final static NuanceStatus NUANCE_PARAM_IS_INDEXED = new NuanceStatus (233);
    public final static NuanceStatus NUANCE_PARAM_NOT_INDEXED = new NuanceStatus (234);
    public final static NuanceStatus NUANCE_PROCESS_NOT_STARTED = new NuanceStatus (235);
    public final static NuanceStatus NUANCE_NOT_WATCHABLE = new NuanceStatus (236);
    public final static NuanceStatus NUANCE_WATCHER_QUIESCING = new NuanceStatus (237);
    public final static NuanceStatus NUANCE_WATCHER_BUSY = new NuanceStatus (238);
    public final static NuanceStatus NUANCE_PROCESS_DIED = new NuanceStatus (239);
    public final static NuanceStatus NUANCE_PROCESS_KILLED = new NuanceStatus (240);

    //database

    public final static NuanceStatus NUANCE_NON_EXISTENT_DATABASE = new NuanceStatus (241);
    /**
     * This database group covers codes 241 to 247 and ends with NUANCE_NEED_MORE_DATA (247). That
     * constant is a different object from NUANCE_NO_MORE_DATA at 211.
     */
    public final static NuanceStatus NUANCE_DUPLICATE_DATABASE = new NuanceStatus (242);
    public final static NuanceStatus NUANCE_DATABASE_CONNECTION_ERROR = new NuanceStatus (243);
    public final static NuanceStatus NUANCE_INVALID_COUNT = new NuanceStatus (244);
    public final static NuanceStatus NUANCE_RECORD_NOT_LOCKED = new NuanceStatus (245);
    public final static NuanceStatus NUANCE_NON_EXISTENT_GRAMMAR = new NuanceStatus (246);
    public final static NuanceStatus NUANCE_NEED_MORE_DATA = new NuanceStatus (247);

    //Network
    public final static NuanceStatus NUANCE_CALL_TRANSFER_BRIDGED = new NuanceStatus (248);
    /**
     * The Network group covers codes 248 to 250, far from the network layer group at 59 to 75. For
     * example, getStatus(250) returns NUANCE_THREAD_ERROR.
     */
    public final static NuanceStatus NUANCE_TOO_MANY_REQUESTS = new NuanceStatus (249);
    public final static NuanceStatus NUANCE_THREAD_ERROR = new NuanceStatus (250);

    //task flow
    public final static NuanceStatus NUANCE_INVALID_PROMPT_PATH = new NuanceStatus (251);
    /**
     * The task flow group covers codes 251 to 263. For example, getStatus(255) returns
     * NUANCE_UNKNOWN_TYPE and getStatus(263) returns NUANCE_NO_PROMPTS_TO_PLAY, the last of the
     * block.
     */
    public final static NuanceStatus NUANCE_DUPLICATE_LISTENER = new NuanceStatus (252);
    public final static NuanceStatus NUANCE_NON_EXISTENT_LISTENER = new NuanceStatus (253);
    public final static NuanceStatus NUANCE_UNKNOWN_DTMF = new NuanceStatus (254);
    public final static NuanceStatus NUANCE_UNKNOWN_TYPE = new NuanceStatus (255);
    public final static NuanceStatus NUANCE_UNKNOWN_DATA = new NuanceStatus (256);
    public final static NuanceStatus NUANCE_UNKNOWN_EVENT = new NuanceStatus (257);
    public final static NuanceStatus NUANCE_FATAL_STATE = new NuanceStatus (258);
    public final static NuanceStatus NUANCE_CANNOT_LOAD_LIBRARY = new NuanceStatus (259);
    public final static NuanceStatus NUANCE_CANNOT_PARSE_KVSET_STRING = new NuanceStatus (260);
    public final static NuanceStatus NUANCE_CANNOT_FIND_KVSET_ENTRY = new NuanceStatus (261);
    public final static NuanceStatus NUANCE_ENVIRONMENT_VARIABLE_NOT_SET = new NuanceStatus (262);
    public final static NuanceStatus NUANCE_NO_PROMPTS_TO_PLAY = new NuanceStatus (263);

    //file IO
    public final static NuanceStatus NUANCE_CANNOT_MOVE_FILE = new NuanceStatus (264);
    /**
     * The file IO group covers codes 264 to 284, 21 constants. NUANCE_DUPLICATE_FILE (278) and
     * NUANCE_NON_EXISTENT_FILE (279) resemble NUANCE_DUPLICATE_RECORD (183) and
     * NUANCE_NON_EXISTENT_RECORD (184) by name only; the class treats them as unrelated codes.
     */
    public final static NuanceStatus NUANCE_CANNOT_COPY_FILE = new NuanceStatus (265);
    public final static NuanceStatus NUANCE_CANNOT_OPEN_DIRECTORY = new NuanceStatus (266);
    public final static NuanceStatus NUANCE_CANNOT_RENAME_DIRECTORY = new NuanceStatus (267);
    public final static NuanceStatus NUANCE_CANNOT_MOVE_DIRECTORY = new NuanceStatus (268);
    public final static NuanceStatus NUANCE_CANNOT_COPY_DIRECTORY = new NuanceStatus (269);
    public final static NuanceStatus NUANCE_CANNOT_GET_CURRENT_DIRECTORY = new NuanceStatus (270);
    public final static NuanceStatus NUANCE_NOT_A_DIRECTORY_PATH = new NuanceStatus (271);
    public final static NuanceStatus NUANCE_NOT_A_FILE_PATH = new NuanceStatus (272);
    public final static NuanceStatus NUANCE_NOT_A_PATH = new NuanceStatus (273);
    public final static NuanceStatus NUANCE_CANNOT_GET_FILE_ATTRIBUTES = new NuanceStatus (274);
    public final static NuanceStatus NUANCE_CANNOT_SET_FILE_ATTRIBUTES = new NuanceStatus (275);
    public final static NuanceStatus NUANCE_PERMISSION_DENIED = new NuanceStatus (276);
    public final static NuanceStatus NUANCE_DISK_QUOTA_EXHAUSTED = new NuanceStatus (277);
    public final static NuanceStatus NUANCE_DUPLICATE_FILE = new NuanceStatus (278);
    public final static NuanceStatus NUANCE_NON_EXISTENT_FILE = new NuanceStatus (279);
    public final static NuanceStatus NUANCE_TOO_MANY_OPEN_FILES = new NuanceStatus (280);
    public final static NuanceStatus NUANCE_TOO_MANY_LOCKS = new NuanceStatus (281);
    public final static NuanceStatus NUANCE_FILE_IN_USE = new NuanceStatus (282);
    public final static NuanceStatus NUANCE_BAD_FD = new NuanceStatus (283);
    public final static NuanceStatus NUANCE_CAN_CAUSE_DEADLOCK = new NuanceStatus (284);

    //database
    public final static NuanceStatus NUANCE_INVALID_DB_KEY = new NuanceStatus (285);
    /**
     * This database group holds codes 285 and 286, the last database run.
     */
    public final static NuanceStatus NUANCE_INVALID_DB_DESCRIPTOR = new NuanceStatus (286);

    //audio
    public final static NuanceStatus NUANCE_AUDIO_UNSUPPORTED_FORMAT = new NuanceStatus (287);
    /**
     * The second audio group covers codes 287 to 292 and pairs with the first audio group at 96 to
     * 101. For example, getStatus(291) returns NUANCE_AUDIO_SEEK_NEEDED.
     */
    public final static NuanceStatus NUANCE_AUDIO_HEADER_ERROR = new NuanceStatus (288);
    public final static NuanceStatus NUANCE_AUDIO_INVALID_OUTPUT_FORMAT = new NuanceStatus (289);
    public final static NuanceStatus NUANCE_AUDIO_INVALID_STATE = new NuanceStatus (290);
    public final static NuanceStatus NUANCE_AUDIO_SEEK_NEEDED = new NuanceStatus (291);
    public final static NuanceStatus NUANCE_AUDIO_SAME_FORMAT = new NuanceStatus (292);

    //streams
    public final static NuanceStatus NUANCE_STREAM_CANNOT_SEEK = new NuanceStatus (293);

    //resource manager
    public final static NuanceStatus NUANCE_RESOURCE_MANAGER_UNAVAILABLE = new NuanceStatus (294);

    //URL client - resource cache, grammar cache
    public final static NuanceStatus NUANCE_INVALID_URL = new NuanceStatus (295);
    /**
     * The URL client group covers codes 295 to 297, and getStatus(297) returns NUANCE_HTTP_ERROR.
     */
    public final static NuanceStatus NUANCE_CONNECTION_CLOSED = new NuanceStatus (296);
    public final static NuanceStatus NUANCE_HTTP_ERROR = new NuanceStatus (297);

    //Jit grammar
    public final static NuanceStatus NUANCE_JIT_GRAMMAR_AMBIGUOUS = new NuanceStatus (298);
    /**
     * The Jit grammar group covers codes 298 to 301. NUANCE_INVALID_DYNAMIC_GRAMMAR at 302 and
     * NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS at 303 follow it. Code 303 is the highest and the last
     * element of both lookup tables.
     */
    public final static NuanceStatus NUANCE_JIT_GRAMMAR_NOT_ENABLED = new NuanceStatus (299);
    public final static NuanceStatus NUANCE_JIT_GRAMMAR_NOT_SUPPORTED = new NuanceStatus (300);
    /**
     * A new constant would take code 304 and must also be appended at the end of both tables.
     * Otherwise getStatus(304) keeps throwing IllegalArgumentException and its toString indexes
     * past the end. Inserting a constant mid-sequence instead would shift every later code and
     * change what toStatus forwards for each of them.
     */
    public final static NuanceStatus NUANCE_JIT_GRAMMAR_INVALID = new NuanceStatus (301);

    //Dynamic grammar
    public final static NuanceStatus NUANCE_INVALID_DYNAMIC_GRAMMAR = new NuanceStatus (302);

    //Verifier grammar
    public final static NuanceStatus NUANCE_VERIFIER_GRAMMAR_AMBIGUOUS = new NuanceStatus (303);
}
