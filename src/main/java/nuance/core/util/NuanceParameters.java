/*
 * Holds the text keys of configuration parameters as public String constants, so callers can name
 * a parameter through a constant instead of repeating its text. Each key is a group prefix that
 * starts in lowercase, a dot, and a CamelCase name; some keys have further dotted levels. The
 * constants are grouped by prefix in alphabetical order from audio to wm, followed by a block of
 * NCP_ constants whose values mostly repeat sc. and dtmf. keys. The class has only constants, no
 * methods or state, so there is no call order to respect.
 */
package nuance.core.util;

/**
 * Names of the configuration parameters that are commonly used across a variety of components.
 *
 */
public class NuanceParameters {

  /**
   * Every value here is a String literal, which makes each field a compile-time constant: the
   * compiler copies the text into every class that reads it, so a changed key takes effect in
   * other classes only once they are recompiled. The constant name is usually the key's name part
   * in upper snake case with the group in front, but the stored text, including its exact case, is
   * what a lookup sees.
   */
  public static final String AUDIO_DEBUG = "audio.Debug";

  /**
   * The audio group starts here; its keys share the prefix "audio." and follow no alphabetical
   * order inside the group, unlike most later groups.
   */
  public static final String AUDIO_MONITOR_FIFO = "audio.MonitorFIFO";

  public static final String AUDIO_CONTINUOUS_UPDATE = "audio.ContinuousUpdate";

  public static final String AUDIO_CONTROL_DEVICE = "audio.ControlDevice";


  /**
   * These call-related audio keys are plain strings like the rest; nothing in this class links
   * them to each other or checks their values.
   */
  public static final String AUDIO_SUPPORTS_TELEPHONY = "audio.SupportsTelephony";

  public static final String AUDIO_WRITE_BARGE_IN_WAVEFORMS = "audio.WriteBargeInWaveforms";

  public static final String AUDIO_READY_FOR_NEXT_CALL = "audio.ReadyForNextCall";

  public static final String AUDIO_AUTOMATIC_ANSWER = "audio.AutomaticAnswer";

  public static final String AUDIO_CALL_IN_PROGRESS = "audio.CallInProgress";

  public static final String AUDIO_INPUT_VOLUME = "audio.InputVolume";

  public static final String AUDIO_OUTPUT_VOLUME = "audio.OutputVolume";

  /**
   * The six keys from here on all begin "audio.BargeIn", which sets them apart from the client.,
   * ep. and sc. barge-in keys further down. Those other keys sit under different prefixes, so
   * their text never matches these.
   */
  public static final String AUDIO_BARGE_IN_FILTER_SUFFICIENTLY_TRAINED_AT = "audio.BargeInFilterSufficientlyTrainedAt";

  public static final String AUDIO_BARGE_IN_EXPECTED_SIGNAL_LEVEL = "audio.BargeInExpectedSignalLevel";

  public static final String AUDIO_BARGE_IN_INPUT_VS_EXPECTED_INPUT_RATIO = "audio.BargeInInputVsExpectedInputRatio";

  public static final String AUDIO_BARGE_IN_ADAPT_FILTER_ORDER = "audio.BargeInAdaptFilterOrder";

  public static final String AUDIO_BARGE_IN_REDUCE_FILTER_AT = "audio.BargeInReduceFilterAt";

  public static final String AUDIO_BARGE_IN_REDUCED_FILTER_ORDER = "audio.BargeInReducedFilterOrder";

  /**
   * Device, provider, source, destination and format keys close the audio group;
   * AUDIO_CONTROL_DEVICE above is a separate key, "audio.ControlDevice", and not the same text as
   * "audio.Device".
   */
  public static final String AUDIO_DEVICE = "audio.Device";

  public static final String AUDIO_PROVIDER = "audio.Provider";

  public static final String AUDIO_OUTPUT_DEST = "audio.OutputDest";

  public static final String AUDIO_INPUT_SOURCE = "audio.InputSource";

  public static final String AUDIO_FORMAT = "audio.Format";


  /**
   * The client group uses the prefix "client." and, from here, runs in alphabetical order of the
   * name part.
   */
  public static final String CLIENT_ALLOW_BARGE_IN = "client.AllowBargeIn";

  public static final String CLIENT_BEHAVIORS = "client.Behaviors";

  public static final String CLIENT_DISPATCHER_DEBUG = "client.DispatcherDebug";

  public static final String CLIENT_FAIL_ON_PROMPT_ERROR = "client.FailOnPromptError";

  /**
   * "client.FilenameRecorded" has a twin name part under the vrs. prefix, "vrs.FilenameRecorded";
   * the two keys differ only in their prefix, so a lookup treats them as different parameters.
   */
  public static final String CLIENT_FILENAME_RECORDED = "client.FilenameRecorded";

  /**
   * The three hot-word keys below share the name start "HotWord"; the max and min seconds keys
   * form a pair whose relation is not enforced in this class.
   */
  public static final String CLIENT_HOT_WORD_GEN_PARTIAL_MESSAGES = "client.HotWordGenPartialMessages";

  public static final String CLIENT_HOT_WORD_INVISIBLE_SLOT_NAME = "client.HotWordInvisibleSlotName";

  public static final String CLIENT_HOT_WORD_MAX_SECONDS = "client.HotWordMaxSeconds";

  public static final String CLIENT_HOT_WORD_MIN_SECONDS = "client.HotWordMinSeconds";

  public static final String CLIENT_INPUT_MODES = "client.InputModes";

  public static final String CLIENT_KILL_PLAYBACK_ON_BARGE_IN = "client.KillPlaybackOnBargeIn";

  /**
   * The key text ends in "DTMF" in capitals, while SC_KILL_PLAYBACK_ON_DTMF further down uses
   * "sc.KillPlaybackOnDtmf"; apart from the prefix, the name parts also differ in case.
   */
  public static final String CLIENT_KILL_PLAYBACK_ON_DTMF = "client.KillPlaybackOnDTMF";

  public static final String CLIENT_MIN_PRE_SPEECH_SILENCE_SECS = "client.MinPreSpeechSilenceSecs";

  public static final String CLIENT_NO_SPEECH_TIMEOUT_SECS = "client.NoSpeechTimeoutSecs";

  public static final String CLIENT_NORMALIZE_PROMPT = "client.NormalizePrompt";

  public static final String CLIENT_NORMALIZE_PROMPT_LEVEL = "client.NormalizePromptLevel";

