/*
 * Stand-in for the speech engine (native library "speechchannel"), a host program that these
 * machines lack. stubs/native/speechchannel.c hands every native method of the project's JniAG
 * classes here, with an op name ("env.", "config." or "sc." and the method name), the JniAG
 * object, the KVSet bytes of the arguments and the handle. The reply is the KVSet bytes of the
 * result, null where there is nothing to return, or a set whose only key is "status", the
 * NuanceStatus code of a failure.
 */
package stubs.speechchannel;

import java.util.concurrent.atomic.AtomicLong;

import nuance.core.util.JNIUtils;
import nuance.core.util.NuanceStatus;

import vcommerce.core.util.KVSet;

public final class Engine {
    private static final AtomicLong s_next_handle = new AtomicLong(0);

    private Engine() {
    }

    static long newHandle() {
        return s_next_handle.incrementAndGet();
    }

    /** A failure of an engine call: the reply is its status alone. */
    static final class Failure extends Exception {
        final NuanceStatus status;

        Failure(NuanceStatus status, String why) {
            super(status + ": " + why);
            this.status = status;
        }
    }

    public static byte[] call(String op, Object self, byte[] in, long handle) throws Exception {
        KVSet args = new KVSet();
        JNIUtils.readKVSet(args, in);
        KVSet reply;
        try {
            reply = dispatch(op, self, args, handle);
        } catch (Failure f) {
            reply = new KVSet();
            reply.setInt("status", f.status.toInt());
        }
        return reply == null ? null : JNIUtils.writeKVSet(reply);
    }

    private static KVSet dispatch(String op, Object self, KVSet args, long handle) throws Failure {
        if (op.equals("env.getEnv")) {
            String val = System.getenv(args.getString("name"));
            if (val == null)
                throw new Failure(NuanceStatus.NUANCE_ENVIRONMENT_VARIABLE_NOT_SET, args.getString("name"));
            KVSet reply = new KVSet();
            reply.setString("val", val);
            return reply;
        }
        if (op.startsWith("config.")) return Config.call(op.substring("config.".length()), args, handle);
        if (op.startsWith("sc.")) return Channel.call(op.substring("sc.".length()), self, args, handle);
        throw new Failure(NuanceStatus.NUANCE_NOT_IMPLEMENTED, op);
    }
}
