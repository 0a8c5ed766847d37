/*
 * Names integer event codes grouped by hundreds: parameter access below 100, prompts and playback
 * in the 100s, speech, recording and recognition in the 200s, telephony in the 300s, databases in
 * the 400s, dynamic grammars and enrollment in the 500s, buffering, training and verification in
 * the 600s, subscriber profiles in the 700s and general session events in the 800s, with 999 for
 * UNKNOWN. The codes are plain int constants, so the compiler does not keep them apart; every
 * value here is distinct, and a new one must be too.
 */
package nuance.core.sc;

class EventType {
  /**
   * PARAM_TYPE_GOTTEN takes 0; for int, float, string and multi, each SET code is its GOTTEN code
   * plus 4, for example INT 1 and 5, MULTI 4 and 8.
   */
  public static final int PARAM_TYPE_GOTTEN = 0;
  public static final int INT_PARAM_GOTTEN = 1;
  public static final int FLOAT_PARAM_GOTTEN = 2;
  public static final int STRING_PARAM_GOTTEN = 3;
  public static final int MULTI_PARAM_GOTTEN = 4;
  public static final int INT_PARAM_SET = 5;
  public static final int FLOAT_PARAM_SET = 6;
  public static final int STRING_PARAM_SET = 7;
  public static final int MULTI_PARAM_SET = 8;
  public static final int PROMPT_PATH_MODIFIED = 100;
  public static final int PROMPT_PATH_GOTTEN = 101;
  public static final int PROMPT_QUEUE_MODIFIED = 102;
  public static final int PROMPT_QUEUE_GOTTEN = 103;
  public static final int PLAYBACK_STARTED = 104;
  public static final int PLAYBACK_STOPPED = 105;
  public static final int START_OF_SPEECH = 200;
  public static final int END_OF_SPEECH = 201;
  public static final int PARTIAL_RESULT = 202;
  public static final int RECORDING_STARTED = 203;
  public static final int RECORDING_STOPPED = 204;
  public static final int RECOGNITION_STARTED = 205;
  public static final int RECOGNITION_STOPPED = 206;
  public static final int INTERPRETATION_STOPPED = 207;
  public static final int TELEPHONY_SUPPORT_QUERIED = 300;
  public static final int INCOMING_CALL = 301;
  public static final int CALL_CONNECTED = 302;
  public static final int CALL_CONFERENCED = 303;
  public static final int CALL_ENDED = 304;
  public static final int DTMF = 305;
  public static final int DATABASE_OPENED = 400;
  public static final int DATABASE_CLOSED = 401;
  public static final int DATABASE_RECORD_DELETED = 402;
  public static final int DATABASE_RECORD_QUERIED = 403;
  public static final int DATABASE_RECORD_CONTENT_QUERIED = 404;
  public static final int DATABASE_RECORD_COPIED = 405;
  public static final int DYNAMIC_GRAMMAR_CREATED = 500;
  public static final int DYNAMIC_GRAMMAR_MODIFIED = 501;
  public static final int DYNAMIC_GRAMMAR_INSERTED = 502;
  public static final int ENROLLMENT_STARTED = 503;
  public static final int ENROLLMENT_STOPPED = 504;
  public static final int BUFFERING_STARTED = 600;
  public static final int BUFFERING_STOPPED = 601;
  public static final int BUFFERING_PAUSED = 602;
  public static final int BUFFERING_RESUMED = 603;
  public static final int LAST_BUFFERED_UTTERANCE_REMOVED = 604;
  public static final int TRAINING_STARTED = 605;
  public static final int TRAINING_STOPPED = 606;
  public static final int VERIFICATION_STARTED = 607;
  public static final int VERIFICATION_STOPPED = 608;
  public static final int VERIFICATION_PAUSED = 609;
  public static final int VERIFICATION_RESUMED = 610;
  public static final int LAST_UTTERANCE_IGNORED = 611;
  public static final int SUBSCRIBER_PROFILE_LOADED = 700;
  public static final int SUBSCRIBER_PROFILE_SAVED = 701;
  /**
   * The 800s hold events tied to no single area, from FIRE_EVENT_DONE at 800 to CUSTOM at 804.
   */
  public static final int FIRE_EVENT_DONE = 800;
  public static final int ABORTED = 801;
  public static final int AUDIO_CHANNEL_RESET = 802;
  public static final int SESSION_ID_GOTTEN = 803;
  public static final int CUSTOM = 804;
  /**
   * UNKNOWN sits at 999, outside every group, so it does not clash with a code added to any group
   * below 900.
   */
  public static final int UNKNOWN = 999;
}
