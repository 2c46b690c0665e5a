/*
 * Single shared Type instance with a readable toString for this module kind.
 */
package ru.bravania.sdk.device.domain.model

object TypeModuleM21: Type() {
    override fun toString() = "TypeModuleM21"
}
