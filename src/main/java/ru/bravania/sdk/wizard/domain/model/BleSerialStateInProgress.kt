/*
 * The in-progress state of the lookup; toString returns its bare name.
 */
package ru.bravania.sdk.wizard.domain.model

object BleSerialStateInProgress : BleSerialState() {
    override fun toString() = "BleSerialStateInProgress"
}
