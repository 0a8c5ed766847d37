/*
 * Holds the status and native wrapper handle produced when a watchable's native wrapper is
 * created. The int constructor maps a raw status code, and the other takes a status directly.
 */
package nuance.core.watcher;

import nuance.core.util.NuanceStatus;

import vcommerce.core.util.Debug;

class WatchableWrapperReturn
{

  public WatchableWrapperReturn( int ns_id, long native_watchable_wrapper)
    { 
	String methodName = "WatchableWrapperReturn constructor";

	try {
	    m_status = NuanceStatus.getStatus( ns_id );
  	} catch( Exception e ) {
	    Debug.exception( methodName, e );
  	    // Any failed lookup is logged and replaced by NUANCE_ERROR, so m_status is never left
  	    // null.
  	    m_status = NuanceStatus.NUANCE_ERROR;
  	}

	m_native_watchable_wrapper = native_watchable_wrapper;
    }

  public WatchableWrapperReturn( NuanceStatus status, long native_watchable_wrapper )
    {
	m_status = status;
	m_native_watchable_wrapper =  native_watchable_wrapper;
    }

  public long getNativeWatchableWrapper()
    {
	return m_native_watchable_wrapper;
    }
  
  public NuanceStatus getStatus() { return m_status; }

  private NuanceStatus m_status;
  private long  m_native_watchable_wrapper;

}
