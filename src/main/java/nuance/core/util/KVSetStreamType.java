package nuance.core.util;

/** Defines constants used in stream format for KVSet objects. */

class KVSetStreamType {
    /**
     * Type flags occupy the top byte; INT_VAL is 0x80000000, which is negative as an int.
     */
    public static final int INT_VAL = 0x80 << 24;
    public static final int FLOAT_VAL = 0x40 << 24;
    public static final int STRING_VAL = 0x01 << 24;
    public static final int KVSET_VAL = 0x10 << 24;
    public static final int BOOL_VAL = 0x04 << 24;
    public static final int OBJECT_VAL = 0x02 << 24;
    public static final int IS_ARRAY = 0x08 << 24;
    /**
     * Keeps only the top byte, e.g. STRING_VAL | IS_ARRAY masked gives 0x09000000.
     */
    public static final int TYPE_MASK = 0xff << 24;
    
    /** Owner flag lies outside TYPE_MASK so it does not
     * conflict with the above defined type indicators. */
    public static final int IS_DATA_OWNER = 0x80 << 16;
}
