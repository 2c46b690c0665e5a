/*
 * Flattens an alarm list into SharedPreferences keys and rebuilds it, sharing its internal
 * constants with the repository class. Each alarm i gets keys ending in "_i", and each of its days
 * j gets keys ending in "_i_j". A per-alarm generation tag decides whether days are read as V3
 * (checked flag only) or V6 (text and checked flag). Writers and readers must use the same key
 * builders. Readers fall back to defaults for any missing key except the day generation, whose
 * absence raises an error.
 */
@file:JvmName("AlarmWidgetRepositoryImplKt")

package ru.bravania.sdk.alarmwidget.data

import android.content.SharedPreferences

import ru.bravania.sdk.alarmwidget.domain.model.AlarmItem
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSelected
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListDeviceNotSupported
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListImpl
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListStandaloneMode
import ru.bravania.sdk.alarmwidget.domain.model.AlarmListUnauthenticated
import ru.bravania.sdk.alarmwidget.domain.model.DayItem
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV3
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6

internal const val PREFS_NAME = "AlarmWidgetRepositoryImpl"

internal const val ALPHA = "alpha"

/**
 * Tag values stored under KIND are matched by getCachedWidgetItem, so renaming one makes
 * already-saved entries unreadable.
 */
internal const val KIND = "kind"
internal const val IMPL = "impl"
internal const val DEVICE_NOT_SELECTED = "deviceNotSelected"
internal const val DEVICE_NOT_SUPPORTED = "deviceNotSupported"
internal const val UNAUTHENTICATED = "unauthenticated"
internal const val STANDALONE_MODE = "standaloneMode"

internal const val DEVICE_ID = "deviceId"
internal const val DEVICE_NAME = "deviceName"
internal const val LIST_SIZE = "listSize"

/**
 * Holds the name of an AlarmLoadMethod constant.
 */
internal const val ALARM_LOAD_METHOD = "alarmLoadMethod"

private const val HOURS = "hours"
private const val MINUTES = "minutes"
private const val DAYS_COUNT = "daysCount"
/**
 * DAY_GEN holds one of the two values below for each alarm, telling the reader which day format
 * was written.
 */
private const val DAY_GEN = "dayGen"
private const val DAY_GEN_V3 = "dayGenV3"
private const val DAY_GEN_V6 = "dayGenV6"

private const val TEXT = "text"
private const val CHECKED = "checked"

private const val ENABLED = "enabled"
internal const val ONLINE = "online"
internal const val BLE_ONLINE = "bleOnline"

internal const val EMPTY = ""
private const val ZERO = 0

/**
 * Alpha returned by every parser when no alpha was stored.
 */
private const val DEFAULT_ALPHA = 0.6.toFloat()
/**
 * Returned as the device id when its key is absent.
 */
private const val INVALID_DEVICE_ID = -1L

/**
 * Writes each alarm's fields under index-suffixed keys; for example, the third alarm's hours go to
 * "hours_2". The caller stores LIST_SIZE separately and applies the editor.
 */
internal fun putAlarmItems(editor: SharedPreferences.Editor, list: List<AlarmItem>) {
    list.forEachIndexed { i, alarm ->
        editor.putString(keyWithIndex(HOURS, i), alarm.hours)
        editor.putString(keyWithIndex(MINUTES, i), alarm.minutes)
        editor.putBoolean(keyWithIndex(ENABLED, i), alarm.enabled)
        putDays(editor, i, alarm.days)
    }
}

/**
 * The first day decides the generation for the whole list. The list must therefore be non-empty,
 * since first() throws on an empty list, and must hold days of one kind. DAYS_COUNT and DAY_GEN
 * are stored per alarm so that getEnabledDays can pick the reader and its bound.
 */
private fun putDays(editor: SharedPreferences.Editor, alarmNumber: Int, days: List<DayItem>) {
    val daysCount = days.size
    editor.putInt(keyWithIndex(DAYS_COUNT, alarmNumber), daysCount)

    editor.apply {
        when (days.first()) {
            is DayItemV3 -> {
                putString(keyWithIndex(DAY_GEN, alarmNumber), DAY_GEN_V3)
                putDaysV3(this, alarmNumber, days as List<DayItemV3>)
            }
            is DayItemV6 -> {
                putString(keyWithIndex(DAY_GEN, alarmNumber), DAY_GEN_V6)
                putDaysV6(this, alarmNumber, days as List<DayItemV6>)
            }
        }
    }
}

/**
 * V3 days store only the checked flag; for example, alarm 1, day 4 goes to "checked_1_4". The
 * day's position is implied by the index.
 */
private fun putDaysV3(editor: SharedPreferences.Editor, alarmNumber: Int, days: List<DayItemV3>) {
    days.forEachIndexed { i, day ->
        editor.putBoolean(dayIndex(CHECKED, alarmNumber, i), day.checked)
    }
}

/**
 * V6 days add a text under "text_i_j" next to the same checked key that V3 uses.
 */
private fun putDaysV6(editor: SharedPreferences.Editor, alarmNumber: Int, days: List<DayItemV6>) {
    days.forEachIndexed { i, day ->
        editor.putString(dayIndex(TEXT, alarmNumber, i), day.text)
        editor.putBoolean(dayIndex(CHECKED, alarmNumber, i), day.checked)
    }
}

