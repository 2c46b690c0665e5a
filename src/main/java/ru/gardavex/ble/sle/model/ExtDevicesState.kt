/*
 * Immutable snapshot pairing enabled and activated flags for a DVR and two hood locks, typed as
 * ExtDevices.
 */
package ru.gardavex.ble.sle.model

data class ExtDevicesState (
    val isDvrEnabled: Boolean,
    val isDvrActivated: Boolean,
    val isHoodLockEnabled: Boolean,
    val isHoodLockActivated: Boolean,
    val is2ndHoodLockEnabled: Boolean,
    val is2ndHoodLockActivated: Boolean
) : ExtDevices()
