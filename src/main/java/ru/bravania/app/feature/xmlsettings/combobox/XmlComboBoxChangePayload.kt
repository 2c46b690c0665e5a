/*
 * Defines change payloads for combo box rows; only None exists.
 */
package ru.bravania.app.feature.xmlsettings.combobox

sealed class XmlComboBoxChangePayload {
    object None : XmlComboBoxChangePayload()
}