  public static final String CLIENT_PROMPT_HEADSTART_SECS = "client.PromptHeadstartSecs";

  public static final String CLIENT_PROMPT_INCREMENTAL_READ_AHEAD = "client.PromptIncrementalReadAhead";

  public static final String CLIENT_PROMPT_INCREMENTAL_SECS = "client.PromptIncrementalSecs";

  public static final String CLIENT_RECOGNIZER_TOO_SLOW_TIMEOUT_SECS = "client.RecognizerTooSlowTimeoutSecs";

  /**
   * The record counter, directory and filename keys match the vrs. keys with the same name parts
   * only in name; their prefixes make them distinct strings.
   */
  public static final String CLIENT_RECORD_COUNTER = "client.RecordCounter";

  public static final String CLIENT_RECORD_DIRECTORY = "client.RecordDirectory";

  public static final String CLIENT_RECORD_FILENAME = "client.RecordFilename";

  public static final String CLIENT_REQUEST_TIMEOUT_SECS = "client.RequestTimeoutSecs";

  public static final String CLIENT_SESSION_ID = "client.SessionId";

  public static final String CLIENT_STATE_MACHINE_DEBUG_FILE = "client.StateMachineDebugFile";

  public static final String CLIENT_TTS_ADDRESSES = "client.TTSAddresses";

  public static final String CLIENT_TTS_TIMEOUT = "client.TTSTimeout";

  public static final String CLIENT_TOO_MUCH_SPEECH_TIMEOUT_SECS = "client.TooMuchSpeechTimeoutSecs";

  public static final String CLIENT_USE_DUAL_CHANNEL_MODE = "client.UseDualChannelMode";

  public static final String CLIENT_USE_EXTENDED_CALLLOG = "client.UseExtendedCalllog";

  public static final String CLIENT_VAD_AWARE = "client.VADAware";

  public static final String CLIENT_VAD_EXPLICIT_SILENCE = "client.VADExplicitSilence";

  public static final String CLIENT_VAD_SILENCE_SECS_COUNTED = "client.VADSilenceSecsCounted";

  public static final String CLIENT_WRITE_WAVEFORMS = "client.WriteWaveforms";


  /**
   * The comp group starts here. The extra spaces after "=" in several lines of this and later
   * groups are only layout; the stored string is the literal alone.
   */
  public static final String COMP_AUTO_PRON = "comp.AutoPron";

  public static final String COMP_CROSS_WORD =   "comp.CrossWord";

  public static final String COMP_EXTERNAL_REFERENCE_TIMEOUT_MS =  "comp.ExternalReferenceTimeoutMs";

  /**
   * "comp.MergeDictionary" and "comp.OverrideDictionary" have name parts equal to pron. keys
   * further down; the differing prefix keeps each pair distinct.
   */
  public static final String COMP_MERGE_DICTIONARY =   "comp.MergeDictionary";

  public static final String COMP_ONLY_OPTIMIZE_AFTER_FLATTENING =    "comp.OnlyOptimizeAfterFlattening";

  public static final String COMP_OPTIMIZE =   "comp.Optimize";

  public static final String COMP_OVERRIDE_DICTIONARY =    "comp.OverrideDictionary";

  public static final String COMP_PORT =   "comp.Port";

  public static final String COMP_USE_SYSTEM_DICTIONARY = "comp.UseSystemDictionary";


  /**
   * The config group, prefix "config.", is the largest group of connection, logging and timeout
   * keys in the class and runs in alphabetical order with a few exceptions such as the RC keys.
   */
  public static final String CONFIG_CLAPI_CONFIG_FILE = "config.ClapiConfigFile";

  public static final String CONFIG_DATABASE_AUTO_RECONNECT =    "config.DatabaseAutoReconnect";

  public static final String CONFIG_DATABASE_CONNECTION_TYPE =  "config.DatabaseConnectionType";

  public static final String CONFIG_DATABASE_OPERATION_TIMEOUT_MS =  "config.DatabaseOperationTimeoutMs";

  public static final String CONFIG_DEBUG_LEVEL = "config.DebugLevel";

  /**
   * The constant name splits "KBytes" into K_BYTES, so mapping a constant name back to its key by
   * rule can fail; read the literal instead.
   */
  public static final String CONFIG_DEBUG_WINDOW_MAX_K_BYTES_DATA =    "config.DebugWindowMaxKBytesData";

  public static final String CONFIG_DEBUG_WINDOW_TITLE = "config.DebugWindowTitle";

  public static final String CONFIG_EGR_CACHE_MB = "config.EGRCacheMB";

  public static final String CONFIG_EGR_CACHE_MIN_FRESH_SECS =  "config.EGRCacheMinFreshSecs";

  public static final String CONFIG_EGR_PROXY =  "config.EGRProxy";

  public static final String CONFIG_EGR_TIMEOUT_MS = "config.EGRTimeoutMs";

  public static final String CONFIG_GET_SET_TIMEOUT_SECONDS =     "config.GetSetTimeoutSeconds";

  public static final String CONFIG_INTERPRETATION_TIMEOUT_SECONDS = "config.InterpretationTimeoutSeconds";

  public static final String CONFIG_LIST_LIBRARIES =  "config.ListLibraries";

  public static final String CONFIG_LOGGING_LEVEL =  "config.LoggingLevel";

  /**
   * The log-file keys from here through CONFIG_LOG_FILE_ROOT_DIR share the name start "LogFile";
   * CONFIG_LOGGING_LEVEL above is a separate key.
   */
  public static final String CONFIG_LOG_FILE_MAX_NUM = "config.LogFileMaxNum";

  public static final String CONFIG_LOG_FILE_MAX_SIZE = "config.LogFileMaxSize";


  public static final String CONFIG_LOG_FILE_MIN_DISK_FREE_MB =   "config.LogFileMinDiskFreeMB";

  public static final String CONFIG_LOG_FILE_NAME_PREFIX =  "config.LogFileNamePrefix";

  public static final String CONFIG_LOG_FILE_ROOT_DIR =  "config.LogFileRootDir";

  public static final String CONFIG_MIN_DISK_MB =  "config.MinDiskMB";

  public static final String CONFIG_PRELOAD_LIBRARIES =   "config.PreloadLibraries";

