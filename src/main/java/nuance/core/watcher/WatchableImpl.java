package nuance.core.watcher;

import nuance.core.util.Environment;
import nuance.core.util.NuanceStatus;

import vcommerce.core.util.Debug;
import vcommerce.core.util.FatalException;

/**
 *  WATCHABLEIMPL -- implementation class for Watchable. It is a wrapper
 *  around a native WatchableWrapper and a WatcherListenerList.
 *
 *  Call terminate to release the native wrapper and the listener list.
 **/

class WatchableImpl
  implements Watchable
{

  /**
   *  CONSTRUCTOR -- creates a Watchable object. The actual creation
   *  happens in the native part of this JNI class.
   **/

  protected WatchableImpl(WatcherListener listener, String wwatch_name,
			  Class watchable_class,
			  String extra_args[],
			  String extra_names[]) throws FatalException
  {
    final String methodName = "WatchableImpl constructor";

    Debug.information(methodName, "entered WatchableImpl constructor");

    // The listener becomes the primary entry of the list; secondary listeners are added later.
    if (listener == null) {
	throw new FatalException
	    ("WatchableImpl constructor: FatalException -- passed null WatcherListener.");
    }

    Debug.information(methodName, "creating WatcherListenerList");

    // 1. Create a WatcherListenerList and put the
    // standard listener there.
    m_watcher_listener_list =
	new WatcherListenerList(listener);

    // Native layout: args = {"java", class name, extra_args...}, names = {wwatch_name,
    // extra_names...}. Example: extra_args {"-x"} with class a.B gives {"java", "a.B", "-x"}. Both
    // arrays must be non-null.
    String jni_extra_args[] = new String[extra_args.length + 2];
    String jni_extra_names[] = new String[extra_names.length + 1];

    // 2. Create the extra arguments of watchable
    jni_extra_args[0] = "java";
    jni_extra_args[1] = watchable_class.getName();
    jni_extra_names[0] = wwatch_name;

    for (int i=0; i < extra_args.length; ++i)
      {
	jni_extra_args[i+2] = extra_args[i];
      }

    for (int i=0; i < extra_names.length; ++i)
      {
	jni_extra_names[i+1] = extra_names[i];
      }

    Debug.information(methodName, "creating native WatchableWrapper");

    // 3. Create the native wrapper object.

    WatchableWrapperReturn return_object = 
      new WatchableWrapperReturn (NuanceStatus.NUANCE_ERROR, 0);

    try
    {
	// Passing this lets the native side call back into fireEvent.
	return_object = _jni_newWatchableWrapper(this, wwatch_name,
						 jni_extra_args, 
						 jni_extra_names);
    }
    catch( Exception e )
    {
	throw new FatalException
	    ("WatchableImpl constructor: FatalException -- failed to create native WatchableWrapper because "
	     + e );
    }
    NuanceStatus status = return_object.getStatus();
    if( NuanceStatus.NUANCE_OK != status )
    {
	
      throw new FatalException
	( "WatchableImpl constructor: FatalException -- couldn't create native WatchableWrapper because "
	  + status.message() );
    }

    // A zero handle is rejected even with an OK status, because zero is the "no wrapper" marker
    // tested throughout this class.
    m_native_watchable_wrapper = return_object.getNativeWatchableWrapper();
    if (m_native_watchable_wrapper == 0)
	{
	    throw new FatalException
		("WatchableImpl constructor: FatalException -- null native WatchableWrapper.");
	}
    
  } // end of WatchableImpl constructor

  /**
   *  ADDPARAM -- Adds a parameter to this watchable through the
   *  native wrapper. See Watchable.
   **/
  
  public synchronized boolean addParam( WatcherParameter new_param )
  {
    final String methodName = "WatchableImpl::addParam";
    
    boolean result = false;

    // After terminate the handle is zero, so this returns false instead of calling native code.
    if( m_native_watchable_wrapper != 0 )
    {
	String param = new_param.getParam();

	if( param == null ) 
        {
	    Debug.warning( methodName, "param with \'null\' value, cannot add");
	    return false;
      	}

	// grab all info we need, call the right native method
	if( new_param.getDataType() == DataType.TYPE_INT )
        { 
	    result = _jni_AddIntParam( new_param,
				       m_native_watchable_wrapper,
				       new_param.getParam(),
				       new_param.getIsIndexed()
				       );
	}
	else if ( new_param.getDataType() == DataType.TYPE_STRING )
        {
	    result = _jni_AddStringParam( new_param,
					  m_native_watchable_wrapper,
					  new_param.getParam(),
					  new_param.getIsIndexed()
					  );
	}
	else 
	{
	    Debug.warning( methodName, 
			   "unknown data type: " + 
			   new_param.getDataType().getDataType() );
	    return false;
	} 
    }
    else
    {
	Debug.warning( methodName, "native watchable wrapper not present");
	return false;
    }

    return result;

  } // End of addParam


  /**
   *  ADDSECONDARYWATCHERLISTENER -- adds a listener to the secondary
   *  listener list.
   **/

  public void addSecondaryWatcherListener(WatcherListener new_listener)
  {
    m_watcher_listener_list.addSecondary( new_listener );
  }

  /**
   *  CLEARSECONDARYWATCHERLISTENERLIST -- empties the secondary
   *  listener list.
   **/

  public void clearSecondaryWatcherListenerList()
  {
    m_watcher_listener_list.clearSecondary();
  }

  /**
   *  FINALIZE -- cleans up the native WatchableWrapper.
   **/

  protected void finalize()
  {
    // Runs on collection even after terminate, in which case it receives 0.
    _jni_cleanupWatchableWrapper( m_native_watchable_wrapper );
  }
  

  /**
   *  FIREEVENT -- passes the event to the WatcherListenerList and
   *  returns the result as an int. Invoked from native code.
   **/

  private int fireEvent( WatcherEventImpl event )
  {
    final String methodName = "WatchableImpl.fireEvent";

    Debug.information( methodName, 
		       "giving event " + event + 
		       " to WatcherListenerList." );


    return m_watcher_listener_list.fireEvent( event ).toInt();
  }

  
  /**
   *  GETNUMBEROFSECONDARYWATCHERLISTENERS -- returns the number of secondary
   *  watchable listeners.
   **/

  public int getNumberOfSecondaryWatcherListeners()
  {
    return m_watcher_listener_list.getSizeSecondary();
  }

  
  /**
   *  GETVPID -- Gets the vpid of the process associated with the
   *  watchable, or -1 if there is no native wrapper.
   **/

  public synchronized int getVpid()
  {
    if( m_native_watchable_wrapper != 0 )
    {
	return _jni_GetVpid( m_native_watchable_wrapper );
    }
    else
    {
	// -1 is returned after terminate or when no wrapper exists.
	return -1;
    }
  }


  
  /**
   *  READY -- tells the native Watchable that it is ready.
   **/
  
  public synchronized void ready()
  {
    if( m_native_watchable_wrapper != 0 )
    {
	_jni_Ready( m_native_watchable_wrapper );
    }
  }

  /**
   *  REMOVESECONDARYWATCHERLISTENER -- removes the listener from the
   *  secondary listener list associated with this watchable.
   **/

  public void removeSecondaryWatcherListener(WatcherListener new_listener)
  {
    m_watcher_listener_list.removeSecondary( new_listener );
  }

  
  /**
   *  SENDCLAPIALARM -- Sends an alarm with the specified severity,
   *  category and message through the native wrapper.
   **/

  public synchronized void sendCLAPIAlarm(CLAPISeverity severity,
					  String category,
					  String message)
  {
    // After terminate the alarm is dropped without notice.
    if( m_native_watchable_wrapper != 0 )
    {
	_jni_SendCLAPIAlarm( m_native_watchable_wrapper, 
			     severity.getSeverity(),
			     category,
			     message
			     );
    }
  }


  /**
   *  TERMINATE -- deletes the native wrapper and releases the
   *  listener list.
   **/
  
  protected synchronized void terminate()
    {
      final String methodName = "WatchableImpl.terminate";

      Debug.information( methodName, "terminator entered." );

      // Zeroing the handle makes addParam, getVpid, ready and sendCLAPIAlarm skip native calls
      // afterwards.
      if( m_native_watchable_wrapper != 0 )
      {
	  Debug.information( methodName, 
			     "about to delete native WatchableWrapper." );
	  _jni_deleteWatchableWrapper( m_native_watchable_wrapper );
	  m_native_watchable_wrapper = 0;
      }
      
      // Clear the secondary watcher listener list
      m_watcher_listener_list.clearSecondary();
      // Secondary-listener methods and fireEvent rely on this list, so they must not be used after
      // terminate.
      m_watcher_listener_list = null;

      Debug.information( methodName, "leaving terminator." );
    } // end of terminate

  
  //-- PRIVATE NATIVE METHODS --//
  private native WatchableWrapperReturn _jni_newWatchableWrapper
      ( WatchableImpl watchable,
	String        my_name,
	String[]      additional_args, 
	String[]      param_names );

  private native void _jni_cleanupWatchableWrapper( long native_watchable_impl );

  private native void _jni_deleteWatchableWrapper( long native_watchable_impl );

  private native boolean _jni_AddIntParam( WatcherParameter new_param,
					   long native_watchable_impl, 
					   String param_name,
					   boolean     is_indexed );

  private native boolean _jni_AddStringParam( WatcherParameter new_param,
					      long native_watchable_impl, 
					      String param_name,
					      boolean     is_indexed );

  private native void _jni_SendCLAPIAlarm( long native_watchable_impl, 
					   int severity,
					   String category,
					   String message );

  private native int _jni_GetVpid( long native_watchable_impl );

  private native void _jni_Ready( long native_watchable_impl );

  //-- CLASS VARIABLES -- //

  static 
  {
      final String methodName = "WatchableImpl static initializer";

      Debug.information( methodName, 
			 "loading native watcher-jni" );

      // A load failure is logged, not rethrown, so the class still loads. The first native call
      // then raises UnsatisfiedLinkError.
      try {
	  Environment.loadLibrary("watcher-jni");
      } catch (Throwable e) {

        Debug.exception(methodName, e);
  
      }
  }


  //- INSTANCE VARIBLES -- //
  
  /**
   *  The listener list holding the primary and secondary listeners.
   **/
  private WatcherListenerList m_watcher_listener_list;

  /**
   *  NATIVE_WATCHABLE -- the address of the native watchable which 
   *  corresponds to this java object.
   **/
  private long m_native_watchable_wrapper = 0; //zero is default value..
  
} // End of WatchableImpl.
