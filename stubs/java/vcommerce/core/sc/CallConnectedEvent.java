/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): a call is connected.
 */
package vcommerce.core.sc;

public class CallConnectedEvent extends TelephonyEvent {
    public CallConnectedEvent() {
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleCallConnected(this);
    }
}
