/*
 * A ModuleList holding known modules; equality and copy come from the data class.
 */
package ru.bravania.sdk.modules.domain.model

data class ModuleListImpl(
    val modules: List<Module>
) : ModuleList()
