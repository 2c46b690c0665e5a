/*
 * A Node with no data, equal to any NodeBeaconInfo and hashed by class.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeBeaconInfo : Node() {
    override fun toString() = "NodeBeaconInfo"
    override fun equals(other: Any?) = other is NodeBeaconInfo
    override fun hashCode() = NodeBeaconInfo::class.hashCode()
}
