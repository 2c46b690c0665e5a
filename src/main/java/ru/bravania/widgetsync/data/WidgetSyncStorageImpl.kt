/*
 * Keeps the two worker ids in a private SharedPreferences file, each serialized by Gson as a JSON
 * string. Setters write with apply, so later reads in this process see the value at once while the
 * disk write finishes in the background. clear removes both keys.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.UUID
import ru.bravania.lib.log.SLog

internal class WidgetSyncStorageImpl(context: Context) : WidgetSyncStorage {

    private val gson by lazy { Gson() }

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override fun setSyncWorkerId(id: UUID) {
        SLog.v(TAG, "[setSyncWorkerId] id: %s", id)
        prefs.edit().putString(KEY_SYNC_WORKER_ID, gson.toJson(id)).apply()
    }

    /**
     * A missing key or an empty string becomes null before parsing, and Gson returns null for null
     * input, so an unset id yields null.
     */
    override fun getSyncWorkerId(): UUID? = (prefs.getString(KEY_SYNC_WORKER_ID, EMPTY) ?: EMPTY)
        .takeIf { it.isNotEmpty() }
        .let { gson.fromJson(it, UUID::class.java) }
        .also { SLog.v(TAG, "[getSyncWorkerId] succeed: %s", it) }

    override fun setSyncBleWorkerId(id: UUID) {
        SLog.v(TAG, "[setSyncBleWorkerId] id: %s", id)
        prefs.edit().putString(KEY_SYNC_BLE_WORKER_ID, gson.toJson(id)).apply()
    }

    override fun getSyncBleWorkerId(): UUID? = (prefs.getString(KEY_SYNC_BLE_WORKER_ID, EMPTY) ?: EMPTY)
        .takeIf { it.isNotEmpty() }
        .let { gson.fromJson(it, UUID::class.java) }
        .also { SLog.v(TAG, "[getSyncBleWorkerId] succeed: %s", it) }

    override fun clear() {
        SLog.v(TAG, "[clear] no args")
        prefs.edit().clear().apply()
    }
}

private const val PREFS_NAME = "WidgetSyncStorage"
private const val TAG = PREFS_NAME
private const val EMPTY = ""

private const val KEY_SYNC_WORKER_ID = "syncWorkerId"
/**
 * The stored key string differs from the constant's name; changing it would lose ids already
 * saved.
 */
private const val KEY_SYNC_BLE_WORKER_ID = "syncWorkerBleId"
