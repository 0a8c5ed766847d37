/*
 * Checks the binary form of KVSet: a round trip through JNIUtils.writeKVSet and readKVSet for
 * every value type, the exact bytes written for a set with one int, and the error raised when the
 * bytes are cut short. The round trip covers nested sets, an empty string, an empty vector and a
 * vector of mixed element types.
 */
package nuance.core.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import nuance.core.io.EOSException;
import nuance.core.io.RawTypedInputStream;
import nuance.core.io.RawTypedOutputStream;

import org.junit.jupiter.api.Test;

import vcommerce.core.util.KVSet;

class KVSetFormatTest {
    @Test
    void everyValueTypeGoesThereAndBack() throws Exception {
        KVSet nested = new KVSet();
        nested.setString("name", "inner");
        nested.setFloat("weight", -2.5f);
        KVSet kvs = new KVSet();
        kvs.setInt("int", -7);
        kvs.setFloat("float", 0.125f);
        kvs.setBool("bool", true);
        kvs.setString("string", "hello world");
        kvs.setString("empty", "");
        kvs.setKVSet("set", nested);
        kvs.setVector("strings", new Vector(Arrays.asList("a", "b")));
        kvs.setVector("floats", new Vector(Arrays.asList(1.5f, 2f)));
        kvs.setVector("bools", new Vector(Arrays.asList(false, true)));
        kvs.setVector("sets", new Vector(Arrays.asList(nested, nested)));
        kvs.setVector("none", new Vector());
        // The mixed vector holds an Integer, a String, a Float, a Boolean, a nested KVSet and a
        // nested Vector. The element types must survive the round trip, not only the text form
        // compared first.
        kvs.setVector("mixed", new Vector(Arrays.asList(1, "two", 3.0f, false, nested, new Vector(Arrays.asList(4, 5)))));

        KVSet back = new KVSet();
        JNIUtils.readKVSet(back, JNIUtils.writeKVSet(kvs));
        assertEquals(kvs.toString(), back.toString());
        // The first four elements are compared by value and type. Element 4, the nested set, is
        // left out here and checked through the sets vector below.
        assertEquals(Arrays.asList(1, "two", 3.0f, false), back.getVector("mixed").subList(0, 4));
        assertEquals(Arrays.asList(4, 5), back.getVector("mixed").elementAt(5));
        assertEquals("inner", ((KVSet) back.getVector("sets").elementAt(1)).getString("name"));
        assertEquals(0, back.getVector("none").size());
    }

    @Test
    void layoutIsLeastSignificantByteFirst() throws Exception {
        KVSet kvs = new KVSet();
        kvs.setInt("n", 0x04030201);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        KVSetStreamer.writeKVSet(kvs, new RawTypedOutputStream(bytes));
        // The int 0x04030201 appears at the end as 1, 2, 3, 4, lowest byte first.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 1, 0, 0, 0, 'n', 0, 0, 0, (byte) 0x80, 1, 2, 3, 4},
                          bytes.toByteArray());
        KVSet back = KVSetStreamer.newKVSet(new RawTypedInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(0x04030201, back.getInt("n"));
    }

    @Test
    void cutStreamEndsWithEndOfStream() throws Exception {
        KVSet kvs = new KVSet();
        kvs.setInt("n", 5);
        // Cutting to 15 bytes leaves only part of the final int, so the reader asks for 4 bytes,
        // gets 2, and throws EOSException with both counts.
        byte[] cut = Arrays.copyOf(JNIUtils.writeKVSet(kvs), 15);
        EOSException e = assertThrows(EOSException.class, () -> JNIUtils.readKVSet(new KVSet(), cut));
        assertEquals("End of stream reached (request 4 bytes, read 2 bytes)", e.getMessage());
    }
}
