/*
 * Sealed base for enabled options, each with a name and optional group.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

sealed class ItemEnabledSmartComfortOption {

    abstract val name: String

    abstract val groupName: String?
}
