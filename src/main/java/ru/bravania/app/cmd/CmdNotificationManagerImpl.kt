/*
 * Runs CmdNotificationWorker once through WorkManager and replaces any earlier request. start
 * cancels the request whose id was saved last, enqueues a new one and saves the new id. The id is
 * kept as a JSON string in a private SharedPreferences file, so it outlives the process.
 */
package ru.bravania.app.cmd

import android.content.Context
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import ru.bravania.lib.log.SLog

private const val TAG = "CmdNotificationManager"
private const val PREF_NAME = "CmdNotificationManagerImpl"
private const val PREF_FIELD_UUID = "UUID"

class CmdNotificationManagerImpl(
        private val context: Context
) : CmdNotificationManager {

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private val gson: Gson by lazy { Gson() }

    override fun start() {
        val request = OneTimeWorkRequest.Builder(CmdNotificationWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        // On the first run no id is stored, so restoreUUID returns null and nothing is cancelled.
        restoreUUID()?.let { uuid ->
            SLog.v(TAG, "[start] stop prev work: %s", uuid)
            WorkManager.getInstance(context)
                    .cancelWorkById(uuid)
        }

        // Отправляем запрос
        val operation = WorkManager.getInstance(context).enqueue(request)
        SLog.v(TAG, "[start] work: %s", operation)
        // The id is saved after enqueue. If the process dies in between, the next start cannot
        // cancel this request.
        saveUUID(request.id)
    }

    private fun saveUUID(uuid: UUID) {
        SLog.v(TAG, "[saveUUID] uuid = %s", uuid)
        with(prefs.edit()) {
            putString(PREF_FIELD_UUID, gson.toJson(uuid))
            apply()
        }
    }

    private fun restoreUUID(): UUID? {
        val json = prefs.getString(PREF_FIELD_UUID, null)
        val type = object : TypeToken<UUID>() {}.type
        // Gson returns null for a null string, and the type check below then maps that to null.
        val element = gson.fromJson<Any?>(json, type)
        return if (element is UUID) {
            element
        } else {
            null
        }
    }
}
