/*
 * Immutable electric status snapshot; every field has a default, with flags false and sealed
 * fields empty, so ItemElectricStatus() is all-empty.
 */
package ru.bravania.app.feature.device.electricstatuses.models

/**
 * Change one field with copy, e.g. copy(isCharging = true) keeps the other ten unchanged.
 */
data class ItemElectricStatus(
    val batteryValue: ItemBatteryValue = ItemBatteryValueEmpty,
    val batteryValueIndicator: ItemBatteryValueIndicator = ItemBatteryValueIndicatorEmpty,
    val batteryHealth: ItemBatteryHealth = ItemBatteryHealthEmpty,
    val isCharging: Boolean = false,
    val hasOpenLid: Boolean = false,
    val hasPortError: Boolean = false,
    val limit: ItemLimit = ItemLimitEmpty,
    val limitIndicator: ItemLimitIndicator = ItemLimitIndicatorEmpty,
    val current: ItemCurrent = ItemCurrentEmpty,
    val timeToFull: ItemTimeToFull = ItemTimeToFullEmpty,
    val gain: ItemGain = ItemGainEmpty
)
