package nuance.core.util;

import java.io.IOException;

import nuance.core.io.TypedInputStreamInterface;
import nuance.core.io.TypedOutputStreamInterface;

import vcommerce.core.util.KVSet;

/** Writes and reads streams of KVSet objects. The format stores
 * 1) The length, an int, of the set (in number of entries)
 * 2) The entries themselves, each of which is:
 * a) the key, a string
 * b) the value, written by ObjectReaderWriter.
 */

public class KVSetStreamer {
    /* CONSTRUCTION
     */

    private KVSetStreamer() {
    }
    public static KVSet newKVSet(TypedInputStreamInterface tisi) throws IOException {
        KVSet kvs = new KVSet();
        readKVSet(kvs, tisi);
        return kvs;
    }

    /* INTERFACE
     */
    
    public static void readKVSet(KVSet kvs, TypedInputStreamInterface tisi) throws IOException {
        kvs.reset();
        String oldDelim = kvs.getDelimiter();
        kvs.setDelimiter("");
        
        int len = tisi.readInt();
        
        for (int i = 0; i < len; ++i) {
            String key = tisi.readString2();
            Object value = ObjectReaderWriter.readObjectUnknownType(tisi);
            kvs.setObject(key, value);
        }
        kvs.setDelimiter(oldDelim);
    }
    

    /**
     * Writes the count before the entries, in index order; readKVSet depends on this order and on
     * writeString2 matching readString2.
     */
    public static void writeKVSet(KVSet kvs, TypedOutputStreamInterface tosi) throws IOException {
        int len = kvs.numEntries();
        tosi.writeInt(len);
        
        for (int i = 0; i < len; i++) {
            String key = kvs.getIthKey(i);
            tosi.writeString2(key);
            Object value = kvs.getIthValue(i);
            ObjectReaderWriter.writeObject(value, tosi);
        }
    }
}
