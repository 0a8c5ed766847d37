/*
 * Holds a playback outcome as a KVSet: a reason, typically one of the three constants, and
 * optionally the tones that interrupted it, under the "reason" and "detectedTones" keys that
 * NuanceStreamer also uses for a stopped playback.
 */
package nuance.core.sc;

import vcommerce.core.util.KVSet;

class PlayResult extends KVSet {
    protected final String REASON = "reason";
    public static final String COMPLETED = "COMPLETED";
    public static final String BARGE_IN = "BARGE_IN";
    public static final String DTMF_DETECTED = "INTERRUPTED_BY_DTMF";
    protected final String DETECTED_TONES = "detectedTones";
    
    /**
     * Leaves both keys unset, so the getters see absent entries.
     */
    public PlayResult() {
    }
    
    public PlayResult(String reason) {
        setString(REASON, reason);
    }
    
    public PlayResult(String reason, String detectedTones) {
        setString(REASON, reason);
        setString(DETECTED_TONES, detectedTones);
    }
    
    public String getDetectedTones() {
        return getString(DETECTED_TONES);
    }
    
    public String getReason() {
        return getString(REASON);
    }
}
