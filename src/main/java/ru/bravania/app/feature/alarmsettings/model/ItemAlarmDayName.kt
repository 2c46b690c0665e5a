package ru.bravania.app.feature.alarmsettings.model

import androidx.annotation.StringRes
import ru.bravania.app.feature.alarmsettings.R

/**
 * The days of an alarm, Monday first, each with its short name shown on the day chips.
 */
enum class ItemAlarmDayName(@StringRes val stringRes: Int) {
    MONDAY(R.string.monday_short),
    TUESDAY(R.string.tuesday_short),
    WEDNESDAY(R.string.wednesday_short),
    THURSDAY(R.string.thursday_short),
    FRIDAY(R.string.friday_short),
    SATURDAY(R.string.saturday_short),
    SUNDAY(R.string.sunday_short),
}
