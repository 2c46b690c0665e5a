package ru.bravania.lib.log.impl

import android.os.Build
import ru.bravania.lib.log.Log

/**
 * Logcat accepts tags longer than 23 characters from Nougat on.
 */
internal val isNougatOrHigher: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/**
 * Maps a priority of ru.bravania.lib.log.Log to the one of android.util.Log; unknown values are
 * logged as INFO.
 */
internal fun Int.getAsLogcat(): Int {
    return when (this) {
        Log.VERBOSE -> android.util.Log.VERBOSE
        Log.DEBUG -> android.util.Log.DEBUG
        Log.INFO -> android.util.Log.INFO
        Log.WARN -> android.util.Log.WARN
        Log.ERROR -> android.util.Log.ERROR
        Log.ASSERT -> android.util.Log.ASSERT
        else -> android.util.Log.INFO
    }
}

/**
 * The stack trace of t, as Log prints it.
 */
internal fun Log.getStackTraceString(t: Throwable): String = t.getStackTraceString()
