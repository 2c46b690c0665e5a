/*
 * BLE terms step with no inputs, so completed is always true; all references are equal.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeBleTerms : Node() {
    override fun toString() = "NodeBleTerms"
    override fun equals(other: Any?) = other is NodeBleTerms
    override fun hashCode() = NodeBleTerms::class.hashCode()
}
