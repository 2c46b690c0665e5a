/*
 * The single shared ModuleList meaning no modules; toString prints its name.
 */
package ru.bravania.sdk.modules.domain.model

object ModuleListEmpty : ModuleList() {
    override fun toString(): String = "ModuleListEmpty"
}
