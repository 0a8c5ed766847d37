/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util), written from its
 * callers: an ordered set of keys and values. With a delimiter (default ".") a key such as
 * "a.b[2].c" walks nested sets and Vector indexes; with the delimiter "" keys are taken as they
 * are. Getters throw IllegalArgumentException for a missing key or a value of another type.
 */
package vcommerce.core.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class KVSet {
    private final LinkedHashMap<String, Object> m_entries = new LinkedHashMap<String, Object>();
    private String m_delimiter;

    public KVSet() {
        this(".");
    }

    public KVSet(String delimiter) {
        m_delimiter = delimiter;
    }

    public String getDelimiter() {
        return m_delimiter;
    }

    public void setDelimiter(String delimiter) {
        m_delimiter = delimiter;
    }

    private String[] segments(String key) {
        if (m_delimiter.isEmpty()) return new String[] {key};
        return key.split(java.util.regex.Pattern.quote(m_delimiter), -1);
    }

    // index of "name[i]", or -1 for a plain name; only with a delimiter
    private int indexOf(String segment) {
        if (m_delimiter.isEmpty() || !segment.endsWith("]") || segment.indexOf('[') < 0) return -1;
        try {
            return Integer.parseInt(segment.substring(segment.indexOf('[') + 1, segment.length() - 1));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad index in key segment " + segment);
        }
    }

    private String nameOf(String segment) {
        return indexOf(segment) < 0 ? segment : segment.substring(0, segment.indexOf('['));
    }

    /** The value under the key path, or null where there is none. */
    private Object find(String key) {
        Object cur = this;
        for (String seg : segments(key)) {
            if (!(cur instanceof KVSet)) return null;
            cur = ((KVSet) cur).m_entries.get(nameOf(seg));
            int idx = indexOf(seg);
            if (idx >= 0) {
                if (!(cur instanceof Vector) || idx >= ((Vector) cur).size()) return null;
                cur = ((Vector) cur).elementAt(idx);
            }
        }
        return cur;
    }

    private Object get(String key, Class<?> type, String typeName) {
        Object v = find(key);
        if (v == null) throw new IllegalArgumentException("no entry for key " + key);
        if (!type.isInstance(v)) throw new IllegalArgumentException(key + " is not a " + typeName);
        return v;
    }

    /** Sets the value under the key path, making the nested sets that are missing. */
    private void put(String key, Object value) {
        if (key == null || value == null) throw new IllegalArgumentException("null key or value");
        String[] segs = segments(key);
        KVSet cur = this;
        for (int i = 0; i < segs.length; i++) {
            String name = nameOf(segs[i]);
            int idx = indexOf(segs[i]);
            boolean last = i == segs.length - 1;
            Object next = cur.m_entries.get(name);
            if (idx >= 0) {
                if (!(next instanceof Vector) || idx > ((Vector) next).size())
                    throw new IllegalArgumentException("no element " + segs[i] + " in key " + key);
                Vector vec = (Vector) next;
                if (last) {
                    if (idx == vec.size()) vec.addElement(value);
                    else vec.setElementAt(value, idx);
                    return;
                }
                next = idx < vec.size() ? vec.elementAt(idx) : null;
            } else if (last) {
                cur.m_entries.put(name, value);
                return;
            } else if (next == null) {
                next = new KVSet(m_delimiter);
                cur.m_entries.put(name, next);
            }
            if (!(next instanceof KVSet))
                throw new IllegalArgumentException(segs[i] + " of key " + key + " is not a KVSet");
            cur = (KVSet) next;
        }
    }

    public boolean keyExists(String key) {
        return find(key) != null;
    }

    public Object getObject(String key) {
        return get(key, Object.class, "value");
    }

    public String getString(String key) {
        return (String) get(key, String.class, "String");
    }

    public int getInt(String key) {
        return ((Integer) get(key, Integer.class, "Integer")).intValue();
    }

    public float getFloat(String key) {
        return ((Float) get(key, Float.class, "Float")).floatValue();
    }

    public boolean getBool(String key) {
        return ((Boolean) get(key, Boolean.class, "Boolean")).booleanValue();
    }

    public KVSet getKVSet(String key) {
        return (KVSet) get(key, KVSet.class, "KVSet");
    }

    public Vector getVector(String key) {
        return (Vector) get(key, Vector.class, "Vector");
    }

    public void setObject(String key, Object value) {
        put(key, value);
    }

    public void setString(String key, String value) {
        put(key, value);
    }

    public void setInt(String key, int value) {
        put(key, Integer.valueOf(value));
    }

    public void setFloat(String key, float value) {
        put(key, Float.valueOf(value));
    }

    public void setBool(String key, boolean value) {
        put(key, Boolean.valueOf(value));
    }

    public void setKVSet(String key, KVSet value) {
        put(key, value);
    }

    public void setVector(String key, Vector value) {
        put(key, value);
    }

    public void remove(String key) {
        int cut = m_delimiter.isEmpty() ? -1 : key.lastIndexOf(m_delimiter);
        Object parent = cut < 0 ? this : find(key.substring(0, cut));
        if (parent instanceof KVSet)
            ((KVSet) parent).m_entries.remove(cut < 0 ? key : key.substring(cut + m_delimiter.length()));
    }

    /** Makes this set hold the entries of the other one (the values are shared). */
    public void copy(KVSet other) {
        m_entries.clear();
        m_entries.putAll(other.m_entries);
    }

    public void reset() {
        m_entries.clear();
    }

    public int numEntries() {
        return m_entries.size();
    }

    public String getIthKey(int i) {
        return new ArrayList<String>(m_entries.keySet()).get(i);
    }

    public Object getIthValue(int i) {
        return new ArrayList<Object>(m_entries.values()).get(i);
    }

    public String[] getKeysArray() {
        return m_entries.keySet().toArray(new String[0]);
    }

    /** key=value pairs separated by blanks; nested sets as {...}, vectors as [...]. */
    public String toCompactString() {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, Object> e : m_entries.entrySet()) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public String toString() {
        return "{" + toCompactString() + "}";
    }

    /** Reads blank-separated key=value pairs, each value a String. */
    public void setValuesFromString(String s) {
        StringTokenizer st = new StringTokenizer(s);
        while (st.hasMoreTokens()) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            if (eq <= 0) throw new IllegalArgumentException("not a key=value pair: " + pair);
            setString(pair.substring(0, eq), pair.substring(eq + 1));
        }
    }
}
