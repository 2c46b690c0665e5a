/*
 * Grey mode; instances with equal isPersistable values compare as equal.
 */
package ru.gardavex.ble.sle.model

data class SleModeGrey(override val isPersistable: Boolean) : SleMode()
