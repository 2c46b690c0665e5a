/*
 * Schedules a one-time WorkManager job running EngineTimerNotificationWorker and stores its id as
 * JSON in private shared preferences. Because the id is stored, a later call, even from a new
 * instance, can cancel that job. start cancels the stored job, enqueues a new one and saves its
 * id.
 */
package ru.bravania.app.cmd

import android.content.Context
import androidx.core.content.edit
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import ru.bravania.lib.log.SLog

private const val PREF_NAME = "EngineTimerNotificationManagerImpl"
private const val PREF_FIELD_UUID = "UUID"
private const val TAG = "EngineTimerNotificationManager"

class EngineTimerNotificationManagerImpl(
    private val context: Context
): EngineTimerNotificationManager {

    private val prefs by lazy {
        context.getSharedPreferences(
            PREF_NAME, Context.MODE_PRIVATE
        )
    }
    private val gson by lazy { Gson() }

    override fun start() {
        // Cancelling the previously stored job first stops a restart from leaving the old work
        // scheduled.
        stop()
        // If the expedited quota is used up, the work still runs as ordinary work instead of being
        // rejected.
        val work = OneTimeWorkRequestBuilder<EngineTimerNotificationWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
            .apply {
                SLog.v(TAG, "[start] work: %s", WorkManager.getInstance(context).enqueue(this))
            }
        saveUUID(work.id)
    }

    override fun stop() {
        restoreUUID()?.let {
            SLog.v(TAG, "[stop] work: %s", it)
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
        // When nothing is stored, json is null and Gson returns null, so the safe cast yields null
        // and stop does nothing.
        return gson.fromJson<Any?>(json, type) as? UUID
    }
}
