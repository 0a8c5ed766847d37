/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the listeners of
 * a speech channel or of its telephony control; an event goes to each in the order they were
 * added.
 */
package vcommerce.core.sc;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventListenerList {
    private final CopyOnWriteArrayList<SpeechChannelListener> m_listeners =
        new CopyOnWriteArrayList<SpeechChannelListener>();

    public void add(SpeechChannelListener listener) {
        m_listeners.add(listener);
    }

    public void remove(SpeechChannelListener listener) {
        m_listeners.remove(listener);
    }

    public void eventFired(Event event) {
        for (SpeechChannelListener l : m_listeners) event.deliverTo(l);
    }
}
