/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): an event of the
 * application's own, a site and a set.
 */
package vcommerce.core.sc;

import vcommerce.core.util.KVSet;

public class CustomEvent extends SpeechChannelEvent {
    private final String m_site;
    private final KVSet m_kv;

    public CustomEvent(String site, KVSet kv) {
        m_site = site;
        m_kv = kv;
    }

    public String getSite() {
        return m_site;
    }

    public KVSet getKV() {
        return m_kv;
    }

    void deliverTo(SpeechChannelListener listener) {
        listener.handleCustom(this);
    }
}
