/*
 * Keeps enabled flags in a hash map. After each setEnabled it calls every registered listener
 * synchronously, in the order they were added, even when the flag did not change.
 */
package ru.bravania.sdk.xmlsettings.data.context

internal class EnabledHolderImpl : EnabledHolder {

    private val enabledMap: MutableMap<String, Boolean> = HashMap()
    private val listeners: MutableList<EnabledHolder.Listener> = ArrayList()

    override fun setEnabled(fieldId: String, enabled: Boolean) {
        enabledMap[fieldId] = enabled
        notifyListeners(fieldId, enabled)
    }

    override fun isEnabled(fieldId: String): Boolean {
        // An id that was never set reads as enabled, so fields start enabled by default.
        return enabledMap[fieldId] ?: true
    }

    override fun addListener(listener: EnabledHolder.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: EnabledHolder.Listener) {
        listeners -= listener
    }

    private fun notifyListeners(fieldId: String, enabled: Boolean) {
        for (listener in listeners) {
            listener.onEnabledChanged(fieldId, enabled)
        }
    }
}
