/*
 * Implements Cache on SharedPreferences. An entry's data is stored as a Latin-1 string under the
 * key, with etag, server date, ttl and soft ttl under suffixed keys. Entries are also kept in an
 * in-memory map. initialize must run before any other call, because it sets the lateinit pref and
 * editor. Reads try the map first and fall back to preferences without copying the result into the
 * map.
 */
package ru.bravania.sdk.cache

import android.content.Context
import android.content.SharedPreferences
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.cache.Cache

private const val INVALID_SIZE = -1

private const val TAG = "SharedPreferenceCache"

class SharedPreferenceCache(private val context: Context,
                            private val prefName: String) : Cache {

    lateinit var pref: SharedPreferences

    lateinit var prefEdit: SharedPreferences.Editor

    /**
     * The third argument true orders the map by access, so each get moves a key to the end.
     */
    private val entries = LinkedHashMap<String, Cache.Entry>(16, .75f, true)

    override fun get(key: String): Cache.Entry? = entries[key] ?: getEntry(pref, key)

    override fun put(key: String, entry: Cache.Entry) {
        entries[key] = entry
        putEntry(prefEdit, key, entry)
    }

    override fun initialize() {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        prefEdit = pref.edit()
        SLog.v(TAG, "[initialize] prefName = %s entries = %s", prefName, entries.size)
    }

    /**
     * Goes through put, so both the map and preferences are updated. fullExpire zeroes ttl and
     * softTtl, otherwise only softTtl. A missing key does nothing.
     */
    override fun invalidate(key: String, fullExpire: Boolean) {
        get(key)?.let {
            entry ->
            if (fullExpire) {
                put(key, entry.copy(ttl = 0, softTtl = 0))
            } else {
                put(key, entry.copy(softTtl = 0))
            }
        }
    }

    override fun remove(key: String) {
        entries.remove(key)
        prefEdit.remove(key).apply()
        SLog.v(TAG, "[remove] key = %s", key)
    }

    override fun clear() {
        entries.clear()
        // Clearing the editor drops every key in this preference file, including the suffixed
        // metadata keys.
        prefEdit.clear().apply()
        SLog.v(TAG, "[clean] entries = %s", entries.size)
    }


}

private fun getByteArray(pref: SharedPreferences, key: String): ByteArray? {
    val stringData = pref.getString(key, null)
    if (stringData != null) {
        // ISO_8859_1 maps each byte 0–255 to exactly one char and back, so the round trip is
        // lossless. For example, byte 0xE9 becomes 'é' and returns as 0xE9.
        return stringData.toByteArray(charset = Charsets.ISO_8859_1)
    }
    return getByteArrayLegacy(pref, key)
}

private fun getByteArrayLegacy(pref: SharedPreferences, key: String): ByteArray? {
    // Legacy layout stores the length under "key.size" and each byte as an int under "key.0",
    // "key.1", and so on. A size of 3 reads three indexes, and a missing index yields 0.
    val size = pref.getInt("$key.size", INVALID_SIZE)

    if (size == INVALID_SIZE) return null
    return ByteArray(size) {
        pref.getInt("$key.$it", 0).toByte()
    }
}

/**
 * [Cache.put]
 */
private fun putByteArray(editor: SharedPreferences.Editor, key: String, data: ByteArray): SharedPreferences.Editor {
    return editor.putString(key, data.toString(charset = Charsets.ISO_8859_1))
}


/**
 * Only the string layout is written, so the legacy per-byte keys are never produced here. apply
 * commits asynchronously.
 */
internal fun putEntry(editor: SharedPreferences.Editor, key: String, entry: Cache.Entry) {
    putByteArray(editor, key, entry.data)
    editor.putString("$key.etag", entry.etag)
    editor.putLong("$key.serverDate", entry.serverDate)
    editor.putLong("$key.ttl", entry.ttl)
    editor.putLong("$key.softTtl", entry.softTtl)
    editor.apply()
}

/**
 * Returns null only when no data exists. Missing metadata falls back to an empty etag and to 0 for
 * the date and both ttls.
 */
internal fun getEntry(pref: SharedPreferences, key: String): Cache.Entry? {
    val byteArray = getByteArray(pref, key)
    if (byteArray == null) {
        return null
    }
    val etag = pref.getString("$key.etag", "")
    val serverDate = pref.getLong("$key.serverDate", 0L)
    val ttl = pref.getLong("$key.ttl", 0L)
    val softTtl = pref.getLong("$key.softTtl", 0L)

    return Cache.Entry(byteArray, etag, serverDate, ttl, softTtl)
}
