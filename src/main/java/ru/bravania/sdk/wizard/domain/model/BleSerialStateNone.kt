/*
 * The none state of the serial lookup; toString returns its name.
 */
package ru.bravania.sdk.wizard.domain.model

object BleSerialStateNone : BleSerialState() {
    override fun toString() = "BleSerialStateNone"
}
