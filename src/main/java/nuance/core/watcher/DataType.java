package nuance.core.watcher;

/**
 * The class which provides only the parameter data types.
 */
public class DataType 
{

    /**
     * this is an integer data type
     */
    static final int INT = 1;

    /**
     * this is a string data type
     */
    static final int STRING = 2;

    /**
     * types object for INTEGER
     */
    public static final DataType TYPE_INT =  new DataType( INT );
    /**
     * types object for STRING
     */
    public static final DataType TYPE_STRING = new DataType( STRING );

    /**
     * The private constructor. Should be called only here. This is enforced 
     * since the constructor is only called by initializing the static 
     * members above.
     * @param type_val the data type integer value
     */
    private DataType( int type_val )
    {
	// Only TYPE_INT and TYPE_STRING exist, so callers compare by identity, as addParam does.
	m_type = type_val;
    }

    public int getDataType() { return m_type; }

    public String toString() {
      if (m_type == INT) return "INTEGER";
      else if (m_type == STRING) return "STRING";
      else return "UNKNOWN_TYPE";
    }

    private int m_type;

};
