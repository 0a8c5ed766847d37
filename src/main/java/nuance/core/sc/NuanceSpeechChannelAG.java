/*
 * Declares the operations a speech channel offers: prompt queues and playback, recognition and
 * recording, call control, record databases, dynamic grammars, enrollment, speaker verification
 * and its training, utterance buffering, parameters, subscriber profiles and custom events. Every
 * method declares NonFatalException, FatalException and SessionEndedException, so each caller must
 * handle all three. Only eleven methods, among them play, recognizeUtterance and placeCall, also
 * declare AbortException; none of the start or stop methods do. Many methods take or return KVSet
 * or raw Vector values, so their inner structure is not checked by the compiler.
 */
package nuance.core.sc;

import java.util.Vector;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

/**
 * Package-private, so only types in nuance.core.sc can name it; its methods are listed in
 * alphabetical order.
 */
interface NuanceSpeechChannelAG {
  /**
   * abort takes a single int priority, while abortEnrollment and abortSVTraining take no argument.
   */
  public void abort(int priority) throws NonFatalException, FatalException, SessionEndedException;

  public void abortEnrollment() throws NonFatalException, FatalException, SessionEndedException;

  public void abortSVTraining() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * Both add methods name the grammar by a database id and a grammar id; the list form takes a raw
   * Vector of phrases, the single form one phrase as a KVSet, each with a tag.
   */
  public void addPhraseListToDynamicGrammar(int databaseId, String grammarId, Vector phraseList, String tag) throws NonFatalException, FatalException, SessionEndedException;

  public void addPhraseToDynamicGrammar(int databaseId, String grammarId, KVSet phrase, String tag) throws NonFatalException, FatalException, SessionEndedException;

  public void answerCall() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * appendPrompt takes one String of sources, while appendPrompts takes a raw Vector and also
   * returns a Vector, the only append that hands data back.
   */
  public void appendPrompt(String sources) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * The prompt path has its own append, prepend, clear and get methods, separate from the prompt
   * calls; getPromptPath returns it as a raw Vector.
   */
  public void appendPromptPath(String source) throws NonFatalException, FatalException, SessionEndedException;

  public Vector appendPrompts(Vector sources) throws NonFatalException, FatalException, SessionEndedException;

  public void clearPromptPath() throws NonFatalException, FatalException, SessionEndedException;

  public void clearPrompts() throws NonFatalException, FatalException, SessionEndedException;

  public void close() throws NonFatalException, FatalException, SessionEndedException;

  public void closeDatabase(int databaseId) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * conferenceCall, placeCall and transferCall each take a number as a String and can end in
   * AbortException.
   */
  public void conferenceCall(String number) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  /**
   * copyRecord names a source and a target by database id and record id; the merge flag is passed
   * along with them.
   */
  public void copyRecord(int sourceDatabaseId, String sourceRecordId, int targetDatabaseId, String targetRecordId, boolean merge) throws NonFatalException, FatalException, SessionEndedException;

  public void deleteRecord(int databaseId, String recordId) throws NonFatalException, FatalException, SessionEndedException;

  public KVSet enrollUtterance() throws NonFatalException, FatalException, SessionEndedException, AbortException;

  /**
   * fireEvent takes the custom event as a KVSet plus a copySubscriber flag and returns nothing.
   */
  public void fireEvent(KVSet customEvent, boolean copySubscriber) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * The typed getters return a float, an int or a String for one named parameter, and
   * getParameterType returns an int for a name.
   */
  public float getFloatParameter(String name) throws NonFatalException, FatalException, SessionEndedException;

  public int getIntParameter(String name) throws NonFatalException, FatalException, SessionEndedException;

  public int getParameterType(String name) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * getParameters and setParameters take two raw Vectors, one of names and one of types, or of
   * type and value entries for setParameters, and return a Vector; the element layout is not fixed
   * by these signatures.
   */
  public Vector getParameters(Vector nameVector, Vector typeVector) throws NonFatalException, FatalException, SessionEndedException;

  public Vector getPromptPath() throws NonFatalException, FatalException, SessionEndedException;

  public Vector getPrompts() throws NonFatalException, FatalException, SessionEndedException;

  public String getSessionID() throws NonFatalException, FatalException, SessionEndedException;

  public String getStringParameter(String name) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * hangup takes a voice session id as a String, the same type getSessionID returns.
   */
  public void hangup(String voiceSessionID) throws NonFatalException, FatalException, SessionEndedException;

  public void ignoreLastUtterance() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * insertDynamicGrammar places a serialized grammar String at an int insertPoint in the grammar
   * named by database id and grammar id.
   */
  public void insertDynamicGrammar(int databaseId, String grammarId, String serializedGrammar, int insertPoint) throws NonFatalException, FatalException, SessionEndedException;

  public KVSet interpret(String text, String grammarName) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet loadSubscriberProfile(int databaseId, String profileName) throws NonFatalException, FatalException, SessionEndedException;

