package ru.bravania.lib.ble.common.model

/**
 * Current bond state for device
 */
enum class BondState {
    /**
     * UNKNOWN is distinct from NONE, so don't treat it as not bonded.
     */
    UNKNOWN,
    NONE,
    BONDING,
    BONDED
}
