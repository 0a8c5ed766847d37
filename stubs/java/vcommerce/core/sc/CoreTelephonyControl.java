/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the telephony control of a speech channel,
 * with the public methods of its implementation in nuance.core.sc.NuanceSpeechChannel.
 */
package vcommerce.core.sc;

import vcommerce.core.util.AbortException;
import vcommerce.core.util.CallInfo;
import vcommerce.core.util.CallStatus;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

public interface CoreTelephonyControl {
    public void answerCall() throws SessionEndedException, FatalException, NonFatalException;

    public CallStatus conferenceCall(String number) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public boolean getDropCallWhenSpeakerHangup() throws SessionEndedException, FatalException, NonFatalException;

    public EventListenerList getListeners();

    public void hangup() throws FatalException, NonFatalException;

    public void hangupFirstParty() throws FatalException, NonFatalException, SessionEndedException;

    public void hangupThirdParty() throws FatalException, NonFatalException, SessionEndedException;

    public CallStatus placeCall(String number) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public void setDropCallWhenSpeakerHangup(boolean on) throws SessionEndedException, FatalException, NonFatalException;

    public CallStatus transferCall(String number) throws SessionEndedException, FatalException, NonFatalException, AbortException;

    public CallInfo waitForCall() throws FatalException, NonFatalException, AbortException;
}
