package nuance.core.watcher;

import java.util.Vector;

import nuance.core.util.NuanceStatus;

/**
 *  WatcherListenerList holds the primary listener of a watchable and
 *  its secondary listeners, and hands each event to all of them.
 *
 **/

class WatcherListenerList
{

  public WatcherListenerList( WatcherListener primary )
  {
    m_primary = primary;
  }

  public void addSecondary( WatcherListener listener )
  {
    m_secondary.addElement( listener );
  }

  public void clearSecondary()
  {
    m_secondary.removeAllElements();
  }

  /**
   *  FIREEVENT -- gives the event to the primary listener, then to
   *  each secondary listener in the order they were added. Returns
   *  the first status other than NUANCE_OK, or NUANCE_OK.
   **/

  public NuanceStatus fireEvent( WatcherEventImpl event )
  {
    NuanceStatus result = m_primary.watcherEventFired( event );
    Object[] secondary = m_secondary.toArray();
    for (int i = 0; i < secondary.length; ++i)
      {
	NuanceStatus status = ((WatcherListener) secondary[i]).watcherEventFired( event );
	if (result == NuanceStatus.NUANCE_OK)
	  result = status;
      }
    return result;
  }

  public int getSizeSecondary()
  {
    return m_secondary.size();
  }

  public void removeSecondary( WatcherListener listener )
  {
    m_secondary.removeElement( listener );
  }

  private WatcherListener m_primary;
  private Vector m_secondary = new Vector();

} // End of WatcherListenerList.
