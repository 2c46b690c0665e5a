/*
 * Builds a fresh SimpleDateFormat from the stored pattern and locale on each call, by default
 * English with milliseconds.
 */
package ru.bravania.lib.log.impl

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DefaultDateFormatFactory (
    private val pattern: String = "yyyy-MM-dd HH:mm:ss''SSS",
    private val locale: Locale = Locale.ENGLISH
) : DateFormatFactory {

    override fun createDateFormat(): DateFormat {
        return SimpleDateFormat(pattern, locale)
    }
}
