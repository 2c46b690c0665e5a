/*
 * Holds one immutable settings snapshot as a data class, like WintecSettingsInfoV1 but with
 * TxLevelV2 levels, plus arm and disarm KeylessMode, LinkPLMode and a @ReadOnly rssiMax.
 */
package ru.bravania.lib.ble.wintec.model

data class WintecSettingsInfoV2(
    @property:ReadOnly
    override val version: Int,
    @property:ReadOnly
    override val mobileCount: Int,
    @property:ReadWrite
    val armTxLevel: TxLevelV2,
    @property:ReadWrite
    val disarmTxLevel: TxLevelV2,
    @property:ReadWrite
    val isSlaveTagModeEnabled: Boolean,
    @property:ReadWrite
    val armMode: KeylessMode,
    @property:ReadWrite
    val disarmMode: KeylessMode,
    @property:ReadWrite
    val linkPLMode: LinkPLMode,
    @property:ReadOnly
    val rssiMax: Int
) : WintecSettingsInfo()
