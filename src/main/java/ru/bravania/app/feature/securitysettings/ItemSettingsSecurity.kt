/*
 * Bundles the keep-alive flag with the chosen lock into one settings value.
 */
package ru.bravania.app.feature.securitysettings

data class ItemSettingsSecurity(
        val keepAlive: Boolean,
        val lock: ItemLock
)
