/*
 * Singleton Position variant with no value; toString returns its name.
 */
package ru.bravania.sdk.cmd.domain.model

object NoFixedPosition : Position() {
    override fun toString(): String {
        return "NoFixedPosition"
    }
}
