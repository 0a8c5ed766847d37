/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a parameter value
 * with its type, {type, val}.
 */
package vcommerce.core.util;

public class ParamVal {
    private final Object m_val;

    /** From the {type, val} set of the engine; an empty set (a name that failed) has no value. */
    public ParamVal(KVSet kvs) {
        m_val = kvs.keyExists("val") ? kvs.getObject("val") : null;
    }

    /** From an Integer, a Float or a String. */
    public ParamVal(Object val) {
        m_val = val;
    }

    private static ParamType typeOf(Object val) {
        if (val instanceof Integer) return ParamType.INT;
        if (val instanceof Float) return ParamType.FLOAT;
        if (val instanceof String) return ParamType.STRING;
        throw new IllegalArgumentException("no parameter type for " + val);
    }

    public Object getObject() {
        return m_val;
    }

    public KVSet toKVSet() {
        KVSet kvs = new KVSet();
        kvs.setInt("type", typeOf(m_val).toInt());
        kvs.setObject("val", m_val);
        return kvs;
    }
}
