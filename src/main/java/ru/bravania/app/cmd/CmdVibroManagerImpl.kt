package ru.bravania.app.cmd

import android.content.Context
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.getVibrator

private const val NO_REPEAT = -1
private const val SHORT = 200L
private const val LONG = 500L
/**
 * DOUBLE_LONG is 500 * 2 = 1000. It follows LONG if LONG changes.
 */
private const val DOUBLE_LONG = LONG * 2
private const val WAIT = 200L

/**
 * Two short pulses for a completed command, a long and a double-long pulse for a failed one.
 * Each pattern plays once.
 */
class CmdVibroManagerImpl(private val context: Context) : CmdVibroManager {

    override fun vibrateSuccess() {
        context.getVibrator().doVibrate(pattern = longArrayOf(0, SHORT, WAIT, SHORT), repeatCount = NO_REPEAT)
    }

    override fun vibrateFailure() {
        context.getVibrator().doVibrate(pattern = longArrayOf(0, LONG, WAIT, DOUBLE_LONG), repeatCount = NO_REPEAT)
    }
}
