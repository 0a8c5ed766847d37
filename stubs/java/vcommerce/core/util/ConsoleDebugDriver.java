/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a debug driver
 * that writes to the console the messages at or below its level (1 errors, 2 warnings,
 * 6 information).
 */
package vcommerce.core.util;

public class ConsoleDebugDriver {
    private final int m_level;

    public ConsoleDebugDriver(int level) {
        m_level = level;
    }

    void print(int level, String label, String sessionId, String method, String message) {
        if (level > m_level) return;
        System.err.println(label + (sessionId.isEmpty() ? "" : " [" + sessionId + "]") + " " + method + ": " + message);
    }
}
