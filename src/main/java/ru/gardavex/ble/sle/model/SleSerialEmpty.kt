/*
 * Singleton for an absent serial, with a fixed toString name.
 */
package ru.gardavex.ble.sle.model

object SleSerialEmpty : SleSerial() {

    override fun toString(): String = "SleSerialEmpty"
}