  /**
   * Three keys from here begin "config.RecClient"; the following four begin "config.RC", which is
   * a different string, so the two sets never collide.
   */
  public static final String CONFIG_REC_CLIENT_HOSTNAME =  "config.RecClientHostname";

  public static final String CONFIG_REC_CLIENT_PORT =  "config.RecClientPort";


  public static final String CONFIG_REC_CLIENT_TIMEOUT_MSECS =    "config.RecClientTimeoutMsecs";

  public static final String CONFIG_RC_PARENT_READ_TIMEOUT_MS = "config.RCParentReadTimeoutMs";

  public static final String CONFIG_RC_PRINT_EVENT =  "config.RCPrintEvent";

  public static final String CONFIG_RC_TIMEOUT_MS =  "config.RCTimeoutMs";

  public static final String CONFIG_RC_USE_GLOBAL_DISPATCHER = "config.RCUseGlobalDispatcher";

  /**
   * The five server keys share "config.Server"; they are unrelated to the "server." group further
   * down, whose keys start with a different prefix.
   */
  public static final String CONFIG_SERVER_DEBUG_WINDOW =    "config.ServerDebugWindow";

  public static final String CONFIG_SERVER_EXECUTABLE =  "config.ServerExecutable";

  public static final String CONFIG_SERVER_HOSTNAME =  "config.ServerHostname";

  public static final String CONFIG_SERVER_PORT =  "config.ServerPort";

  public static final String CONFIG_SERVER_STDERR =  "config.ServerStderr";

  public static final String CONFIG_SERVER_STDOUT =  "config.ServerStdout";

  public static final String CONFIG_TCP_SETUP_TIMEOUT_MS =  "config.TcpSetupTimeoutMs";

  /**
   * This key's value is itself a key name; nothing here says what text the parameter may hold.
   */
  public static final String CONFIG_THIRD_PARTY_PARAMETER_PREFIX =   "config.ThirdPartyParameterPrefix";

  public static final String CONFIG_TTS_CONCAT_STRING =  "config.TTSConcatString";

  public static final String CONFIG_USER_AGENT =  "config.UserAgent";

  public static final String CONFIG_VERSION_PACKAGE_TIMEOUT_MS =   "config.VersionPackageTimeoutMs";

  public static final String CONFIG_WORD_PIECE_SEPARATORS =     "config.WordPieceSeparators";


  /**
   * The dtmf group, prefix "dtmf.", runs in alphabetical order. Six of its values are repeated
   * verbatim by NCP_DTMF_ constants at the end of the class, so either constant yields the same
   * key.
   */
  public static final String DTMF_ALLOW_TYPE_AHEAD = "dtmf.AllowTypeAhead";

  public static final String DTMF_BUFFERED_KEYS = "dtmf.BufferedKeys";

  public static final String DTMF_GRAMMAR = "dtmf.Grammar";

  public static final String DTMF_INTER_DIGIT_TIMEOUT = "dtmf.InterDigitTimeout";

  public static final String DTMF_INTERPRET = "dtmf.Interpret";

  /**
   * DTMF_MASK and NCP_DTMF_MASK hold equal literals; because equal compile-time String constants
   * are interned, they are the same String instance, and equals as well as == compare true.
   */
  public static final String DTMF_MASK = "dtmf.Mask";

  public static final String DTMF_SUPPRESS_NOTIFICATIONS = "dtmf.SuppressNotifications";

  public static final String DTMF_TERMINATION_KEY_IS_IN_GRAMMAR = "dtmf.TerminationKeyIsInGrammar";

  /**
   * TerminationKeys, TerminationLength and TerminationTimeout are three separate keys; this class
   * sets no rule on which of them a reader must consult first.
   */
  public static final String DTMF_TERMINATION_KEYS = "dtmf.TerminationKeys";

  public static final String DTMF_TERMINATION_LENGTH = "dtmf.TerminationLength";

  public static final String DTMF_TERMINATION_TIMEOUT = "dtmf.TerminationTimeout";


  /**
   * EGR_BACKOFF is the only key with the lowercase prefix "egr."; the CONFIG_EGR_ keys above use
   * "config.EGR", so neither set matches the other.
   */
  public static final String EGR_BACKOFF = "egr.Backoff";

  /**
   * The ep group is the largest in the class and runs in alphabetical order of the name part; all
   * its keys start with "ep.".
   */
  public static final String EP_ABOVE_THRESHOLD_RANGE =  "ep.AboveThresholdRange";

  public static final String EP_ADAPT_CONFIDENCE_THRESHOLD =  "ep.AdaptConfidenceThreshold";

  public static final String EP_ADDITIONAL_END_SILENCE =  "ep.AdditionalEndSilence";

  public static final String EP_ADDITIONAL_START_SILENCE =  "ep.AdditionalStartSilence";

  public static final String EP_BACKGROUND_DB =  "ep.BackgroundDB";

  /**
   * The nine keys from here all start "ep.BargeIn"; they differ from the "audio.BargeIn" keys in
   * their prefix, so a search by prefix "ep." finds these and not those.
   */
  public static final String EP_BARGE_IN_DIVIDE_NUM =    "ep.BargeInDivideNum";

  public static final String EP_BARGE_IN_HIGH_FREQ_WEIGHT = "ep.BargeInHighFreqWeight";

  public static final String EP_BARGE_IN_INITIAL_DECAY_SECONDS =    "ep.BargeInInitialDecaySeconds";

  public static final String EP_BARGE_IN_INITIAL_HOLD_SECONDS =     "ep.BargeInInitialHoldSeconds";

  public static final String EP_BARGE_IN_INITIAL_NOISE_FLOOR =    "ep.BargeInInitialNoiseFloor";

  public static final String EP_BARGE_IN_LOW_FREQ_WEIGHT =   "ep.BargeInLowFreqWeight";

  public static final String EP_BARGE_IN_MIN_NOISE_FLOOR = "ep.BargeInMinNoiseFloor";

  public static final String EP_BARGE_IN_MIN_VOTE_SCORE = "ep.BargeInMinVoteScore";

  public static final String EP_BARGE_IN_PROMPT_RETURN_PATH_DB =  "ep.BargeInPromptReturnPathDB";

  public static final String EP_BELOW_THRESHOLD_RANGE =  "ep.BelowThresholdRange";

  public static final String EP_END_PERCENTAGE =  "ep.EndPercentage";

