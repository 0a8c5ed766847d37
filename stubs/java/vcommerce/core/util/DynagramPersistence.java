/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): how long an inserted
 * dynamic grammar lasts: CALL 0, PERMANENT 1.
 */
package vcommerce.core.util;

public class DynagramPersistence {
    public static final DynagramPersistence CALL = new DynagramPersistence(0);
    public static final DynagramPersistence PERMANENT = new DynagramPersistence(1);

    private final int m_value;

    private DynagramPersistence(int value) {
        m_value = value;
    }

    public int toInt() {
        return m_value;
    }
}
