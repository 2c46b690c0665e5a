/*
 * Sealed base for mode states, each reporting whether it is persistable.
 */
package ru.gardavex.ble.sle.model

sealed class SleMode : SleStatus() {

    abstract val isPersistable: Boolean
}
