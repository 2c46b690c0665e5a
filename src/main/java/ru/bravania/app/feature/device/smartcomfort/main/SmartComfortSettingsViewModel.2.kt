/*
 * Helpers for the smart comfort settings screen: an enabled-flag copy that works on either option
 * subtype, lookups of option groups in maps keyed by group id, and a mapping of errors to the
 * screen's exception types, plus private integer ids and a log tag.
 */
package ru.bravania.app.feature.device.smartcomfort.main

import ru.gardavex.sdk.smartcomfort.domain.exception.DemoSmartComfortException
import ru.bravania.app.feature.device.smartcomfort.exception.DemoError
import ru.bravania.app.feature.device.smartcomfort.exception.SmartComfortException
import ru.bravania.app.feature.device.smartcomfort.exception.UnknownError
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOption
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault
import ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionWithModifier

private const val EMPTY = ""

/**
 * Each branch calls the data class copy of the smart-cast subtype, because a member always wins
 * over this extension, so it never recurses and keeps every other field.
 */
fun ItemSmartComfortOption.copy(enabled: Boolean): ItemSmartComfortOption = when (this) {
    is ItemSmartComfortOptionDefault -> copy(enabled = enabled)
    is ItemSmartComfortOptionWithModifier -> copy(enabled = enabled)
}

private const val GROUP_ID_SEATS = "seats"

/**
 * Null when no entry uses the seats group id.
 */
val <V> Map<String, V>.seats: V?
    get() = get(GROUP_ID_SEATS)

// Options without a group are stored under the null key.
val <K, V> Map<K?, V>.withoutGroup: V?
    get() = get(null)

/**
 * Only the demo SDK exception maps to DemoError; any other throwable becomes UnknownError.
 */
fun Throwable.mapToView(): SmartComfortException = when (this) {
    is DemoSmartComfortException -> DemoError
    else -> UnknownError
}

private const val ID_OBSERVE_DEVICE_STATE = 1

private const val ID_OBSERVE_OPTIONS = 2

private const val ID_GET_OPTIONS_LOCAL = 3

private const val ID_GET_OPTIONS_REMOTE = 4

private const val ID_UPDATE_OPTIONS = 5

private const val ID_TELEMETRY = 6

private const val ID_SET_SMART_COMFORT_APPLY_INFO = 7

private const val ID_GET_SMART_COMFORT_APPLY_INFO = 8

private const val TAG = "SmartComfortSettingsViewModel"
