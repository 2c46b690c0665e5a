/*
 * Enabled option that also carries a string value beside its name and nullable group.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemEnabledSmartComfortOptionWithModifier(
    override val name: String,
    override val groupName: String?,
    val value: String
) : ItemEnabledSmartComfortOption()
