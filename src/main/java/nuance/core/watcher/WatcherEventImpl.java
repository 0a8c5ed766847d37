package nuance.core.watcher;

/**
 *  WatcherEventImpl is one request of the watcher: get or set the
 *  value of a registered parameter, at an index for an indexed one.
 *  Values travel as text; a listener answers a get with setValue.
 *
 **/

public class WatcherEventImpl
{

  public static final int GET = 0;
  public static final int SET = 1;

  public WatcherEventImpl( int request, WatcherParameter param, int index, String value )
  {
    m_request = request;
    m_param = param;
    m_index = index;
    m_value = value;
  }

  public int getIndex() { return m_index; }

  public WatcherParameter getParameter() { return m_param; }

  public int getRequest() { return m_request; }

  public synchronized String getValue() { return m_value; }

  public synchronized void setValue( String value ) { m_value = value; }

  public String toString()
  {
    return (m_request == SET ? "set " : "get ") + m_param.getParam()
      + (m_param.getIsIndexed() ? "[" + m_index + "]" : "")
      + (m_request == SET ? " = " + m_value : "");
  }

  private int m_request;
  private WatcherParameter m_param;
  private int m_index;
  private String m_value;

} // End of WatcherEventImpl.
