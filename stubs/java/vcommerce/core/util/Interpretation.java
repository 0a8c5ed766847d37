/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): an interpretation,
 * slot names to values.
 */
package vcommerce.core.util;

public class Interpretation extends KVSet {
    public Interpretation(KVSet slots) {
        copy(slots);
    }
}
