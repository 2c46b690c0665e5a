/*
 * Shared helpers and constants for the embedded smart-comfort view model: group lookups, log tag,
 * icon base address and subscription ids.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

// Options without a group are stored under the null key
internal fun <K, V : Any> Map<K?, V>.getWithoutGroup(): V? = get(null)

internal fun <V : Any> Map<String?, V>.getSeats(): V? = get(GROUP_ID_SEATS)

internal const val TAG = "EmbeddedSmartComfortViewModel"

private const val GROUP_ID_SEATS = "seats"

internal const val ICON_BASE_URL = "https://mbi.comfort.example/comfort_options/"

/**
 * Distinct ids passed to BaseViewModel.add, one for each kind of subscription.
 */
internal const val ID_OBSERVE_DEVICE_STATE = 1
internal const val ID_OBSERVE_OPTIONS = 2
internal const val ID_GET_OPTIONS_LOCAL = 3
