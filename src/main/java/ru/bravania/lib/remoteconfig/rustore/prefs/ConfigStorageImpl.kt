/*
 * Caches the remote config map and its update timestamp in a private SharedPreferences file. The
 * map is saved as one JSON string through Gson and the timestamp as a long. Both getters return
 * null when nothing has been stored, so callers can tell a missing cache from an empty one.
 */
package ru.bravania.lib.remoteconfig.rustore.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Implementation of [ConfigStorage] with shared preferences
 */
internal class ConfigStorageImpl(
    context: Context,
) : ConfigStorage {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val gson: Gson by lazy { Gson() }

    override fun setConfigData(configData: Map<String, String>) {
        prefs.edit {
            putString(KEY_CONFIG_DATA, gson.toJson(configData))
        }
    }

    override fun getConfigData(): Map<String, String>? {
        val json = prefs.getString(KEY_CONFIG_DATA, null)

        return if (json != null) {
            // The TypeToken keeps the generic Map<String, String> type, which Gson needs to
            // rebuild a typed map.
            val type = object : TypeToken<Map<String, String>>() {}.type
            gson.fromJson(json, type)
        } else {
            null
        }
    }

    override fun setConfigUpdateTs(ts: Long) {
        prefs.edit {
            putLong(KEY_UPDATE_TS, ts)
        }
    }

    override fun getConfigUpdateTs(): Long? {
        val ts = prefs.getLong(KEY_UPDATE_TS, INVALID_TS)

        // A stored -1 cannot be told apart from an unset key, so saving INVALID_TS reads back as
        // null.
        return if (ts != INVALID_TS) {
            ts
        } else {
            null
        }
    }

}
