/*
 * Red mode; isPersistable is a val fixed at construction time.
 */
package ru.gardavex.ble.sle.model

data class SleModeRed(override val isPersistable: Boolean) : SleMode()
