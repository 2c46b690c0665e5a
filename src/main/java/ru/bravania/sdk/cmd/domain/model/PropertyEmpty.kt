/*
 * Singleton Property with no key or value; toString returns its name.
 */
package ru.bravania.sdk.cmd.domain.model

object PropertyEmpty : Property() {
    override fun toString(): String {
        return "PropertyEmpty"
    }
}
