/*
 * Pairs a filter category with whether it is switched on.
 */
package ru.bravania.app.feature.device.history

data class ItemFilter(val type: ItemFilterType, val enabled: Boolean)