  /**
   * Four keys share the name start "EndSeconds"; with EP_END_PERCENTAGE, EP_START_SECONDS and
   * EP_START_PERCENTAGE they form start and end pairs only by name.
   */
  public static final String EP_END_SECONDS =  "ep.EndSeconds";

  public static final String EP_END_SECONDS_ON_GRAMMAR_END =   "ep.EndSecondsOnGrammarEnd";

  public static final String EP_END_SECONDS_ON_GRAMMAR_FINAL =   "ep.EndSecondsOnGrammarFinal";

  public static final String EP_END_SECONDS_OUT_OF_GRAMMAR =      "ep.EndSecondsOutOfGrammar";

  public static final String EP_HIGH_NOISE_ADJUST =  "ep.HighNoiseAdjust";

  public static final String EP_IN_NOISE_ATTACK_TIME =  "ep.InNoiseAttackTime";

  public static final String EP_IN_NOISE_RELEASE_TIME =  "ep.InNoiseReleaseTime";

  public static final String EP_IN_SPEECH_ATTACK_TIME =  "ep.InSpeechAttackTime";

  public static final String EP_IN_SPEECH_RELEASE_TIME =  "ep.InSpeechReleaseTime";

  /**
   * EP_IN_SPEECH_VOICE_THRESHOLD and EP_VOICE_THRESHOLD below are different keys,
   * "ep.InSpeechVoiceThreshold" and "ep.VoiceThreshold".
   */
  public static final String EP_IN_SPEECH_VOICE_THRESHOLD =  "ep.InSpeechVoiceThreshold";

  public static final String EP_INITIAL_NOISE_ATTACK_TIME =   "ep.InitialNoiseAttackTime";

  public static final String EP_INITIAL_VOICE_BIN =  "ep.InitialVoiceBin";

  public static final String EP_INITIAL_VOICE_COUNT =  "ep.InitialVoiceCount";

  public static final String EP_LOW_NOISE_ADJUST =  "ep.LowNoiseAdjust";

  public static final String EP_ONSET_ATTACK_TIME =  "ep.OnsetAttackTime";

  public static final String EP_ONSET_RELEASE_TIME =  "ep.OnsetReleaseTime";

  public static final String EP_PREPARE_FOR_BARGE_IN =  "ep.PrepareForBargeIn";

  public static final String EP_SPEECH_DB =  "ep.SpeechDB";

  public static final String EP_START_PERCENTAGE =  "ep.StartPercentage";

  public static final String EP_START_SECONDS =  "ep.StartSeconds";

  public static final String EP_THRESHOLD_ADJUST =  "ep.ThresholdAdjust";

  /**
   * The two offset keys below extend "ep.ThresholdSnr" with a suffix, so code that matches keys by
   * prefix alone would group all three together.
   */
  public static final String EP_THRESHOLD_SNR =  "ep.ThresholdSnr";

  public static final String EP_THRESHOLD_SNR_END_OFFSET =   "ep.ThresholdSnrEndOffset";

  public static final String EP_THRESHOLD_SNR_FIRST_OFFSET =   "ep.ThresholdSnrFirstOffset";

  public static final String EP_VAD_ESTIMATE_NOISE =  "ep.VADEstimateNoise";

  public static final String EP_VERBOSITY =  "ep.Verbosity";

  public static final String EP_VOICE_COUNT_VOTES_UPTO =  "ep.VoiceCountVotesUpto";

  public static final String EP_VOICE_HISTOGRAM_DECAY_SECONDS =  "ep.VoiceHistogramDecaySeconds";

  public static final String EP_VOICE_HOLD =  "ep.VoiceHold";

  public static final String EP_VOICE_NOISE_PERCENTILE =   "ep.VoiceNoisePercentile";

  public static final String EP_VOICE_PERCENTILE =  "ep.VoicePercentile";

  public static final String EP_VOICE_PURITY =  "ep.VoicePurity";

  public static final String EP_VOICE_RATIO =  "ep.VoiceRatio";

  public static final String EP_VOICE_THRESHOLD =  "ep.VoiceThreshold";

  public static final String EP_VOICE_VOTES_REQUIRED =  "ep.VoiceVotesRequired";

  public static final String EP_VOICING =  "ep.Voicing";

  public static final String EP_VOICING_FRAMES =  "ep.VoicingFrames";

  /**
   * EP_WRITE_WAVEFORMS and its path key end the ep group; the same name part "WriteWaveforms"
   * appears under client. and vrs. as distinct keys.
   */
  public static final String EP_WRITE_WAVEFORMS =  "ep.WriteWaveforms";

  public static final String EP_WRITE_WAVEFORMS_PATH =  "ep.WriteWaveformsPath";


  /**
   * The fe group has a second dotted level: five keys start with "fe.la." while
   * FE_ENABLE_NOISE_REDUCTION sits directly under "fe.".
   */
  public static final String FE_ENABLE_NOISE_REDUCTION =     "fe.EnableNoiseReduction";

  public static final String FE_LA_MAX_LA =  "fe.la.MaxLa";

  public static final String FE_LA_MIN_LA =  "fe.la.MinLa";

  public static final String FE_LA_REDUCE_LA_AFTER =  "fe.la.ReduceLaAfter";

  public static final String FE_LA_REDUCE_LA_SILENCE =  "fe.la.ReduceLaSilence";

  public static final String FE_LA_REDUCED_LA =  "fe.la.ReducedLa";


  /**
   * The lm group holds four keys; LM_ADDRESSES and RM_ADDRESSES have the same name part under
   * different prefixes.
   */
  public static final String LM_ADDRESSES =  "lm.Addresses";

  public static final String LM_CLIENT_TIMEOUT =  "lm.ClientTimeout";

  public static final String LM_PLC_FILE =  "lm.PLCFile";

  public static final String LM_PING_INTERVAL =  "lm.PingInterval";


  /**
   * These two obs. keys end in the digit 0, which is part of the stored text; no other numbered
   * obs. keys are defined in this class.
   */
  public static final String OBS_FEATURE_0 =  "obs.Feature0";

  public static final String OBS_SHORTLIST_0 =  "obs.Shortlist0";


  /**
   * The pron group runs in alphabetical order; its MergeDictionary and OverrideDictionary keys are
   * distinct from the comp. keys with the same name parts.
   */
  public static final String PRON_GRAMMAR_DICTIONARY =   "pron.GrammarDictionary";

  public static final String PRON_LOAD_PRON_GENERATOR =    "pron.LoadPronGenerator";

