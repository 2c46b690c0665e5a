/*
 * Final wizard step with no inputs, so completed is always true.
 */
package ru.bravania.sdk.wizard.domain.model

object NodeEnd : Node() {
    override fun toString() = "NodeEnd"
    override fun equals(other: Any?) = other is NodeEnd
    override fun hashCode() = NodeEnd::class.hashCode()
}
