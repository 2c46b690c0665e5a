/*
 * Declares a store of per-field enabled flags keyed by field id, with listeners meant to hear
 * changes made through setEnabled.
 */
package ru.bravania.sdk.xmlsettings.data.context

interface EnabledHolder {

    interface Listener {
        fun onEnabledChanged(fieldId: String, enabled: Boolean)
    }

    fun setEnabled(fieldId: String, enabled: Boolean)
    fun isEnabled(fieldId: String): Boolean
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
}
