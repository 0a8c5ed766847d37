package nuance.core.watcher;

/**
 *  Watchable is a simple interface that expresses the capabilities
 *  that an object must have in order to function as a core Watchable.
 *  A Watchable is obtained from the static
 *  StaticWatchable.initWatchable(...) method.
 *
 **/

public interface Watchable
{

  /**
   *  ADDPARAM -- Adds a parameter to this watchable. Returns true if
   *  successful.
   **/

  public boolean addParam( WatcherParameter new_param );


  /**
   *  ADDSECONDARYWATCHERLISTENER -- Adds a listener to the
   *  secondary listener list associated with this watchable.
   **/

  public void addSecondaryWatcherListener(WatcherListener new_listener);

  /**
   *  CLEARSECONDARYWATCHERLISTENERLIST -- removes all items from the
   *  secondary listener list.
   **/

  public void clearSecondaryWatcherListenerList();

  /**
   *  GETVPID -- returns the vpid (virtual process ID) of the process
   *  represented by this watchable object.
   **/

  public int getVpid();

  /**
   *  READY -- tells the watchable that it is ready.
   **/

  public void ready();

  /**
   *  REMOVESECONDARYWATCHERLISTENER -- removes the listener from the
   *  secondary listener list associated with this watchable.
   **/

  public void removeSecondaryWatcherListener(WatcherListener new_listener);

  /**
   *  SENDCLAPIALARM -- Sends an alarm with the specified severity,
   *  category and message.
   **/

  public void sendCLAPIAlarm(CLAPISeverity severity,
			     String category,
			     String message);

  /**
   *  GETNUMBEROFSECONDARYWATCHERLISTENERS -- Gets the number of listeners
   *  currently on the secondary listener list.
   **/

  public int getNumberOfSecondaryWatcherListeners();

} // End of Watchable.
