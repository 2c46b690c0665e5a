/*
 * Enabled option holding only a name and a nullable group name.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemEnabledSmartComfortOptionDefault(override val name: String, override val groupName: String?) :
    ItemEnabledSmartComfortOption()
