package ru.bravania.app.util

import android.content.Context
import ru.bravania.app.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast

private const val TAG = "ActivityNotFound"

/**
 * What the user sees when no app could open a link, a phone number or an SMS.
 */
fun Context.defaultActivityNotFoundMessage(error: Throwable) {
    SLog.e(TAG, "[defaultActivityNotFoundMessage] error: %s", error)
    showShortToast(R.string.no_activity_to_open_link)
}

@JvmName("defaultActivityNotFoundMessageFor")
fun defaultActivityNotFoundMessage(context: Context, error: Throwable) =
    context.defaultActivityNotFoundMessage(error)
