package ru.bravania.alarmwidget.common.android

import android.content.Context
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.common.model.ItemDayV3
import ru.bravania.alarmwidget.common.model.ItemDayV6

/**
 * Default constants
 */
private const val SPACE = " "

/**
 * ItemDayV3 positions map to weekdays from Monday at 0 to Sunday at 6.
 */
private const val INDEX_MONDAY = 0
private const val INDEX_TUESDAY = 1
private const val INDEX_WEDNESDAY = 2
private const val INDEX_THURSDAY = 3
private const val INDEX_FRIDAY = 4
private const val INDEX_SATURDAY = 5
private const val INDEX_SUNDAY = 6

/**
 * Получить перечисление выбранных дней недели для будильника
 *
 * @param days список дней недели для формирования
 * @return перечисление выбранных дней недели
 */
fun Context.getAlarmEnabledDaysString(days: List<ItemDay>): String {
    // Keeps list order. With Monday and Friday checked, the two names are joined by one space. If
    // nothing is checked, the result is an empty string.
    return days
        .filter { it.checked }
        .map { getDayString(it) }
        .joinToString(separator = SPACE)
}

/**
 * Получить текст с требуемым днем недели для ItemDay
 *
 * @param item день для которого необходимо получить строку с названием
 * @return Строка Понедельник/Вторник/... и т.д.
 * @throws IllegalStateException если указать ItemDayV3 с индеком не из списка дней недели
 */
fun Context.getDayString(item: ItemDay): String {
    // There is no else branch, so this when must cover every ItemDay subtype, and a new subtype
    // needs its own branch here.
    return when (item) {
        is ItemDayV3 -> {
            // A position outside 0..6 throws IllegalStateException instead of producing a blank
            // name.
            getString(
                when (item.position) {
                    INDEX_MONDAY -> R.string.alarm_widget_monday
                    INDEX_TUESDAY -> R.string.alarm_widget_tuesday
                    INDEX_WEDNESDAY -> R.string.alarm_widget_wednesday
                    INDEX_THURSDAY -> R.string.alarm_widget_thursday
                    INDEX_FRIDAY -> R.string.alarm_widget_friday
                    INDEX_SATURDAY -> R.string.alarm_widget_saturday
                    INDEX_SUNDAY -> R.string.alarm_widget_sunday
                    else -> throw IllegalStateException("Invalid index ${item.position}")
                }
            )
        }
        is ItemDayV6 -> {
            // V6 items carry their own display text, so no resource lookup is needed.
            item.text
        }
    }
}
