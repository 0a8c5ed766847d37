/*
 * Stand-in for the process watcher (native library "watcher-jni"), a server that these machines
 * lack. stubs/native/watcher-jni.c hands WatchableImpl's native methods here. It keeps the one
 * registered watchable: its name and arguments, its parameters, its vpid (the process id), whether
 * it is ready, and prints each alarm to standard error. get and set play the watcher's own part
 * for a caller: a request for a registered parameter goes to WatchableImpl.fireEvent, where the
 * watchable's listeners answer.
 */
package stubs.watcher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import nuance.core.util.NuanceStatus;
import nuance.core.watcher.WatcherEventImpl;
import nuance.core.watcher.WatcherParameter;

public final class Watcher {
    private static Object s_watchable = null;
    private static long s_handle = 0;
    private static long s_last_handle = 0;
    private static String s_name;
    private static String[] s_args;
    private static final Map<String, WatcherParameter> s_params = new LinkedHashMap<String, WatcherParameter>();
    private static boolean s_ready;

    private Watcher() {
    }

    /** Registers the watchable; gives WatchableWrapperReturn(status, handle). */
    static synchronized Object newWatchableWrapper(Object watchable, String name, String[] args, String[] names)
        throws Exception {
        int status = NuanceStatus.NUANCE_WATCHER_BUSY.toInt();
        if (s_watchable == null) {
            s_watchable = watchable;
            s_handle = ++s_last_handle;
            s_name = name;
            s_args = args;
            s_params.clear();
            s_ready = false;
            status = NuanceStatus.NUANCE_OK.toInt();
        }
        Constructor<?> ret = Class.forName("nuance.core.watcher.WatchableWrapperReturn").getConstructor(int.class, long.class);
        ret.setAccessible(true);
        return ret.newInstance(status, status == 0 ? s_handle : 0L);
    }

    static synchronized void deleteWatchableWrapper(long handle) {
        if (handle != 0 && handle == s_handle) {
            s_watchable = null;
            s_handle = 0;
        }
    }

    static synchronized boolean addParam(WatcherParameter param, long handle, String name, boolean indexed) {
        if (handle == 0 || handle != s_handle) return false;
        s_params.put(name, param);
        return true;
    }

    static synchronized void sendAlarm(long handle, int severity, String category, String message) {
        if (handle == s_handle) System.err.println("ALARM " + s_name + " severity " + severity + " " + category + ": " + message);
    }

    static int getVpid(long handle) {
        return (int) ProcessHandle.current().pid();
    }

    static synchronized void ready(long handle) {
        if (handle == s_handle) s_ready = true;
    }

    public static synchronized boolean isReady() {
        return s_watchable != null && s_ready;
    }

    /** The name and the arguments of the registered watchable, or null. */
    public static synchronized String registered() {
        return s_watchable == null ? null : s_name + " " + Arrays.toString(s_args);
    }

    /** Asks the watchable for a parameter's value; IllegalStateException with the status where it fails. */
    public static String get(String param, int index) throws Exception {
        WatcherEventImpl event = request(WatcherEventImpl.GET, param, index, null);
        return event.getValue();
    }

    /** Sets a parameter of the watchable. */
    public static void set(String param, int index, String value) throws Exception {
        request(WatcherEventImpl.SET, param, index, value);
    }

    private static WatcherEventImpl request(int request, String param, int index, String value) throws Exception {
        Object watchable;
        WatcherParameter registered;
        synchronized (Watcher.class) {
            watchable = s_watchable;
            registered = s_params.get(param);
        }
        NuanceStatus status = NuanceStatus.NUANCE_UNKNOWN_PARAMETER;
        WatcherEventImpl event = new WatcherEventImpl(request, registered, index, value);
        if (watchable == null) {
            status = NuanceStatus.NUANCE_NOT_WATCHABLE;
        } else if (registered != null) {
            Method fire = watchable.getClass().getDeclaredMethod("fireEvent", WatcherEventImpl.class);
            fire.setAccessible(true);
            status = NuanceStatus.getStatus((Integer) fire.invoke(watchable, event));
        }
        if (status != NuanceStatus.NUANCE_OK) throw new IllegalStateException(status.message() + " for " + param);
        return event;
    }
}
