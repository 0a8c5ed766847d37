/*
 * A database of the engine stand-in (see Engine), provider "file": a directory in which each
 * record is one file holding a serialised KVSet.
 */
package stubs.speechchannel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import nuance.core.util.JNIUtils;
import nuance.core.util.NuanceStatus;

import stubs.speechchannel.Engine.Failure;

import vcommerce.core.util.KVSet;

final class Database {
    final File m_dir;

    /** From {provider, desc: {path}}. */
    Database(KVSet dbd) throws Failure {
        if (!dbd.getString("provider").equals("file") || !dbd.keyExists("desc.path"))
            throw new Failure(NuanceStatus.NUANCE_INVALID_DB_DESCRIPTOR, dbd.toString());
        m_dir = new File(dbd.getString("desc.path"));
        if (!m_dir.isDirectory() && !m_dir.mkdirs())
            throw new Failure(NuanceStatus.NUANCE_CANNOT_OPEN_DATABASE, m_dir.getPath());
    }

    synchronized boolean exists(String key) {
        return new File(m_dir, key).isFile();
    }

    synchronized KVSet read(String key) throws Failure {
        if (!exists(key)) throw new Failure(NuanceStatus.NUANCE_INVALID_DB_KEY, key);
        try {
            KVSet record = new KVSet();
            JNIUtils.readKVSet(record, Files.readAllBytes(new File(m_dir, key).toPath()));
            return record;
        } catch (Exception e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_READ_FILE, key);
        }
    }

    synchronized void write(String key, KVSet record) throws Failure {
        try {
            Files.write(new File(m_dir, key).toPath(), JNIUtils.writeKVSet(record));
        } catch (Exception e) {
            throw new Failure(NuanceStatus.NUANCE_CANNOT_WRITE_FILE, key);
        }
    }

    synchronized void delete(String key) throws Failure {
        if (!new File(m_dir, key).delete()) throw new Failure(NuanceStatus.NUANCE_INVALID_DB_KEY, key);
    }
}
