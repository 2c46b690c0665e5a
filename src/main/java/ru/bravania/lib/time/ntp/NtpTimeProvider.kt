/*
 * Gives NTP-corrected time through TrueTimeExt. Construction starts initialisation and sync forces
 * a fresh run. If reading fails, now falls back to the system clock.
 */
package ru.bravania.lib.time.ntp

import android.content.Context

import com.instacart.library.truetime.TrueTimeExt

import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.SyncableTimeProvider

internal class NtpTimeProvider(
    private val context: Context
) : SyncableTimeProvider {

    init {
        initialize(context)
    }

    override fun sync() {
        initializeForce(context)
    }

    override val now: Long get() = try {
        TrueTimeExt.now()
    } catch (t: Throwable) {
        SLog.e(TAG, "[now] failed: %s", t)
        // Schedules a retry that is skipped if a run is already active.
        initializeDelayed(context)
        System.currentTimeMillis()
    }

}
