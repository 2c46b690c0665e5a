/*
 * Green mode; data class equality compares only the isPersistable flag.
 */
package ru.gardavex.ble.sle.model

data class SleModeGreen(override val isPersistable: Boolean) : SleMode()
