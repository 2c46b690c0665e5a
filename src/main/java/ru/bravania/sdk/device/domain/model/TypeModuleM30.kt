/*
 * Type singleton for this module model, printed by name through toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeModuleM30: Type() {
    override fun toString() = "TypeModuleM30"
}
