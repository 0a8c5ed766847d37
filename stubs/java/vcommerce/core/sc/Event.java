/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): an event of a
 * speech channel; it hands itself to the handler of its own class.
 */
package vcommerce.core.sc;

public abstract class Event {
    abstract void deliverTo(SpeechChannelListener listener);

    public String toString() {
        return getClass().getSimpleName();
    }
}
