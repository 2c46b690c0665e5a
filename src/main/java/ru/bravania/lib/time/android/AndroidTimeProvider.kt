/*
 * Reports milliseconds since boot, including deep sleep, via SystemClock.elapsedRealtime.
 */
package ru.bravania.lib.time.android

import android.os.SystemClock

import ru.bravania.lib.time.TimeProvider

internal class AndroidTimeProvider : TimeProvider {
    override val now: Long
        get() = SystemClock.elapsedRealtime()
}