/**
 * The four non-list states carry only alpha, so each of these parsers reads just that key, with
 * the default as fallback.
 */
internal fun parseUnauthenticatedItem(prefs: SharedPreferences): AlarmListUnauthenticated {
    return AlarmListUnauthenticated(prefs.getFloat(
            ALPHA,
            DEFAULT_ALPHA
    ))
}

internal fun parseDeviceNotSelectedItem(prefs: SharedPreferences): AlarmListDeviceNotSelected {
    return AlarmListDeviceNotSelected(prefs.getFloat(
            ALPHA,
            DEFAULT_ALPHA
    ))
}

internal fun parseDeviceNotSupportedItem(prefs: SharedPreferences): AlarmListDeviceNotSupported {
    return AlarmListDeviceNotSupported(prefs.getFloat(
            ALPHA,
            DEFAULT_ALPHA
    ))
}

internal fun parseStandaloneItem(prefs: SharedPreferences): AlarmListStandaloneMode {
    return AlarmListStandaloneMode(prefs.getFloat(
            ALPHA,
            DEFAULT_ALPHA
    ))
}

/**
 * Missing keys fall back to -1 for the id, an empty name, an empty item list and false for both
 * online flags, so a partially written entry still parses.
 */
internal fun parseAlarmListItem(prefs: SharedPreferences): AlarmListImpl {
    return AlarmListImpl(
            prefs.getLong(
                    DEVICE_ID,
                    INVALID_DEVICE_ID
            ),
            prefs.getString(
                    DEVICE_NAME,
                    EMPTY
            ) ?: EMPTY,
            getAlarmItems(prefs),
            prefs.getFloat(
                    ALPHA,
                    DEFAULT_ALPHA
            ),
            prefs.getBoolean(
                    ONLINE,
                    false
            ),
            prefs.getBoolean(
                    BLE_ONLINE,
                    false
            )
    )
}

/**
 * Iterates exactly LIST_SIZE times, or zero times when the key is absent, so items beyond the
 * count left from older saves are ignored.
 */
private fun getAlarmItems(prefs: SharedPreferences): ArrayList<AlarmItem> {
    val list = ArrayList<AlarmItem>()
    val listSize = prefs.getInt(
            LIST_SIZE,
            ZERO
    )
    for (i in 0 until listSize) {
        val hours = prefs.getString(
                keyWithIndex(HOURS, i),
                EMPTY
        ) ?: EMPTY
        val minutes = prefs.getString(
                keyWithIndex(MINUTES, i),
                EMPTY
        ) ?: EMPTY
        // Throws if this alarm's DAY_GEN key is missing or unknown, which fails the read of the
        // whole list.
        val enabledDays = getEnabledDays(prefs, i)
        val enabled = prefs.getBoolean(keyWithIndex(ENABLED, i), false)

        list.add(AlarmItem(
                hours,
                minutes,
                enabledDays,
                enabled
        ))
    }
    return list
}

/**
 * The generation tag picks the reader and daysCount bounds it. For example, a count of 7 with
 * "dayGenV6" reads text_i_0 through text_i_6 and the matching checked keys.
 */
private fun getEnabledDays(prefs: SharedPreferences, index: Int): List<DayItem> {
    val daysCount = prefs.getInt(
            keyWithIndex(DAYS_COUNT, index),
            ZERO
    )
    return when (val gen = prefs.getString(keyWithIndex(DAY_GEN, index), EMPTY)) {
        DAY_GEN_V3 -> getDaysV3(prefs, index, daysCount)
        DAY_GEN_V6 -> getDaysV6(prefs, index, daysCount)
        else -> error("Invalid gen $gen")
    }
}

private fun getDaysV3(prefs: SharedPreferences, index: Int, daysCount: Int): List<DayItemV3> {
    val list = ArrayList<DayItemV3>()
    for (day in 0 until daysCount) {
        val checked = prefs.getBoolean(
                dayIndex(CHECKED, index, day),
                false
        )
        // The day number passed in is the loop index, rebuilt from position rather than read from
        // preferences.
        list.add(DayItemV3(day, checked))
    }
    return list
}

private fun getDaysV6(prefs: SharedPreferences, index: Int, daysCount: Int): List<DayItemV6> {
    val list = ArrayList<DayItemV6>()
    for (day in 0 until daysCount) {
        val text = prefs.getString(
                dayIndex(TEXT, index, day),
                EMPTY
        ) ?: EMPTY
        val checked = prefs.getBoolean(
                dayIndex(CHECKED, index, day),
                false
        )
        list.add(DayItemV6(day, text, checked))
    }
    return list
}

/**
 * Builds "key_index"; for example, ("hours", 3) gives "hours_3".
 */
private fun keyWithIndex(key: String, index: Int) = "${key}_$index"

/**
 * Appends the day index after the alarm index; for example, (CHECKED, 2, 5) gives "checked_2_5".
 */
private fun dayIndex(key: String, alarmNumber: Int, index: Int) =
        "${keyWithIndex(key, alarmNumber)}_$index"
