/*
 * Contract for anything that builds a DateFormat on request.
 */
package ru.bravania.lib.log.impl

import java.text.DateFormat

interface DateFormatFactory {
    fun createDateFormat(): DateFormat
}
