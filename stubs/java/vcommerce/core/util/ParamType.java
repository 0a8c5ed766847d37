/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the type of a
 * parameter: 1 int, 2 float, 3 string.
 */
package vcommerce.core.util;

public class ParamType {
    public static final ParamType INT = new ParamType(1, "INT");
    public static final ParamType FLOAT = new ParamType(2, "FLOAT");
    public static final ParamType STRING = new ParamType(3, "STRING");

    private final int m_code;
    private final String m_name;

    private ParamType(int code, String name) {
        m_code = code;
        m_name = name;
    }

    public static ParamType fromInt(int code) {
        switch (code) {
        case 1:
            return INT;
        case 2:
            return FLOAT;
        case 3:
            return STRING;
        default:
            throw new IllegalArgumentException("ParamType.fromInt: unknown type " + code);
        }
    }

    public int toInt() {
        return m_code;
    }

    public String toString() {
        return m_name;
    }
}
