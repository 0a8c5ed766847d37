package nuance.core.watcher;

import nuance.core.util.NuanceStatus;

/**
 *  WatcherListener is the interface of an object that answers the
 *  watcher's requests to a watchable: getting or setting one of the
 *  parameters registered with Watchable.addParam.
 *
 **/

public interface WatcherListener
{

  /**
   *  WATCHEREVENTFIRED -- handles one request. A get is answered by
   *  setting the value of the event. Returns NUANCE_OK when handled.
   **/

  public NuanceStatus watcherEventFired( WatcherEventImpl event );

} // End of WatcherListener.
