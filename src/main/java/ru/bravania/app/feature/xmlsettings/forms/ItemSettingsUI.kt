/*
 * Sealed base of the adapter's rows; getItemId parses id as Long.
 */
package ru.bravania.app.feature.xmlsettings.forms

sealed class ItemSettingsUI {
    abstract val id: String
}
