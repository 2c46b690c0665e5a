/*
 * Sealed base for the settings list states, so a when over it can be exhaustive.
 */
package ru.bravania.app.feature.xmlsettings.forms

sealed class SettingsList
