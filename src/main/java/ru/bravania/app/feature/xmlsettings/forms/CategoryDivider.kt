/*
 * A settings item with no data, so every divider shares this one instance.
 */
package ru.bravania.app.feature.xmlsettings.forms

object CategoryDivider : ItemSettingsUI()
