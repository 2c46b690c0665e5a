package ru.bravania.sdk.common.cache

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import ru.bravania.lib.log.SLog

private const val TAG = "DiskBasedCache"

/**
 * Written at the start of every entry file, so a file of another format is recognised and dropped.
 */
private const val CACHE_MAGIC = 0x20150306

/**
 * Once the cache is pruned, it is pruned down to this share of the maximum size.
 */
private const val HYSTERESIS_FACTOR = 0.9f

/**
 * A cache of entries in files under rootDirectory, one file per key. The total size is kept under
 * maxCacheSizeInBytes by dropping the least recently used entries. initialize() must run before
 * the first use; it reads the headers of the files already on disk.
 */
internal class DiskBasedCache(
    private val rootDirectory: File,
    private val maxCacheSizeInBytes: Int
) : Cache {

    /**
     * Key to file size, in access order, so the first key is the least recently used one.
     */
    private val entries = LinkedHashMap<String, Long>(16, .75f, true)

    private var totalSize = 0L

    @Synchronized
    override fun initialize() {
        if (!rootDirectory.exists()) {
            if (!rootDirectory.mkdirs()) {
                SLog.e(TAG, "[initialize] unable to create cache dir %s", rootDirectory.absolutePath)
            }
            return
        }
        rootDirectory.listFiles()?.forEach { file ->
            try {
                DataInputStream(BufferedInputStream(FileInputStream(file))).use { input ->
                    val header = readHeader(input)
                    putSize(header.key, file.length())
                }
            } catch (e: IOException) {
                file.delete()
            }
        }
        SLog.v(TAG, "[initialize] entries = %s size = %s", entries.size, totalSize)
    }

    @Synchronized
    override fun get(key: String): Cache.Entry? {
        if (!entries.containsKey(key)) return null
        val file = getFileForKey(key)
        return try {
            DataInputStream(BufferedInputStream(FileInputStream(file))).use { input ->
                val header = readHeader(input)
                if (header.key != key) {
                    // Two keys with the same file name: the file belongs to the other one.
                    SLog.d(TAG, "[get] key = %s found %s in %s", key, header.key, file.absolutePath)
                    removeSize(key)
                    return null
                }
                val data = ByteArray(input.readInt())
                input.readFully(data)
                Cache.Entry(
                    data = data,
                    etag = header.etag,
                    serverDate = header.serverDate,
                    ttl = header.ttl,
                    softTtl = header.softTtl
                )
            }
        } catch (e: IOException) {
            SLog.d(TAG, "[get] %s: %s", file.absolutePath, e)
            remove(key)
            null
        }
    }

    @Synchronized
    override fun put(key: String, entry: Cache.Entry) {
        if (!rootDirectory.exists() && !rootDirectory.mkdirs()) {
            SLog.e(TAG, "[put] unable to create cache dir %s", rootDirectory.absolutePath)
            return
        }
        pruneIfNeeded(entry.data.size)
        val file = getFileForKey(key)
        try {
            DataOutputStream(BufferedOutputStream(FileOutputStream(file))).use { output ->
                output.writeInt(CACHE_MAGIC)
                output.writeUTF(key)
                output.writeUTF(entry.etag ?: "")
                output.writeLong(entry.serverDate)
                output.writeLong(entry.ttl)
                output.writeLong(entry.softTtl)
                output.writeInt(entry.data.size)
                output.write(entry.data)
            }
            putSize(key, file.length())
        } catch (e: IOException) {
            if (!file.delete()) {
                SLog.d(TAG, "[put] could not clean up file %s", file.absolutePath)
            }
            throw e
        }
    }

    @Synchronized
    override fun invalidate(key: String, fullExpire: Boolean) {
        val entry = get(key) ?: return
        put(key, if (fullExpire) entry.copy(ttl = 0, softTtl = 0) else entry.copy(softTtl = 0))
    }

    @Synchronized
    override fun remove(key: String) {
        val deleted = getFileForKey(key).delete()
        removeSize(key)
        if (!deleted) {
            SLog.d(TAG, "[remove] could not delete cache entry for key = %s", key)
        }
    }

    @Synchronized
    override fun clear() {
        rootDirectory.listFiles()?.forEach { it.delete() }
        entries.clear()
        totalSize = 0
        SLog.d(TAG, "[clear] cache cleared")
    }

    /**
     * The file name is made of the hash codes of the key's two halves, so long keys still give
     * short names.
     */
    private fun getFileForKey(key: String): File {
        val firstHalfLength = key.length / 2
        val name = key.substring(0, firstHalfLength).hashCode().toString() +
                key.substring(firstHalfLength).hashCode().toString()
        return File(rootDirectory, name)
    }

    private fun pruneIfNeeded(neededSpace: Int) {
        if (totalSize + neededSpace < maxCacheSizeInBytes) return
        val iterator = entries.entries.iterator()
        while (iterator.hasNext()) {
            val (key, size) = iterator.next()
            if (getFileForKey(key).delete()) {
                totalSize -= size
            } else {
                SLog.d(TAG, "[prune] could not delete cache entry for key = %s", key)
            }
            iterator.remove()
            if (totalSize + neededSpace < maxCacheSizeInBytes * HYSTERESIS_FACTOR) break
        }
    }

    private fun putSize(key: String, size: Long) {
        totalSize += size - (entries[key] ?: 0L)
        entries[key] = size
    }

    private fun removeSize(key: String) {
        entries.remove(key)?.let { totalSize -= it }
    }

    private class Header(
        val key: String,
        val etag: String?,
        val serverDate: Long,
        val ttl: Long,
        val softTtl: Long
    )

    private fun readHeader(input: DataInputStream): Header {
        if (input.readInt() != CACHE_MAGIC) throw IOException("unknown cache file format")
        val key = input.readUTF()
        val etag = input.readUTF().ifEmpty { null }
        return Header(key, etag, input.readLong(), input.readLong(), input.readLong())
    }
}

/**
 * Bytes taken by this file, or by all files under this directory.
 */
internal fun File.size(): Long = walkTopDown().filter { it.isFile }.sumOf { it.length() }
