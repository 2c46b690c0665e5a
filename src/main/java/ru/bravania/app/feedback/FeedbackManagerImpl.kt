/*
 * Schedules FeedbackMessageWorker as periodic WorkManager work and keeps that request's id as JSON
 * in private SharedPreferences. enqueuePeriodicWork cancels the stored id, enqueues a new request
 * and then saves its id, so each call replaces the previous request; cancelPeriodicWork reads the
 * same stored id.
 */
package ru.bravania.app.feedback

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog

private const val TAG = "FeedbackManager"
private const val PREF_NAME = "FeedbackManagerImpl"
private const val PREF_FIELD_UUID = "UUID"


class FeedbackManagerImpl(private val context: Context) : FeedbackManager {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }
    private val gson: Gson by lazy { Gson() }

    /**
     * Schedules FeedbackMessageWorker to run periodically,
     * replacing the previously scheduled work
     */
    override fun enqueuePeriodicWork() {
        SLog.v(TAG, "[enqueuePeriodicWork] no args")

        // Repeats every 900000 ms (15 minutes) with a 300000 ms (5 minute) flex window, so each
        // run falls in the last 5 minutes of its period. It waits for a connected network, and
        // failed runs retry with linear backoff from 10 seconds.
        val workRequest = PeriodicWorkRequest.Builder(FeedbackMessageWorker::class.java, 900000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        // Must run before saveUUID, because it finds the previous request through the id stored
        // now.
        cancelPeriodicWork()

        WorkManager.getInstance(context).enqueue(workRequest)

        SLog.v(TAG, "[enqueuePeriodicWork] id: %s", workRequest.id)

        saveUUID(workRequest.id)
    }

    override fun cancelPeriodicWork() {
        // Nothing is cancelled when no id was saved. The stored id is not removed afterwards.
        restoreUUID()?.let {
            SLog.v(TAG, "[cancelPeriodicWork] id: %s", it)
            WorkManager.getInstance(context).cancelWorkById(it)
        }

    }

    private fun saveUUID(uuid: UUID) {
        SLog.v(TAG, "[saveUUID] uuid = %s", uuid)
        prefs.edit {
            putString(PREF_FIELD_UUID, gson.toJson(uuid))
        }
    }

    private fun restoreUUID(): UUID? {
        val json = prefs.getString(PREF_FIELD_UUID, null)
        val type = object : TypeToken<UUID>() {}.type

        // With no saved value, json is null, Gson returns null, and this returns null.
        return when (val uuid = gson.fromJson<UUID?>(json, type)) {
            is UUID -> uuid
            else -> null
        }
    }
}
