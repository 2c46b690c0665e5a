/*
 * Yellow mode; copy() can change isPersistable while keeping the colour type.
 */
package ru.gardavex.ble.sle.model

data class SleModeYellow(override val isPersistable: Boolean) : SleMode()
