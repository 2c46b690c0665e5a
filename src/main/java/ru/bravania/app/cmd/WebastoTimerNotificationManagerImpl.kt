/*
 * Keeps one handle on the notification worker across calls. start cancels the work whose id was
 * saved last, enqueues a new one-time request and saves the new id in private preferences, so that
 * stop can later cancel it.
 */
package ru.bravania.app.cmd

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.UUID

import ru.bravania.lib.log.SLog

private const val TAG = "WebastoTimerNotificationManager"
private const val PREF_FIELD_UUID = "UUID"
private const val PREF_NAME = "WebastoTimerNotificationManagerImpl"

class WebastoTimerNotificationManagerImpl(
    private val context: Context
) : WebastoTimerNotificationManager {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }
    private val gson by lazy { Gson() }

    override fun start() {
        stop()
        // Runs as expedited work while quota allows; once the app's expedited quota is spent,
        // WorkManager runs it as regular work instead of rejecting it.
        val request = OneTimeWorkRequestBuilder<WebastoTimerNotificationWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        SLog.v(TAG, "[start] work: %s", WorkManager.getInstance(context).enqueue(request))
        saveUUID(request.id)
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

    /**
     * For a missing preference Gson returns null, so stop does nothing before the first start. The
     * saved id is never cleared here, so every later stop cancels that same id again.
     */
    private fun restoreUUID(): UUID? =
        gson.fromJson<Any?>(prefs.getString(PREF_FIELD_UUID, null), object : TypeToken<UUID>() {}.type) as? UUID
}
