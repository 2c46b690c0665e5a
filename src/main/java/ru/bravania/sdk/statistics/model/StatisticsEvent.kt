/*
 * Sets out the shared shape of statistics events: each one has a name, the device and user ids it
 * is tied to, and a format() that turns its fields into a list of strings. The private constants
 * hold event names and field keys as plain text.
 */
package ru.bravania.sdk.statistics.model

/**
 * Being private and top-level, these constants can be read inside this file alone.
 */
private const val EVENT_NAME_INDICATORS = "INDICATORS"
private const val EVENT_NAME_INDICATORS_IN_ONE_ROW = "INDICATORS_IN_ONE_ROW"
private const val EVENT_NAME_LOCALE = "LOCALE"
private const val EVENT_NAME_LOCK = "LOCK"
private const val EVENT_NAME_MAP = "MAP"
private const val EVENT_NAME_UPDATE_BALANCE = "UPDATE_BALANCE"
private const val EVENT_WIDGET = "WIDGET"
private const val KEY_INDICATORS_HIDDEN = "HIDDEN"
private const val KEY_INDICATORS_IN_ONE_ROW = "IN_ONE_ROW"
private const val KEY_INDICATORS_VISIBLE = "VISIBLE"
private const val KEY_LOCALE_DIFFERS_FROM_SYSTEM = "DIFFERS_FROM_SYSTEM"
private const val KEY_LOCALE_NEW = "NEW"
private const val KEY_LOCALE_PREVIOUS = "PREVIOUS"
private const val KEY_LOCALE_SYSTEM = "SYSTEM"
private const val KEY_LOCK_TYPE = "TYPE"
private const val KEY_MAP = "MAP"
private const val KEY_MAP_TYPE = "TYPE"
private const val KEY_UPDATE_BALANCE_PAYMENT_URL = "PAYMENT_URL"
private const val KEY_UPDATE_BALANCE_SOURCE = "SOURCE"
private const val KEY_USE_WIDGETS = "USE_WIDGETS"
private const val KEY_WIDGET_CONTROLS_ALLOWED = "CONTROLS_ALLOWED"

sealed class StatisticsEvent {
    abstract val name: String

    abstract val statisticsIds: StatisticsIds

    /**
     * Subclasses build each entry as KEY-value text, e.g. WidgetEvent(true, false) gives
     * USE_WIDGETS-true and CONTROLS_ALLOWED-false.
     */
    abstract fun format(): List<String>
}
