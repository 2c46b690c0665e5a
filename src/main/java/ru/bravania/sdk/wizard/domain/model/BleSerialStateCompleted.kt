/*
 * The completed state of the serial lookup; toString returns its name.
 */
package ru.bravania.sdk.wizard.domain.model

object BleSerialStateCompleted : BleSerialState() {
    override fun toString() = "BleSerialStateCompleted"
}
