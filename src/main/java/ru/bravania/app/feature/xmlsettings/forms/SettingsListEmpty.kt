/*
 * Singleton state for a settings list that has no items.
 */
package ru.bravania.app.feature.xmlsettings.forms

object SettingsListEmpty: SettingsList()
