/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the debug log.
 * Messages go to the driver given to init (level 2 until then); println always prints to
 * standard output.
 */
package vcommerce.core.util;

public class Debug {
    private static volatile ConsoleDebugDriver s_driver = new ConsoleDebugDriver(2);
    private static volatile String s_session_id = "";

    private Debug() {
    }

    public static void init(ConsoleDebugDriver driver) {
        s_driver = driver;
    }

    public static void setSessionID(String sessionId) {
        s_session_id = sessionId == null ? "" : sessionId;
    }

    public static void println(String line) {
        System.out.println(line);
    }

    public static void exception(String method, Throwable t) {
        s_driver.print(1, "EXCEPTION", s_session_id, method, String.valueOf(t));
    }

    public static void nonfatalError(String method, String message) {
        s_driver.print(1, "ERROR", s_session_id, method, message);
    }

    public static void warning(String method, String message) {
        s_driver.print(2, "WARNING", s_session_id, method, message);
    }

    public static void information(String method, String message) {
        s_driver.print(6, "INFO", s_session_id, method, message);
    }
}