  public static final String PRON_LOAD_SYSTEM_DICTIONARY =     "pron.LoadSystemDictionary";

  public static final String PRON_MAX_PRONS =  "pron.MaxProns";

  public static final String PRON_MERGE_DICTIONARY =  "pron.MergeDictionary";

  public static final String PRON_MIN_DIST_FREQ =  "pron.MinDistFreq";

  public static final String PRON_MIN_RATIO =  "pron.MinRatio";

  public static final String PRON_MODEL_SET =    "pron.ModelSet";

  public static final String PRON_OVERRIDE_DICTIONARY =    "pron.OverrideDictionary";

  public static final String PRON_PARSE_WEIGHT =  "pron.ParseWeight";

  public static final String PRON_PHONE_WEIGHT =  "pron.PhoneWeight";


  /**
   * PRUNE_ADJUST_PRUNING is the sole key under "prune."; REC_PRUNING and REC_ENROLL_PRUNING are
   * separate keys under "rec.".
   */
  public static final String PRUNE_ADJUST_PRUNING =  "prune.AdjustPruning";


  /**
   * The rec group mixes keys directly under "rec." with nested levels such as "rec.enroll.",
   * "rec.pass1.bt.", "rec.pass1.gp." and "rec.taskAdapt.".
   */
  public static final String REC_BACKTRACE_FINALS_ONLY =    "rec.BacktraceFinalsOnly";

  public static final String REC_CLASH_THRESHOLD =  "rec.ClashThreshold";

  public static final String REC_CLIP_CONFIDENCE_SCORE =  "rec.ClipConfidenceScore";

  public static final String REC_CONFIDENCE_METHOD =     "rec.ConfidenceMethod";

  public static final String REC_CONFIDENCE_REJECTION_THRESHOLD =   "rec.ConfidenceRejectionThreshold";

  public static final String REC_CONSISTENCY_THRESHOLD =    "rec.ConsistencyThreshold";

  public static final String REC_DO_N_BEST =  "rec.DoNBest";

  public static final String REC_DYNAMIC_ADJUSTMENT =  "rec.DynamicAdjustment";

  public static final String REC_DYNAMIC_PARAMETERS =   "rec.DynamicParameters";

  public static final String REC_EP_FEEDBACK_INTERVAL =  "rec.EpFeedbackInterval";

  /**
   * The four enroll keys reuse name parts from the top rec level (GrammarWeight, PPR, Pruning) and
   * from "rec.pass1.gp.WTW", but the extra "enroll." level keeps each key distinct.
   */
  public static final String REC_ENROLL_GRAMMAR_WEIGHT =   "rec.enroll.GrammarWeight";

  public static final String REC_ENROLL_PPR =  "rec.enroll.PPR";

  public static final String REC_ENROLL_PRUNING =  "rec.enroll.Pruning";

  public static final String REC_ENROLL_WTW =  "rec.enroll.WTW";

  public static final String REC_FINAL_RESULT_TIMEOUT_MS =  "rec.FinalResultTimeoutMs";

  public static final String REC_FORCE_INTERP_RANKING_BY_PROBS =   "rec.ForceInterpRankingByProbs";

  public static final String REC_GEN_CONFIDENCE =   "rec.GenConfidence";

  public static final String REC_GEN_EP_FEEDBACK =  "rec.GenEpFeedback";

  public static final String REC_GEN_PARTIAL_RESULTS =  "rec.GenPartialResults";

  public static final String REC_GEN_SLOT_CONFIDENCE =  "rec.GenSlotConfidence";

  public static final String REC_GRAMMAR_WEIGHT =    "rec.GrammarWeight";

  public static final String REC_INTERPRET = "rec.Interpret";

  public static final String REC_INTERPRETATION_ENGINE =  "rec.InterpretationEngine";

  public static final String REC_MAX_NUM_INTERPRETATIONS =     "rec.MaxNumInterpretations";

  public static final String REC_MAX_WORDS_FOR_NECESSARY_WORDS =   "rec.MaxWordsForNecessaryWords";

  public static final String REC_MEMORY_USAGE_LEVEL =    "rec.MemoryUsageLevel";

  public static final String REC_MIN_NUM_CONSISTENT_PRONS =  "rec.MinNumConsistentProns";

  public static final String REC_NUM_N_BEST =  "rec.NumNBest";

  /**
   * Four keys nest under "rec.pass1.bt." and one under "rec.pass1.gp."; the "1" is part of the
   * text, and no other pass number appears here.
   */
  public static final String REC_PASS1_BT_FILE =     "rec.pass1.bt.File";

  public static final String REC_PASS1_BT_MAX_TAG_MBYTES =   "rec.pass1.bt.MaxTagMbytes";

  public static final String REC_PASS1_BT_PHONES =  "rec.pass1.bt.Phones";

  public static final String REC_PASS1_BT_STATES =  "rec.pass1.bt.States";

  public static final String REC_PASS1_GP_WTW =  "rec.pass1.gp.WTW";

  /**
   * REC_PARTIAL_RESULT_SECONDS and REC_PPR sit after the pass1 keys, so the rec group is not
   * strictly alphabetical at this point.
   */
  public static final String REC_PARTIAL_RESULT_SECONDS =  "rec.PartialResultSeconds";

  public static final String REC_PPR =  "rec.PPR";

  public static final String REC_PRINT_REJECTION_FEATURES =     "rec.PrintRejectionFeatures";

  public static final String REC_PRINT_STATS =  "rec.PrintStats";

  public static final String REC_PRUNE_REJECTS =  "rec.PruneRejects";

  public static final String REC_PRUNING =  "rec.Pruning";

  public static final String REC_RECOGNIZER_NAME =   "rec.RecognizerName";

  public static final String REC_REJECT_WEIGHT =  "rec.RejectWeight";

  public static final String REC_ROUTER_CONF_FEATURE_FILE =   "rec.RouterConfFeatureFile";

  public static final String REC_ROUTER_DIRECTORY =  "rec.RouterDirectory";


  public static final String REC_SAMPLING_RATE =  "rec.SamplingRate";


  public static final String REC_SKIP_FRAMES =  "rec.SkipFrames";

  /**
   * The digit 7 in "rec.StoreAsNuance7" is part of the stored text.
   */
  public static final String REC_STORE_AS_NUANCE_7 =   "rec.StoreAsNuance7";

  public static final String REC_SUPPRESS_NULL_RESULT =    "rec.SuppressNullResult";

