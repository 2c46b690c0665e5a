/*
 * Beacon terms step with no inputs, so completed is always true; every reference compares equal.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeBeaconTerms : Node() {
    override fun toString() = "NodeBeaconTerms"
    override fun equals(other: Any?) = other is NodeBeaconTerms
    override fun hashCode() = NodeBeaconTerms::class.hashCode()
}