  public void modifyEnrolledPhrase(int databaseId, String grammarId, String id, KVSet properties) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * The three newDynamicGrammar overloads differ only in source: a file name with its encoding, a
   * raw Vector phrase list with its encoding, or none; all three take the overwrite flag.
   */
  public void newDynamicGrammar(int databaseId, String grammarId, String filename, String encoding, boolean overwrite) throws NonFatalException, FatalException, SessionEndedException;

  public void newDynamicGrammar(int databaseId, String grammarId, Vector phraseList, String encoding, boolean overwrite) throws NonFatalException, FatalException, SessionEndedException;

  public void newDynamicGrammar(int databaseId, String grammarId, boolean overwrite) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * openDatabase takes its settings as a KVSet and returns an int, the same type every databaseId
   * parameter here uses.
   */
  public int openDatabase(KVSet parameters) throws NonFatalException, FatalException, SessionEndedException;

  public void pauseBufferingData() throws NonFatalException, FatalException, SessionEndedException;

  public void pauseVerification() throws NonFatalException, FatalException, SessionEndedException;

  public void placeCall(String number) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet play() throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public void prependPromptPath(String source) throws NonFatalException, FatalException, SessionEndedException;

  public String queryDynamicGrammarContents(int databaseId, String grammarId, String tag) throws NonFatalException, FatalException, SessionEndedException;

  public String queryRecordContents(int databaseId, String recordId) throws NonFatalException, FatalException, SessionEndedException;

  public boolean queryRecordExists(int databaseId, String recordId) throws NonFatalException, FatalException, SessionEndedException;

  public boolean queryTelephonySupport() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * The recognize methods each take a grammar name and return a KVSet; recognizeFile adds an audio
   * source and a playback flag, recognizeHotWord an int timeout.
   */
  public KVSet recognizeFile(String grammar, String audioSource, boolean playback) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet recognizeHotWord(String grammar, int timeout) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet recognizeUtterance(String grammar) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet recordUtterance(String filename) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public void removeLastBufferedUtterance() throws NonFatalException, FatalException, SessionEndedException;

  public void removePhraseFromDynamicGrammar(int databaseId, String grammarId, String phrase, String tag) throws NonFatalException, FatalException, SessionEndedException;

  public void resetAudioChannel(String newMode) throws NonFatalException, FatalException, SessionEndedException;

  public void resumeBufferingData() throws NonFatalException, FatalException, SessionEndedException;

  public void resumeVerification() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * sVTrainFromBufferedData and verifyBufferedData return KVSet results yet declare no
   * AbortException, unlike recordUtterance and the recognize calls.
   */
  public KVSet sVTrainFromBufferedData() throws NonFatalException, FatalException, SessionEndedException;

  public void saveSubscriberProfile(int databaseId, String profileName, KVSet parameters) throws NonFatalException, FatalException, SessionEndedException;

  public void setFloatParameter(String name, float value) throws NonFatalException, FatalException, SessionEndedException;

  public void setIntParameter(String name, int value) throws NonFatalException, FatalException, SessionEndedException;

  public Vector setParameters(Vector nameVector, Vector typeValueVector) throws NonFatalException, FatalException, SessionEndedException;

  public void setStringParameter(String name, String value) throws NonFatalException, FatalException, SessionEndedException;

  /**
   * The start methods return nothing; of their stop counterparts only stopRecognizing and
   * stopRecording return a KVSet.
   */
  public void startBufferingData() throws NonFatalException, FatalException, SessionEndedException;

  public void startEnrollment(int databaseId, String grammarId, String dynamicGrammarId) throws NonFatalException, FatalException, SessionEndedException;

  public void startPlay() throws NonFatalException, FatalException, SessionEndedException;

  public void startRecognizing(String grammar) throws NonFatalException, FatalException, SessionEndedException;

  public void startRecording(String filename) throws NonFatalException, FatalException, SessionEndedException;

  public void startSVTraining(int databaseId, String profileName) throws NonFatalException, FatalException, SessionEndedException;

  public void startVerification(int databaseId, String profileName) throws NonFatalException, FatalException, SessionEndedException;

  public void stopBufferingData() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * stopEnrollment takes an interpretation KVSet, a grammar id and a timestamp String, and returns
   * nothing.
   */
  public void stopEnrollment(KVSet interpretation, String grammarId, String timestamp) throws NonFatalException, FatalException, SessionEndedException;

  public KVSet stopRecognizing() throws NonFatalException, FatalException, SessionEndedException;

  public KVSet stopRecording() throws NonFatalException, FatalException, SessionEndedException;

  public void stopSVTraining() throws NonFatalException, FatalException, SessionEndedException;

  public void stopVerification() throws NonFatalException, FatalException, SessionEndedException;

  public void transferCall(String number) throws NonFatalException, FatalException, SessionEndedException, AbortException;

  public KVSet verifyBufferedData() throws NonFatalException, FatalException, SessionEndedException;

  /**
   * waitForCall returns a KVSet and can end in AbortException, whereas answerCall takes nothing,
   * returns nothing and declares no AbortException.
   */
  public KVSet waitForCall() throws NonFatalException, FatalException, SessionEndedException, AbortException;
}