  /**
   * The two "rec.taskAdapt." keys are distinct from the "taskAdapt." group further down, whose
   * keys have no "rec." in front.
   */
  public static final String REC_TASK_ADAPT_LOG_DIRECTORY =    "rec.taskAdapt.LogDirectory";

  public static final String REC_TASK_ADAPT_LOGGING_MIN_DISK_MB =    "rec.taskAdapt.LoggingMinDiskMB";

  public static final String REC_TEXT_RESULT_FORMAT =    "rec.TextResultFormat";

  public static final String REC_TEXT_RESULT_MAX_ANSWERS =     "rec.TextResultMaxAnswers";


  /**
   * The rm group, prefix "rm.", runs in alphabetical order; its four ping keys share the name
   * start "Ping" and the three SA keys share "SA".
   */
  public static final String RM_ADDRESSES =  "rm.Addresses";

  public static final String RM_CLIENT_CALLBACK_PORT =   "rm.ClientCallbackPort";

  public static final String RM_CLIENT_INHIBIT_MS =  "rm.ClientInhibitMs";

  public static final String RM_DEBUG_LEVEL =  "rm.DebugLevel";

  public static final String RM_LOCAL_CONNECTION_FACTOR =  "rm.LocalConnectionFactor";

  public static final String RM_MAX_PACKAGES =  "rm.MaxPackages";

  public static final String RM_MAX_SERVERS =  "rm.MaxServers";

  public static final String RM_PING_CHUNK =  "rm.PingChunk";

  public static final String RM_PING_FACTOR =  "rm.PingFactor";

  public static final String RM_PING_SECONDS =  "rm.PingSeconds";

  public static final String RM_PING_WAIT_SECONDS =  "rm.PingWaitSeconds";

  /**
   * "rm.Port" is one of several port keys, alongside "comp.Port", "tts.Port" and others; each
   * prefix makes a separate key.
   */
  public static final String RM_PORT =  "rm.Port";

  public static final String RM_REAL_TIME_FACTOR =  "rm.RealTimeFactor";

  public static final String RM_SA_FINAL_TIMEOUT_MS =  "rm.SAFinalTimeoutMs";

  public static final String RM_SA_MASTER_TIMEOUT_MS =  "rm.SAMasterTimeoutMs";

  public static final String RM_SA_NUM_MANAGERS_REQUIRED =   "rm.SANumManagersRequired";

  public static final String RM_SERVERS_ARE_HOMOGENOUS =    "rm.ServersAreHomogenous";

  public static final String RM_WEIGHT_DECAY_FACTOR =     "rm.WeightDecayFactor";

  public static final String RM_WEIGHT_DECAY_MS =  "rm.WeightDecayMs";


  /**
   * The sc group runs in alphabetical order. Five of its values, TimeoutSecs,
   * DropCallWhenSpeakerHangup and the three Primary keys, are repeated verbatim by NCP_SC_
   * constants at the end of the class.
   */
  public static final String SC_CALL_TIMEOUT_SECS =    "sc.CallTimeoutSecs";

  public static final String SC_DROP_CALL_WHEN_SPEAKER_HANGUP =    "sc.DropCallWhenSpeakerHangup";

  public static final String SC_HW_TIMER_IN_M_SECS =  "sc.HWTimerInMSecs";

  public static final String SC_KILL_PLAY_ON_HW_RECOGNITION =  "sc.KillPlayOnHWRecognition";

  public static final String SC_KILL_PLAYBACK_ON_DTMF =    "sc.KillPlaybackOnDtmf";

  public static final String SC_KILL_PLAYBACK_ON_RESULT =    "sc.KillPlaybackOnResult";

  public static final String SC_LOGGING_WITH_AUTO_SESSION_ID =     "sc.LoggingWithAutoSessionId";

  public static final String SC_MAX_CONCURRENT_OPS =  "sc.MaxConcurrentOps";

  /**
   * SC_NUM_GLOBAL_DISPATCHER_THREADS and SC_USE_GLOBAL_DISPATCHER are separate from
   * CONFIG_RC_USE_GLOBAL_DISPATCHER, which uses the "config." prefix.
   */
  public static final String SC_NUM_GLOBAL_DISPATCHER_THREADS =     "sc.NumGlobalDispatcherThreads";

  public static final String SC_PRIMARY_DGDB =  "sc.PrimaryDGDB";

  public static final String SC_PRIMARY_SPDB =  "sc.PrimarySPDB";

  public static final String SC_PRIMARY_SVDB =  "sc.PrimarySVDB";

  public static final String SC_PROVIDER =  "sc.Provider";

  public static final String SC_RECORDING_NO_SPEECH_TIMEOUT_SECS =  "sc.RecordingNoSpeechTimeoutSecs";

  public static final String SC_RECORDING_TOO_MUCH_SPEECH_TIMEOUT_SECS =  "sc.RecordingTooMuchSpeechTimeoutSecs";

  public static final String SC_START_HW_TIMER_AFTER_PLAY =   "sc.StartHWTimerAfterPlay";

  public static final String SC_STOP_RECORDING_ON_DTMF =    "sc.StopRecordingOnDtmf";

  public static final String SC_TIMEOUT_SECS =    "sc.TimeoutSecs";

  public static final String SC_USED_IN_JVM =   "sc.UsedInJVM";

  public static final String SC_USE_GLOBAL_DISPATCHER =   "sc.UseGlobalDispatcher";


  /**
   * The server group holds four keys under "server."; the config.Server keys above are a separate
   * set.
   */
  public static final String SERVER_CLIENT_CONNECT_WAIT_TIME =    "server.ClientConnectWaitTime";

  public static final String SERVER_DATA_PROCESSING_TIMEOUT =   "server.DataProcessingTimeout";

  public static final String SERVER_NUM_THREADS =       "server.NumThreads";

  public static final String SERVER_WAIT_FOR_DEDICATED_CLIENT =    "server.WaitForDedicatedClient";


  /**
   * The sv group uses three levels: keys directly under "sv.", five under "sv.sdupdate." and seven
   * under "sv.vlv.".
   */
  public static final String SV_CHOP_OFF_EXTRA_SILENCE =   "sv.ChopOffExtraSilence";

  public static final String SV_COHORTS_DB_FILENAME =   "sv.CohortsDBFilename";

  public static final String SV_ID_ALL_VP =      "sv.IdAllVp";

