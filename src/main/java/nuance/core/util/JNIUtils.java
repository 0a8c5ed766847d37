/*
 * Converts KVSets to and from byte arrays for passing across the native boundary, using
 * KVSetStreamer over raw typed streams. Null inputs are tolerated: reading into or from null does
 * nothing, and writing a null set yields a zero-length array.
 */
package nuance.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import nuance.core.io.RawTypedInputStream;
import nuance.core.io.RawTypedOutputStream;

import vcommerce.core.util.KVSet;

public class JNIUtils {
	public static void readKVSet(KVSet kvs,byte [] bytes) throws Exception {
		if(kvs == null || bytes == null) {
			return;
		} else {
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			// KVSetStreamer resets the target first, so earlier entries in kvs are discarded.
			KVSetStreamer.readKVSet(kvs,new RawTypedInputStream(bais));
		}
	}

	public static byte [] writeKVSet(KVSet kvs) throws Exception {
		if(null == kvs) {
			return m_empty_bytes;
		} else {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			KVSetStreamer.writeKVSet(kvs, new RawTypedOutputStream(baos));
			return baos.toByteArray();
		}
	}
	
	private static KVSet m_empty_kv = new KVSet();
	private static byte [] m_empty_bytes = new byte[0];
}
