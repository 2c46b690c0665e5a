/*
 * Holds one immutable settings snapshot as a data class, overriding version and mobileCount from
 * WintecSettingsInfo and marking each property @ReadOnly or @ReadWrite.
 */
package ru.bravania.lib.ble.wintec.model

data class WintecSettingsInfoV1(
    @property:ReadOnly
    override val version: Int,
    @property:ReadOnly
    override val mobileCount: Int,
    @property:ReadWrite
    val armTxLevel: TxLevelV1,
    @property:ReadWrite
    val disarmTxLevel: TxLevelV1,
    @property:ReadWrite
    val isSlaveTagModeEnabled: Boolean
) : WintecSettingsInfo()
