/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): one hypothesis of a
 * recognition result, {text, probability, confidence, interps}.
 */
package vcommerce.core.util;

import java.util.Vector;

public class SingleResult extends KVSet {
    public String getRecognizedString() {
        return keyExists("text") ? getString("text") : null;
    }

    public void setResult(String text, int probability, int confidence, Interpretation[] interps) {
        Vector v = new Vector();
        for (Interpretation i : interps) v.addElement(i);
        setString("text", text);
        setInt("probability", probability);
        setInt("confidence", confidence);
        setVector("interps", v);
    }
}
