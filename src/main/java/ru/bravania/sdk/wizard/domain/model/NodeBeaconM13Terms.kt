/*
 * Singleton step with no data; equality and hash depend only on the type, and toString returns the
 * object's name.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeBeaconM13Terms : Node() {
    override fun toString(): String = "NodeBeaconM13Terms"

    override fun equals(other: Any?): Boolean = other is NodeBeaconM13Terms

    override fun hashCode(): Int = NodeBeaconM13Terms::class.hashCode()
}
