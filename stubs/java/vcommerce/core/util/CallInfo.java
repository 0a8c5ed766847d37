/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the caller's numbers
 * of a call, {ani, dnis}.
 */
package vcommerce.core.util;

public class CallInfo extends KVSet {
    public CallInfo() {
    }

    public CallInfo(String ani, String dnis) {
        setString("ani", ani);
        setString("dnis", dnis);
    }
}
