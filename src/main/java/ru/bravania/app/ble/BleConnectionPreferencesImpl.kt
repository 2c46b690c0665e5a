/*
 * Stores one boolean, whether connection recovery is on, in private shared preferences, and does
 * each read and write on the I/O scheduler.
 */
package ru.bravania.app.ble

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class BleConnectionPreferencesImpl(
    private val context: Context,
    private val ioScheduler: Scheduler,
) : BleConnectionPreferences {
    /**
     * Opened lazily and touched only inside the subscribed callables, so the first access happens
     * on the I/O scheduler.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun isConnectionRecoveryEnabled(): Single<Boolean> {
        // Yields false until a value has been written.
        return Single.fromCallable { prefs.getBoolean(KEY_RECOVERY_ENABLED, false) }
            .subscribeOn(ioScheduler)
    }

    override fun setConnectionRecoveryEnabled(enabled: Boolean): Completable {
        return Completable.fromAction {
            // commit = true writes synchronously, so the Completable completes only after the
            // write has returned.
            prefs.edit(commit = true) { putBoolean(KEY_RECOVERY_ENABLED, enabled) }
        }.subscribeOn(ioScheduler)
    }
}

private const val PREFS_NAME = "ble_connection"

private const val KEY_RECOVERY_ENABLED = "recovery_enabled"
