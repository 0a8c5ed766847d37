/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the outcome of a
 * call: 0 connected, 1 not answered, 2 busy, 3 bad number.
 */
package vcommerce.core.util;

public class CallStatus {
    private final int m_status;

    public CallStatus(int status) {
        m_status = status;
    }

    public int toInt() {
        return m_status;
    }
}
