package ru.bravania.app.sharing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date expects milliseconds, so 60 seconds becomes 60000 ms.
 */
private const val MILLIS_IN_SECONDS = 1000

// The receiver is a timestamp in seconds.
internal fun Long.parseExpirationTime(): String =
    SimpleDateFormat("EE, dd MMM HH:mm", Locale.getDefault())
        .format(Date(this * MILLIS_IN_SECONDS))
