/*
 * Sealed base for settings options; each subtype supplies id, display fields, enabled and
 * available flags, an optional group and visibility.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

sealed class ItemSmartComfortOption {
    abstract val id: String
    abstract val name: String
    abstract val iconUrl: String?
    abstract val enabled: Boolean
    abstract val available: Boolean
    abstract val group: String?
    abstract val visible: Boolean
}
