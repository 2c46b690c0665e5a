/*
 * Deeplink carrying the event's link string. Equality compares that string.
 */
package ru.bravania.app.feature.device.history

internal data class ItemHistoryDeeplinkImpl(val link: String) : ItemHistoryDeeplink()
