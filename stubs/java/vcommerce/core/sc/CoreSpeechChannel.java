/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): a speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import java.util.Vector;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.Interpretation;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.ParamType;
import vcommerce.core.util.ParamVal;
import vcommerce.core.util.RecResult;
import vcommerce.core.util.RecordResult;
import vcommerce.core.util.SessionEndedException;

public interface CoreSpeechChannel {
    public void abort(int reason, String message) throws FatalException, NonFatalException;

    public void abort(String message) throws FatalException, NonFatalException;

    public void close();

    public RecResult endpointAndRecognizeFile(String rawFile, String grammar) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public void fireEvent(Event event);

    public void fireEventAndPush(Event event) throws FatalException, NonFatalException;

    public Vector getAllGrammars();

    public boolean getBargeIn() throws SessionEndedException, FatalException, NonFatalException;

    public CoreDynamicGrammarControl getDynamicGrammarControl();

    public int getExceptionMode();

    public float getFloatParameter(String name) throws SessionEndedException, FatalException, NonFatalException;

    public int getIntParameter(String name) throws SessionEndedException, FatalException, NonFatalException;

    public EventListenerList getListeners();

    public boolean getLoggingWithAutoSessionID();

    public ParamType getParameterType(String name) throws SessionEndedException, FatalException, NonFatalException;

    public KVSet getParameters(String[] names) throws SessionEndedException, FatalException, NonFatalException;

    public CoreStatus[] getParameters(String[] names, ParamVal[] vals) throws SessionEndedException, FatalException, NonFatalException;

    public CorePromptPlayer getPromptPlayer();

    public String[] getRemainingArgumentList();

    public String getSessionID();

    public CoreSpeakerVerificationControl getSpeakerVerificationControl();

    public String getStringParameter(String name) throws SessionEndedException, FatalException, NonFatalException;

    public CoreSubscriberControl getSubscriberControl();

    public CoreTelephonyControl getTelephonyControl();

    public int getTimeout() throws SessionEndedException, FatalException, NonFatalException;

    public String getVendor();

    public String getVersion();

    public Interpretation[] interpret(String text, String grammar) throws SessionEndedException, FatalException, NonFatalException;

    public RecResult playAndRecognize(String grammar) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public RecResult playAndRecognizeHotWord(String grammar) throws SessionEndedException, FatalException, AbortException, NonFatalException;

    public RecResult playAndRecognizeHotWord(String grammar, int timeout) throws SessionEndedException, FatalException, AbortException, NonFatalException;

    public RecordResult playAndRecord(String file, boolean stop_on_dtmf) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public void playAndStartRecording(String file) throws SessionEndedException, FatalException, NonFatalException;

    public void pushEvent(Event event) throws FatalException, NonFatalException;

    public RecResult recognizeFile(String rawFile, String grammar) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public void resetAudioChannel() throws SessionEndedException, FatalException, NonFatalException;

    public void resetAudioChannel(String device_name) throws SessionEndedException, FatalException, NonFatalException;

    public void setBargeIn(boolean on) throws SessionEndedException, FatalException, NonFatalException;

    public void setExceptionMode(int mode);

    public void setFloatParameter(String name, float value) throws SessionEndedException, FatalException, NonFatalException;

    public void setIntParameter(String name, int value) throws SessionEndedException, FatalException, NonFatalException;

    public void setParameters(KVSet params) throws SessionEndedException, FatalException, NonFatalException;

    public CoreStatus[] setParameters(String[] names, ParamVal[] vals) throws SessionEndedException, FatalException, NonFatalException;

    public void setStringParameter(String name, String value) throws SessionEndedException, FatalException, NonFatalException;

    public void setTimeout(int time) throws SessionEndedException, FatalException, NonFatalException;

    public boolean statusIsFatalError(String status);

    public RecordResult stopRecording() throws SessionEndedException, FatalException, NonFatalException;
}
