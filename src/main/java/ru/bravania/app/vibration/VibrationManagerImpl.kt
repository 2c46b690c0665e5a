/*
 * Implements VibrationManager by fetching the vibrator from the held Context on every call. Each
 * overload passes its arguments unchanged to the matching doVibrate call, so units and repeat
 * semantics are whatever doVibrate defines.
 */
package ru.bravania.app.vibration

import android.content.Context
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.getVibrator

class VibrationManagerImpl(private val context: Context) : VibrationManager {
    override fun vibrate(duration: Long) {
        context.getVibrator().doVibrate(duration = duration)
    }

    override fun vibrate(pattern: LongArray, repeatCount: Int) {
        context.getVibrator().doVibrate(pattern = pattern, repeatCount = repeatCount)
    }
}
