package nuance.core.watcher;

/**
 *  WatcherParameter names a parameter that a watchable offers to the
 *  watcher: its name, its data type and whether it is indexed.
 *
 **/

public class WatcherParameter
{

  public WatcherParameter( String param, DataType data_type, boolean is_indexed )
  {
    m_param = param;
    m_data_type = data_type;
    m_is_indexed = is_indexed;
  }

  public DataType getDataType() { return m_data_type; }

  public boolean getIsIndexed() { return m_is_indexed; }

  public String getParam() { return m_param; }

  private String m_param;
  private DataType m_data_type;
  private boolean m_is_indexed;

} // End of WatcherParameter.