  public static final String SV_ID_GROUP_DELIMITER =  "sv.IdGroupDelimiter";

  public static final String SV_LSNR_SWITCH =  "sv.LsnrSwitch";

  public static final String SV_MASTER_PACKAGE_ID =  "sv.MasterPackageID";

  public static final String SV_NUM_CHANNELS =  "sv.NumChannels";

  /**
   * Several sv keys come in pairs where the second adds the suffix "SL" to the name part; each
   * member of a pair is its own key.
   */
  public static final String SV_OVERALL_SCORE_THRESHOLD =   "sv.OverallScoreThreshold";

  public static final String SV_OVERALL_SCORE_THRESHOLD_SL =   "sv.OverallScoreThresholdSL";

  public static final String SV_OVERWRITE_RECORD_ON_RETRAIN_MISMATCH =       "sv.OverwriteRecordOnRetrainMismatch";

  public static final String SV_PACKAGE_ID =  "sv.PackageID";

  public static final String SV_REQUIRED_PHRASE =  "sv.RequiredPhrase";

  /**
   * The sdupdate keys are in alphabetical order of their last part, so SdtIsActive and
   * SdtThreshold sit between IsActive and Threshold.
   */
  public static final String SV_SDUPDATE_IS_ACTIVE =  "sv.sdupdate.IsActive";

  public static final String SV_SDUPDATE_SDT_IS_ACTIVE =      "sv.sdupdate.SdtIsActive";

  public static final String SV_SDUPDATE_SDT_THRESHOLD =    "sv.sdupdate.SdtThreshold";

  public static final String SV_SDUPDATE_THRESHOLD =  "sv.sdupdate.Threshold";

  public static final String SV_SDUPDATE_THRESHOLD_FLOOR =    "sv.sdupdate.ThresholdFloor";

  public static final String SV_SECOND_PASS =  "sv.SecondPass";

  public static final String SV_SECURITY_LEVEL =  "sv.SecurityLevel";

  public static final String SV_SECURITY_TO_FA_MAPPING =   "sv.SecurityToFaMapping";

  public static final String SV_UTT_SCORE_THRESHOLD_BIAS =     "sv.UttScoreThresholdBias";

  public static final String SV_VERBOSE =  "sv.Verbose";

  /**
   * The vlv keys hold min and max utterance counts and positive and negative thresholds, the
   * latter each with an SL twin; this class does not tie their values together.
   */
  public static final String SV_VLV_IS_ACTIVE =  "sv.vlv.IsActive";

  public static final String SV_VLV_MAX_NUM_UTTS =  "sv.vlv.MaxNumUtts";

  public static final String SV_VLV_MIN_NUM_UTTS =  "sv.vlv.MinNumUtts";

  public static final String SV_VLV_NEG_THRESH =  "sv.vlv.NegThresh";

  public static final String SV_VLV_NEG_THRESH_SL =  "sv.vlv.NegThreshSL";

  public static final String SV_VLV_POS_THRESH =  "sv.vlv.PosThresh";

  public static final String SV_VLV_POS_THRESH_SL =  "sv.vlv.PosThreshSL";


  /**
   * The taskAdapt group is the only one whose prefix has a capital letter, so a case-sensitive
   * lookup needs "taskAdapt." exactly as written.
   */
  public static final String TASK_ADAPT_ACTIVATION_TIME =     "taskAdapt.ActivationTime";

  public static final String TASK_ADAPT_ADAPT_GROUPS =    "taskAdapt.AdaptGroups";

  public static final String TASK_ADAPT_ADAPT_WINDOW_LENGTH =    "taskAdapt.AdaptWindowLength";

  public static final String TASK_ADAPT_KEEP_LAST_NRUNS =  "taskAdapt.KeepLastNruns";

  public static final String TASK_ADAPT_MAX_ACTIVE_TIME =  "taskAdapt.MaxActiveTime";

  public static final String TASK_ADAPT_MIN_DISK_MB =  "taskAdapt.MinDiskMB";

  public static final String TASK_ADAPT_WORKSPACE_DIR =  "taskAdapt.WorkspaceDir";


  /**
   * The tts group holds three keys; TTS_PORT is distinct from CLIENT_TTS_ADDRESSES and
   * CLIENT_TTS_TIMEOUT, which sit under "client.".
   */
  public static final String TTS_CONCATENATE_PROMPTS =   "tts.ConcatenatePrompts";

  public static final String TTS_PORT =  "tts.Port";

  public static final String TTS_RESOURCE_NAME =  "tts.ResourceName";


  /**
   * The two vaudiobuf keys share that prefix and no other key in the class uses it.
   */
  public static final String VAUDIOBUF_ADD_TONES =  "vaudiobuf.AddTones";

  public static final String VAUDIOBUF_TONES_MAP =  "vaudiobuf.TonesMap";


  /**
   * The vrs group runs in alphabetical order and repeats several client. name parts, such as
   * FilenameRecorded, RecordCounter and SessionId, under its own prefix.
   */
  public static final String VRS_COMPILATION_SERVER_TIMEOUT_MS =   "vrs.CompilationServerTimeoutMs";

  public static final String VRS_CONNECTION_TYPE =  "vrs.ConnectionType";

  public static final String VRS_CONNECT_AT =  "vrs.ConnectAt";

  public static final String VRS_DATABASE_OPERATION_TIMEOUT_MS =       "vrs.DatabaseOperationTimeoutMs";

  public static final String VRS_FILENAME_RECORDED =  "vrs.FilenameRecorded";

  public static final String VRS_FINAL_RESULT_TIMEOUT_MS =  "vrs.FinalResultTimeoutMs";

  public static final String VRS_INITIALIZATION_TIMEOUT_MS =    "vrs.InitializationTimeoutMs";

  public static final String VRS_INSTALL_SIGNAL_HANDLER =   "vrs.InstallSignalHandler";

  public static final String VRS_MAX_VERIFICATION_BUFFER_DATA =     "vrs.MaxVerificationBufferData";

  public static final String VRS_RECORD_COUNTER =  "vrs.RecordCounter";

  public static final String VRS_RECORD_DIRECTORY =  "vrs.RecordDirectory";

  public static final String VRS_RECORD_FILENAME =  "vrs.RecordFilename";

  /**
   * VRS_CONNECT_AT and VRS_SEND_TO_SERVER_AT end in "At"; the class holds only the key names, not
   * any allowed values for them.
   */
  public static final String VRS_SEND_TO_SERVER_AT =  "vrs.SendToServerAt";

