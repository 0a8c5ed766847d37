/*
 * Drives a native configuration object through the speechchannel library, exchanging every request
 * and reply as a serialized KVSet. The constructor wraps the caller's args, calls native init,
 * copies the returned "info" into the caller's KVSet and keeps the returned handle in m_native.
 * Each setter first checks the object is still open, packs param, val, pkg and pass, calls native
 * with m_native and decodes the reply. A reply with a "status" key becomes an exception. close
 * releases the native side and zeroes m_native, after which every call fails in atEntry.
 */
package nuance.core.util;

import java.util.Vector;

import vcommerce.core.util.CoreStatus;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.KVSet;
import vcommerce.core.util.NonFatalException;
import vcommerce.core.util.SessionEndedException;

/**
 *  NuanceConfigJniAG sets Nuance configuration parameters
 *  through the native speechchannel library.
 *
 **/

class NuanceConfigJniAG
  implements NuanceConfigAG
{
  public NuanceConfigJniAG (NuanceConfig parent, Vector args, KVSet info)
    throws NonFatalException
  {
    // Used as the context string of every exception the constructor throws.
    final String method_name = "NuanceConfigJniAG.NuanceConfigJniAG";
    checkArgument (method_name, "args", (args != null));
    checkArgument (method_name, "info", (info != null));

    // The library has to be loaded before the native init call below can resolve.
    Environment.loadLibrary("speechchannel");

    m_parent = parent;

    // The args vector is sent under the key "args", so native init always receives one serialized
    // KVSet.
    final KVSet argument_kv = new KVSet ();
    byte [] argument_bytes = null;
    argument_kv.setVector ("args", args);
    try {
      argument_bytes = JNIUtils.writeKVSet (argument_kv);
    }
    catch (Exception e) {
	throw new NonFatalException (method_name, 
				     CoreStatus.CANNOT_WRITE_STREAM,
				     e.getMessage());
    }

    // A null reply from native init comes back as the shared empty KVSet, and a reply carrying
    // "status" throws before the handle is read.
    KVSet result = handleInitJNI(_jni_init (argument_bytes), method_name);
    try {
      info.copy (result.getKVSet("info"));
      // The handle arrives as a decimal string. NumberFormatException extends
      // IllegalArgumentException, so a malformed handle is caught below and reported with the
      // whole reply.
      m_native = Long.parseLong (result.getString("handle"));
    }
    catch (IllegalArgumentException e) {
      throw new NonFatalException (method_name,
				   CoreStatus.INVALID_KVSET,
				   "got " + e.getMessage() + 
				   " scanning result: " +
				   result.toString());
    }
  } // end of constructor #1
  
  /**
   * Each native call takes a serialized argument KVSet plus the handle from init, and returns a
   * serialized reply or null.
   */
  private native byte[] _jni_close(byte [] argument, long native_parent);
  private native byte[] _jni_init(byte [] argument);
  private native byte [] _jni_setFloatParameter(byte [] argument, long native_parent);
  private native byte [] _jni_setIntParameter(byte [] argument, long native_parent);
  private native byte [] _jni_setStringParameter(byte [] argument, long native_parent);

 
  /**
   * Throws once m_native is zero, as it is after close. A null parent passed to the constructor
   * makes every later call fail here too.
   */
  private void atEntry (String method_name)
    throws FatalException
  {
    if ((m_parent == null) || (m_native == 0)) {
      throw new FatalException (method_name,
				CoreStatus.NOT_INITIALIZED,
				"NuanceConfig is already closed");
    }
  }
  
  private static void checkArgument (String method_name, String name, boolean expr)
    throws NonFatalException
  {
    final String msg = "invalid argument: " + name;
    if (expr == false) {
	throw new NonFatalException (method_name,
				     CoreStatus.VALUE_NOT_ALLOWABLE,
				     msg);
    }      
  } // end of checkArgument
  
  
  public void close()
    throws NonFatalException, FatalException, SessionEndedException
  {
    final String method_name = "NuanceConfig.close";
    atEntry (method_name);
    // If the reply carries a status, handleJNI throws before m_native is zeroed, so the object
    // still counts as open.
    byte [] result_bytes = _jni_close (null, m_native);
    handleJNI (result_bytes, method_name);
    m_native = 0;
  }

  private String funcAndArgs(String func, KVSet args) 
  {
    // For example, "NuanceConfig.setIntParameter" with its argument KVSet becomes the name
    // followed by the compact KVSet in parentheses.
    return func+"("+args.toCompactString()+")";
  }

  public long getNative ()
  {
    return m_native;
  }

  /**
   * Always throws. A closed telephony channel gives SessionEndedException, and any other status
   * gives NonFatalException.
   */
  private void handleExceptionByStatus(NuanceStatus status, String when)
      throws SessionEndedException, NonFatalException, FatalException
  {
    if (status == NuanceStatus.NUANCE_TELEPHONY_CHANNEL_CLOSED) 
      throw new SessionEndedException(when, status.toStatus(),
                                             "telephony channel closed");
    throw new NonFatalException(when, status.toStatus());
  }

  /**
   * Unlike handleJNI, this maps the status through CoreStatus and always throws NonFatalException,
   * since SessionEndedException is not declared here.
   */
  static private KVSet handleInitJNI(byte[] argument_bytes, 
				     String   method_name) 
    throws NonFatalException
  {
    if (argument_bytes == null) return m_empty_kv;
    KVSet argument_kv = new KVSet();
    try {
      JNIUtils.readKVSet(argument_kv,argument_bytes);
    } catch (Exception e) {
      throw new NonFatalException(method_name, 
				  CoreStatus.CANNOT_READ_STREAM, 
				  e.getMessage());
    }
    if (argument_kv.keyExists("status")) {
      CoreStatus status_code = 
        CoreStatus.fromInt(argument_kv.getInt("status"));
      throw new NonFatalException(method_name, status_code, "init failed");
    }
    return argument_kv;
  } // end of handleInitJNI

  private KVSet handleJNI(byte[] argument_bytes, String when) 
    throws SessionEndedException, NonFatalException, FatalException 
  {
    // Uses the empty KVSet as argument context, so errors show an empty argument list.
    return handleJNI(argument_bytes, when, m_empty_kv);
  }

  private KVSet handleJNI(byte[] argument_bytes, String when, KVSet kv) 
    throws SessionEndedException, NonFatalException, FatalException 
  {
    // Every reply with a "status" key is treated as a failure. Callers in this class ignore the
    // decoded KVSet this returns.
    if (argument_bytes == null) return m_empty_kv;
    KVSet argument_kv = new KVSet();
    try {
      JNIUtils.readKVSet(argument_kv,argument_bytes);
    } catch (Exception e) {
      throw new NonFatalException(funcAndArgs(when,kv), 
				  CoreStatus.CANNOT_READ_STREAM, 
				  e.getMessage());
    }
    if (argument_kv.keyExists("status")) {
      NuanceStatus status_code = 
        NuanceStatus.getStatus(argument_kv.getInt("status"));
      handleExceptionByStatus(status_code, 
			      funcAndArgs(when,kv));
    }
    return argument_kv;
  }
  

   public void setFloatParameter(String param, float val, int pkg, int pass)
    throws NonFatalException, FatalException, SessionEndedException
   {
     final String method_name = "NuanceConfig.setFloatParameter";

     // The open check comes before argument checks, so a closed object reports FatalException even
     // when param is null.
     atEntry (method_name);
     checkArgument (method_name, "param", (param != null));
     final KVSet argument_kv = new KVSet ();
     byte [] argument_bytes = null;
     
     argument_kv.setString  ("param", param);
     argument_kv.setFloat   ("val"  , val  );
     argument_kv.setInt     ("pkg"  , pkg  );
     // pkg and pass are forwarded unchecked for the native side to interpret.
     argument_kv.setInt     ("pass" , pass );

     try {
	 argument_bytes = JNIUtils.writeKVSet (argument_kv);
       }
     catch (Exception e) {
       throw new NonFatalException (method_name,
				    CoreStatus.CANNOT_WRITE_STREAM,
				    e.getMessage());
     }
     byte[] result_bytes = _jni_setFloatParameter (argument_bytes, m_native);
     // The argument KVSet is passed so an error names the full call.
     handleJNI (result_bytes, method_name, argument_kv);
   }


   public void setIntParameter(String param, int val, int pkg, int pass)
    throws NonFatalException, FatalException, SessionEndedException
   {
     final String method_name = "NuanceConfig.setIntParameter";

     atEntry (method_name);
     checkArgument (method_name, "param", (param != null));
     final KVSet argument_kv = new KVSet ();
     byte [] argument_bytes = null;
     
     argument_kv.setString  ("param", param);
     argument_kv.setInt     ("val"  , val  );
     argument_kv.setInt     ("pkg"  , pkg  );
     argument_kv.setInt     ("pass" , pass );

     try {
	 argument_bytes = JNIUtils.writeKVSet (argument_kv);
       }
     catch (Exception e) {
       throw new NonFatalException (method_name,
				    CoreStatus.CANNOT_WRITE_STREAM,
				    e.getMessage());
     }
     byte[] result_bytes = _jni_setIntParameter (argument_bytes, m_native);
     handleJNI (result_bytes, method_name, argument_kv);
   }
  

   public void setStringParameter(String param, String val, int pkg, int pass)
    throws NonFatalException, FatalException, SessionEndedException
   {
     final String method_name = "NuanceConfig.setStringParameter";

     atEntry (method_name);
     checkArgument (method_name, "param", (param != null));
     // Only the string setter needs a null check on val, because the other setters take primitive
     // values.
     checkArgument (method_name, "val",   (val   != null));
     final KVSet argument_kv = new KVSet ();
     byte [] argument_bytes = null;
     
     argument_kv.setString  ("param", param);
     argument_kv.setString  ("val"  , val  );
     argument_kv.setInt     ("pkg"  , pkg  );
     argument_kv.setInt     ("pass" , pass );

     try {
	 argument_bytes = JNIUtils.writeKVSet (argument_kv);
       }
     catch (Exception e) {
       throw new NonFatalException (method_name,
				    CoreStatus.CANNOT_WRITE_STREAM,
				    e.getMessage());
     }
     byte[] result_bytes = _jni_setStringParameter (argument_bytes, m_native);
     handleJNI (result_bytes, method_name, argument_kv);
   }





  /**
   * Shared by all instances and returned whenever native code replies with null.
   */
  private static KVSet         m_empty_kv = new KVSet ();
  /**
   * Zero means not initialized or already closed.
   */
  private long                 m_native   = 0;
  private NuanceConfig         m_parent   = null;

} // end of NuanceConfigJniAG
