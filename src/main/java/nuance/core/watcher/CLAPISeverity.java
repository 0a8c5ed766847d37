package nuance.core.watcher;

/**
 * The class which provides only the severity types.
 */
public class CLAPISeverity 
{
    /**
     * integer value for fatal severity type
     */
    final static int CLAPI_FATAL = 0x0001;

    /**
     * integer value for error severity type
     */
    final static int CLAPI_ERROR = 0x0002;

    /**
     * integer value for warning severity type
     */
    final static int CLAPI_WARNING = 0x0004;

    /**
     * integer value for user error severity type
     */
    final static int CLAPI_USER_ERROR = 0x0008;

    /**
     * integer value for user warning severity type
     */
    final static int CLAPI_USER_WARNING = 0x0010;

    /**
     * integer value for status severity type
     */
    final static int CLAPI_STATUS = 0x0020;
    
    /**
     * integer value for information severity type
     */
    final static int CLAPI_INFO = 0x0080;

    /**
     * integer value for detailed information severity type
     */
    final static int CLAPI_DETAILED_INFO = 0x0200;

    /**
     * integer value for very detailed information severity type
     */
    final static int CLAPI_VERY_DETAILED_INFO = 0x0800;

    /** 
     * CLAPI MODULE SEVERITY FATAL object
     */
    public static final CLAPISeverity FATAL = new CLAPISeverity( CLAPI_FATAL );
    /** 
     * CLAPI MODULE SEVERITY ERROR object
     */
    public static final CLAPISeverity ERROR = new CLAPISeverity( CLAPI_ERROR );
    /** 
     * CLAPI MODULE SEVERITY WARNING object
     */
    public static final CLAPISeverity WARNING = new CLAPISeverity( CLAPI_WARNING );

    /** 
     * CLAPI MODULE SEVERITY USER ERROR object
     */
    public static final CLAPISeverity USER_ERROR = new CLAPISeverity( CLAPI_USER_ERROR );

    /** 
     * CLAPI MODULE SEVERITY USER WARNING object
     */
    public static final CLAPISeverity USER_WARNING = new CLAPISeverity( CLAPI_USER_WARNING );
    
    /** 
     * CLAPI MODULE SEVERITY STATUS object
     */
    public static final CLAPISeverity STATUS = new CLAPISeverity( CLAPI_STATUS );
    
    /** 
     * CLAPI MODULE SEVERITY INFO object
     */
    public static final CLAPISeverity INFO = new CLAPISeverity( CLAPI_INFO );
    
    /** 
     * CLAPI MODULE SEVERITY DETAILED INFO object
     */
    public static final CLAPISeverity DETAILED_INFO = new CLAPISeverity( CLAPI_DETAILED_INFO );
    
    /** 
     * CLAPI MODULE SEVERITY VERY DETAILED INFO object
     */
    public static final CLAPISeverity VERY_DETAILED_INFO = new CLAPISeverity( CLAPI_VERY_DETAILED_INFO );
    
    

    /**
     * integer field for severity
     */
    private int severity;

    /**
     * The private constructor. Should be called only here. This is enforced 
     * since the constructor is only called by initializing the static 
     * members above.
     * @param severityLevel the severity integer value
     */
    private CLAPISeverity( int severityLevel )
    {
	// The nine constants above are the only instances, so == between them matches comparing their
	// levels.
	severity = severityLevel;
    }

    /**
     * The raw bit value passed to the native alarm call. Each level is a distinct power of two.
     */
    public int getSeverity() { return severity; }

};
