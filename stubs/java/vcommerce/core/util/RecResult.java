/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a recognition
 * result, {type, results}, each result a SingleResult set.
 */
package vcommerce.core.util;

import java.util.Vector;

public class RecResult extends KVSet {
    public int getNumResults() {
        return keyExists("results") ? getVector("results").size() : 0;
    }

    /** The i-th result, or null where it is not a set. */
    public SingleResult getSingleResult(int i) {
        Object r = getVector("results").elementAt(i);
        if (!(r instanceof KVSet)) return null;
        SingleResult sr = new SingleResult();
        sr.copy((KVSet) r);
        return sr;
    }

    /** The waveform name is not kept: the layout holds only the type and the results. */
    public void setResult(String waveform, String type, SingleResult[] results) {
        Vector v = new Vector();
        for (SingleResult r : results) v.addElement(r);
        setString("type", type);
        setVector("results", v);
    }

    public void setDTMFInterpretationInfo(int info) {
        setInt("dtmfInterpretationInfo", info);
    }
}
