/*
 * Declares a store of per-field visibility flags keyed by field id, with listeners for changes
 * made through setVisible.
 */
package ru.bravania.sdk.xmlsettings.data.context

interface VisibleHolder {

    interface Listener {
        fun onVisibilityChanged(fieldId: String, visible: Boolean)
    }

    fun setVisible(fieldId: String, visible: Boolean)
    fun isVisible(fieldId: String): Boolean
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
}
