/*
 * Declares a single yes/no query, isNYTime, for implementations to answer.
 */
package ru.bravania.lib.time

interface HolidayDateManager {
    fun isNYTime(): Boolean
}
