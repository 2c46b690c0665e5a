package ru.bravania.app.feature.securitysettings.model

/**
 * Security model with no keepAlive flag and no lock, and mapToView never returns it.
 */
object ItemSettingsSecurityEmpty : ItemSettingsSecurity() {

    override fun toString(): String = "ItemSettingsSecurityEmpty"
}
