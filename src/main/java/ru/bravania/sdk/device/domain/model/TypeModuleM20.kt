/*
 * Stateless Type singleton for this module; toString yields a readable name.
 */
package ru.bravania.sdk.device.domain.model

object TypeModuleM20: Type() {
    override fun toString() = "TypeModuleM20"
}
