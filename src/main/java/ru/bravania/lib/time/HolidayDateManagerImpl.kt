/*
 * Decides whether the provider's time falls on December 26–31 or January 1–8 of its own calendar
 * year. The time is loaded into a default-zone Calendar. Its month and day are then overwritten to
 * build four bounds that keep the original time of day. The result combines two inclusive range
 * checks.
 */
package ru.bravania.lib.time

import java.util.Calendar

internal class HolidayDateManagerImpl constructor(
    private val timeProvider: TimeProvider
) : HolidayDateManager {

    override fun isNYTime(): Boolean {
        val now = timeProvider.now
        val cldr = Calendar.getInstance()

        cldr.timeInMillis = now

        // Each bound shares now's time of day, so Dec 28 14:00 gives Dec 26 14:00..Dec 31 14:00
        // and matches.
        cldr[Calendar.MONTH] = Calendar.DECEMBER
        cldr[Calendar.DAY_OF_MONTH] = NY_DECEMBER_START
        val newYearDecemberStart = cldr.timeInMillis

        cldr[Calendar.MONTH] = Calendar.DECEMBER
        cldr[Calendar.DAY_OF_MONTH] = NY_DECEMBER_END
        val newYearDecemberEnd = cldr.timeInMillis

        cldr[Calendar.MONTH] = Calendar.JANUARY
        cldr[Calendar.DAY_OF_MONTH] = NY_JANUARY_START
        val newYearJanuaryStart = cldr.timeInMillis

        cldr[Calendar.MONTH] = Calendar.JANUARY
        cldr[Calendar.DAY_OF_MONTH] = NY_JANUARY_END
        val newYearJanuaryEnd = cldr.timeInMillis

        val isNewYear1 = now in newYearDecemberStart..newYearDecemberEnd

        val isNewYear2 = now in newYearJanuaryStart..newYearJanuaryEnd

        return isNewYear1 || isNewYear2
    }

}
