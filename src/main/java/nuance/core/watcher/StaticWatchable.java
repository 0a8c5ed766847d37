package nuance.core.watcher;

import vcommerce.core.util.Debug;
import vcommerce.core.util.FatalException;
import vcommerce.core.util.NonFatalException;

/**
 *  StaticWatchable is a class whose only purpose is to create the static 
 *  initWatchable method.
 *
 **/

public class StaticWatchable
{

    private StaticWatchable() { }

    /**
     * Creates the process-wide watchable object. Takes a parameter of
     * WatcherListener interface type that processes events, a String which
     * specifies the name of the watchable, a Class object whose name is
     * passed to the native watchable, and String[] arrays which supply
     * additional arguments and names to the watchable.
     * @param listener - watcher listener this watchable object is attached to
     * @param name - name of this Watchable
     * @param watchableClass - the Class representing the watched client 
     * namespace.
     * @param extraArgs - a variable string argument list
     * @param extraNames - a variable string argument list, optional arg names
     */
    public static final synchronized Watchable initWatchable
	( WatcherListener listener, String name, Class watchableClass, 
	  String[] extraArgs, String[] extraNames )
	 throws NonFatalException, FatalException
    {
	final String methodName = "StaticWatchable.initWatchable";
	
	Debug.information( methodName, "entered initWatchable" );

	// One watchable per process. A second call fails until terminateWatchable has cleared the
	// field.
	if( m_static_watchable_impl != null ) 
        {
	    throw new NonFatalException
		( "StaticWatchable.initWatchable: process is already Watchable");
	}

	Debug.information( methodName, "about to create new WatchableImpl" );
	
	try
	{
	    // If construction throws, the field stays null, so a later call can try again.
	    m_static_watchable_impl = new WatchableImpl
		( listener, name, watchableClass, extraArgs, extraNames );
	}
	catch( Exception e )
	{
	    // Checked exceptions from the constructor, FatalException included, are rewrapped. Errors
	    // such as UnsatisfiedLinkError pass through.
	    throw new FatalException
		( "StaticWatchable.initWatchable: failed to create WatchableImpl because "
		  + e );
	}

	Debug.information( methodName, "successfully created WatchableImpl" );

	return m_static_watchable_impl;
    }


    /**
     * Terminates a watchable previously initialized with the
     * initWatchable method.
     */
    public static final void terminateWatchable()
    {
	// This method is not synchronized, unlike initWatchable. Clearing the field allows a fresh
	// initWatchable afterwards.
	if( m_static_watchable_impl != null )
        {
	    m_static_watchable_impl.terminate();
	    m_static_watchable_impl = null;
	}
    }


    private static WatchableImpl m_static_watchable_impl = null;


    /**
     * The service name "vws".
     */
    public static final String W_SERVER_VWS = "vws"; 
}