  public static final String VRS_SERVER_CONNECTION_TIMEOUT_MS =       "vrs.ServerConnectionTimeoutMs";

  public static final String VRS_SESSION_ID =  "vrs.SessionId";

  public static final String VRS_SVDB_ID =  "vrs.SVDBId";

  public static final String VRS_SVDB_KEY =  "vrs.SVDBKey";

  public static final String VRS_WRITE_ENDPOINTED =  "vrs.WriteEndpointed";

  public static final String VRS_WRITE_WAVEFORMS =  "vrs.WriteWaveforms";


  /**
   * The watcher group runs in alphabetical order; its quiesce timeout keys come in three forms,
   * Failure, Module and plain, each a separate key.
   */
  public static final String WATCHER_DAEMON_BROADCAST_ADDRESS =    "watcher.DaemonBroadcastAddress";

  public static final String WATCHER_DAEMON_DATAGRAM_PORT =   "watcher.DaemonDatagramPort";

  public static final String WATCHER_DAEMON_STARTUP_FILENAME =   "watcher.DaemonStartupFilename";

  public static final String WATCHER_FAILURE_QUIESCE_TIMEOUT_MS =      "watcher.FailureQuiesceTimeoutMs";

  public static final String WATCHER_IS_WATCHABLE =   "watcher.IsWatchable";

  public static final String WATCHER_MAX_MISSED_PINGS =  "watcher.MaxMissedPings";

  public static final String WATCHER_MAX_NUM_RESTARTS =  "watcher.MaxNumRestarts";

  public static final String WATCHER_MODULES =    "watcher.Modules";

  public static final String WATCHER_MODULE_QUIESCE_TIMEOUT_MS =     "watcher.ModuleQuiesceTimeoutMs";

  public static final String WATCHER_PING_TIMEOUT_DELAY_MS =    "watcher.PingTimeoutDelayMs";

  public static final String WATCHER_PING_TIMEOUT_MS =    "watcher.PingTimeoutMs";

  public static final String WATCHER_QUIESCE_TIMEOUT_MS =   "watcher.QuiesceTimeoutMs";

  public static final String WATCHER_REQUIRE_SECURE_CLIENT_CONNECTIONS =       "watcher.RequireSecureClientConnections";

  public static final String WATCHER_RESTART_ON_FAILURE =   "watcher.RestartOnFailure";

  public static final String WATCHER_SHUTDOWN_ON_DAEMON_QUIESCE =      "watcher.ShutdownOnDaemonQuiesce";

  public static final String WATCHER_WAIT_FOR_SUCCESSFUL_START =     "watcher.WaitForSuccessfulStart";


  /**
   * The wavout group holds four keys under "wavout.", all related by prefix only.
   */
  public static final String WAVOUT_AUTO_FILENAME_EXTENSION =  "wavout.AutoFilenameExtension";

  public static final String WAVOUT_FILE_FORMAT =  "wavout.FileFormat";

  public static final String WAVOUT_RECORD_TIME_IN_HEADER =  "wavout.RecordTimeInHeader";

  public static final String WAVOUT_SPHERE_BYTE_ORDER =  "wavout.SphereByteOrder";


  /**
   * The wm group nests keys under "wm.http.", "wm.snmp." and "wm.telnet."; each subgroup has its
   * own Port key.
   */
  public static final String WM_HTTP_PORT =  "wm.http.Port";

  public static final String WM_HTTP_WAIT_MS =  "wm.http.WaitMs";

  public static final String WM_SNMP_MIBS =  "wm.snmp.Mibs";

  public static final String WM_SNMP_MIB_DIRS =  "wm.snmp.MibDirs";

  public static final String WM_SNMP_PORT =  "wm.snmp.Port";

  /**
   * The constant names write V_1 and V_2 while the keys hold "V1" and "V2", another case where the
   * name does not map to the key by a simple rule.
   */
  public static final String WM_SNMP_V_1_TRAP_HANDLERS =   "wm.snmp.V1TrapHandlers";

  public static final String WM_SNMP_V_2_TRAP_HANDLERS =   "wm.snmp.V2TrapHandlers";

  public static final String WM_SNMP_WAIT_SECS =  "wm.snmp.WaitSecs";

  public static final String WM_TELNET_PORT =  "wm.telnet.Port";



  /**
   * The NCP_ constants repeat keys already defined above: NCP_SC_TIMEOUT_SECS and SC_TIMEOUT_SECS
   * hold the same text, so either gives the same parameter. Changing one literal without the other
   * would make the pair name different keys.
   */
  public static final String NCP_SC_TIMEOUT_SECS =       "sc.TimeoutSecs";

  public static final String NCP_SC_DROP_CALL_WHEN_SPEAKER_HANGUP = "sc.DropCallWhenSpeakerHangup";

  public static final String NCP_SC_PRIMARY_DGDB =  "sc.PrimaryDGDB";

  public static final String NCP_SC_PRIMARY_SVDB =  "sc.PrimarySVDB";

  public static final String NCP_SC_PRIMARY_SPDB =  "sc.PrimarySPDB";


  /**
   * The six NCP_DTMF_ constants hold the same text as DTMF_MASK, DTMF_INTERPRET, DTMF_GRAMMAR,
   * DTMF_TERMINATION_LENGTH, DTMF_TERMINATION_KEYS and DTMF_TERMINATION_TIMEOUT.
   */
  public static final String NCP_DTMF_MASK =  "dtmf.Mask";

  public static final String NCP_DTMF_INTERPRET = "dtmf.Interpret";

  public static final String NCP_DTMF_GRAMMAR =   "dtmf.Grammar";

  public static final String NCP_DTMF_TERMINATION_LENGTH =    "dtmf.TerminationLength";

  public static final String NCP_DTMF_TERMINATION_KEYS =    "dtmf.TerminationKeys";

  public static final String NCP_DTMF_TERMINATION_TIMEOUT =       "dtmf.TerminationTimeout";

  /**
   * Of the twelve NCP_ constants, this one is the only value with no twin elsewhere in the class:
   * "sc.AllowBargeIn" differs from CLIENT_ALLOW_BARGE_IN, which holds "client.AllowBargeIn".
   */
  public static final String NCP_SC_ALLOW_BARGEIN =     "sc.AllowBargeIn";
}
