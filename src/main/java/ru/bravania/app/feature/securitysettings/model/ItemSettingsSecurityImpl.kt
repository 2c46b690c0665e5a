package ru.bravania.app.feature.securitysettings.model

/**
 * Security model that holds the keepAlive flag and the current lock variant.
 */
data class ItemSettingsSecurityImpl(

        val keepAlive: Boolean,

        val lock: ItemLock
) : ItemSettingsSecurity()
