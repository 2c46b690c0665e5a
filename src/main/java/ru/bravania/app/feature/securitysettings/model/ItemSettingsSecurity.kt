package ru.bravania.app.feature.securitysettings.model

/**
 * Root of the screen's security model, which is either empty or a concrete setting.
 */
sealed class ItemSettingsSecurity
