/*
 * Returns a fixed literal, so the reported version never changes at runtime.
 */
package nuance.core.util;

public class NuanceVersion {

    public static final String getVersion() {
        return "v8.5.0";
    }
}
