/*
 * Schedules TrunkLinkWorker as repeating, network-bound work and replaces the request whose ID was
 * stored last. That ID is kept as Gson JSON in private shared preferences. It is read before
 * enqueueing and overwritten afterwards. Nothing runs until the returned Completable is
 * subscribed.
 */
package ru.bravania.app.sharing.trunk

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable

import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.bravania.lib.log.SLog

private val TAG = "TrunkManager"
private val PREF_NAME = "TrunkManagerImpl"
private val PREF_FIELD_UUID = "UUID"

class TrunkManagerImpl(
    private val context: Context
) : TrunkManager {

    private val prefs by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }
    private val gson by lazy { Gson() }

    override fun enqueuePeriodicWork(deviceId: Long): Completable {
        return Completable.fromAction {
            SLog.v(TAG, "[enqueuePeriodicWork] deviceId: %s", deviceId)

            // Runs every 15 minutes (900,000 ms, the WorkManager minimum) with a 5-minute flex
            // window, so each run falls in the last 5 minutes of its period, and only while a
            // network is connected. Retries back off linearly in 10-second steps (10, 20, 30 s).
            val workRequest: PeriodicWorkRequest =
                PeriodicWorkRequest.Builder(
                    TrunkLinkWorker::class.java,
                    900_000L,
                    TimeUnit.MILLISECONDS,
                    300_000L,
                    TimeUnit.MILLISECONDS
                )
                    // Additional configuration
                    .setConstraints(
                        Constraints
                            .Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000L, TimeUnit.MILLISECONDS)
                    // Create the actual work object:
                    .build()


            // Cancel the previously scheduled work, if any
            val uuid = restoreUUID()
            // Cancelling before enqueueing keeps two of these periodic requests from running side
            // by side; with no stored ID nothing is cancelled.
            if (uuid != null) {
                SLog.v(TAG, "[enqueuePeriodicWork] stop prev work = %s", uuid)
                WorkManager.getInstance(context).cancelWorkById(uuid)
            }
            WorkManager.getInstance(context).enqueue(workRequest)
            SLog.v(TAG, "[enqueuePeriodicWork] start periodic work = %s", workRequest.id)
            // Saved only after enqueue, so the stored ID names the newest request for the next
            // call to cancel.
            saveUUID(workRequest.id)
        }
    }

    private fun saveUUID(uuid: UUID) {
        SLog.v(TAG, "[saveUUID] uuid = %s", uuid)
        // The first apply is Kotlin's scope function and returns the editor; the second is
        // Editor.apply, which writes asynchronously.
        prefs.edit().apply {
            putString(PREF_FIELD_UUID, gson.toJson(uuid))
        }.apply()
    }

    private fun restoreUUID(): UUID? {
        val serialized = prefs.getString(PREF_FIELD_UUID, null) ?: return null
        // The anonymous TypeToken subclass passes the UUID type to Gson; with no stored value the
        // method has already returned null.
        val type = object : TypeToken<UUID>() {
        }.type
        return gson.fromJson(serialized, type)
    }
}
