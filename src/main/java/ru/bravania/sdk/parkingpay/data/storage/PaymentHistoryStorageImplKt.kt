/*
 * Preference file name, period tags and per-device key builders used by the period storage.
 */
@file:JvmName("PaymentHistoryStorageImplKt")

package ru.bravania.sdk.parkingpay.data.storage

internal const val PREFS_NAME = "PaymentHistoryStorage"
internal const val KEY_PERIOD_TODAY = "period_today"
internal const val KEY_PERIOD_YESTERDAY = "period_yesterday"
internal const val KEY_PERIOD_WEEK = "period_week"
internal const val KEY_PERIOD_ALL_TIME = "period_all_time"
internal const val KEY_PERIOD_CUSTOM = "period_custom"

private const val KEY_PERIOD = "period"
private const val KEY_PERIOD_CUSTOM_FROM = "period_custom_from"
private const val KEY_PERIOD_CUSTOM_TO = "period_custom_to"

/**
 * The device id is appended to each key. For example, id 42 gives period_42, period_custom_from_42
 * and period_custom_to_42, so each device keeps separate entries.
 */
internal fun Long.periodKey(): String = "${KEY_PERIOD}_$this"
internal fun Long.periodFromKey(): String = "${KEY_PERIOD_CUSTOM_FROM}_$this"
internal fun Long.periodToKey(): String = "${KEY_PERIOD_CUSTOM_TO}_$this"
