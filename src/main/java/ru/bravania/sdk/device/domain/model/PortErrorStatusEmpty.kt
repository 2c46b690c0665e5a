/*
 * Singleton PortErrorStatus that carries no error flag; toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

internal object PortErrorStatusEmpty : PortErrorStatus() {
    override fun toString(): String {
        return "PortErrorStatusEmpty"
    }
}
