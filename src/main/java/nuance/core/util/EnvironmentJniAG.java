/*
 * Looks up an environment variable in native code by writing the arguments as a KVSet byte stream
 * and decoding the native reply the same way. getEnv loads the speechchannel library, rejects a
 * null name, writes {name} through JNIUtils, calls the native method and hands the reply to
 * handleJNI. handleJNI turns a null reply into a shared empty KVSet and a reply with a "status"
 * key into an exception, so only a status-free reply reaches the read of "val".
 */
package nuance.core.util;

import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

/**
 * Encapsulates the JNI interface to a
 * part of the C Nuance Core Utilities
 * library exposing environment handling
 * capabilities.
 */
 
class EnvironmentJniAG {
	private static void checkArgument(String meth,String arg,boolean cond) throws NonFatalException {
		if(!cond) throw new NonFatalException(meth,CoreStatus.VALUE_NOT_ALLOWABLE,"invalid argument: " + arg);
	}

	private static String funcAndArgs(String meth,KVSet args) {
		return meth + "(" + args.toCompactString() + ")";
	}

	/* 
	 * INTERFACE
	 */
	
	public static String getEnv(String name) throws NonFatalException,FatalException,SessionEndedException {
		String meth = "Environment.getEnv";

		// Must run before the native call so its symbol can be resolved; after the first load this
		// is a no-op.
		Environment.loadLibrary("speechchannel");
	
		/* check vals */

		checkArgument(meth,"name",null != name);

		/* interface */

		KVSet args = new KVSet(),result = null;
		args.setString("name",name);
		byte [] write = null;
		
		try {
			write = JNIUtils.writeKVSet(args);
		} catch(Exception e) {
			throw new NonFatalException(meth,CoreStatus.CANNOT_WRITE_STREAM,
												 e.getMessage());
		}

		// Errors reading "val" that surface as IllegalArgumentException are reported as
		// INVALID_KVSET along with the whole reply.
		result = handleJNI(_jni_getEnv(write),meth,args);
		try {
			return result.getString("val");
		} catch(IllegalArgumentException iae) {
			throw new NonFatalException(meth,CoreStatus.INVALID_KVSET,"got " + iae.getMessage() + " scanning result: " + result.toString());
		}
	}

	/*
	 * IMPLEMENTATION
	 */
	 
	private static KVSet m_empty_kv = new KVSet();
	
	/**
	 * Always throws: a closed telephony channel ends the session, any other status becomes a
	 * NonFatalException carrying that status, which Environment.getVar checks for
	 * ENVIRONMENT_VARIABLE_NOT_SET.
	 */
	private static void handleExceptionByStatus(NuanceStatus status,String meth) throws SessionEndedException, NonFatalException, FatalException {
		if(status == NuanceStatus.NUANCE_TELEPHONY_CHANNEL_CLOSED) {
			throw new SessionEndedException(meth,status.toStatus(),"telephony channel closed");
		} else {
			throw new NonFatalException(meth,status.toStatus());
		}
	}

	/**
	 * Used when there are no arguments to show; the empty set makes error text read like "meth()".
	 */
	private static KVSet handleJNI(byte [] kvs,String meth) throws SessionEndedException,NonFatalException,FatalException {
		return handleJNI(kvs,meth,m_empty_kv);
	}

	/**
	 * Any "status" key in the reply counts as failure regardless of its value, so a successful
	 * reply must carry none.
	 */
	private static KVSet handleJNI(byte [] kvs,String meth,KVSet args) throws SessionEndedException,NonFatalException,FatalException {
		if(null == kvs) {
			return m_empty_kv;
		} else {
			KVSet result = new KVSet();
			try {
				JNIUtils.readKVSet(result,kvs);
			} catch(Exception e) {
				throw new NonFatalException(funcAndArgs(meth,args),CoreStatus.CANNOT_READ_STREAM,e.getMessage());
			}
			if(result.keyExists("status")) {
				NuanceStatus status = NuanceStatus.getStatus(result.getInt("status"));
				handleExceptionByStatus(status,funcAndArgs(meth,args));
			}
			return result;
		}
	}

	private static native byte [] _jni_getEnv(byte [] write);
}
