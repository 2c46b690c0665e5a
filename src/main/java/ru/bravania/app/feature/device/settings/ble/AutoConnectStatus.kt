package ru.bravania.app.feature.device.settings.ble

/**
 * Result of one auto-connect trial.
 */
sealed class AutoConnectStatus

/**
 * The serial read over BLE matches the device, so [item] is the one to activate.
 */
data class AutoConnectStatusConnected(val item: ItemBle) : AutoConnectStatus()

object AutoConnectStatusSerialsNotMatch : AutoConnectStatus()

object AutoConnectStatusTimeout : AutoConnectStatus()

object AutoConnectStatusNotHID : AutoConnectStatus()

object AutoConnectStatusNotStarLine : AutoConnectStatus()

object AutoConnectStatusNotCannotGetManufacturer : AutoConnectStatus()
