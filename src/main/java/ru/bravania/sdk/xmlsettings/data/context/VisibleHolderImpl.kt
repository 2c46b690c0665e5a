/*
 * Keeps visibility flags in a hash map. After each setVisible it calls every registered listener
 * synchronously, in the order they were added, even when the value is unchanged.
 */
package ru.bravania.sdk.xmlsettings.data.context

internal class VisibleHolderImpl : VisibleHolder {

    private val visibilityMap: MutableMap<String, Boolean> = HashMap()
    private val listeners: MutableList<VisibleHolder.Listener> = ArrayList()

    override fun setVisible(fieldId: String, visible: Boolean) {
        visibilityMap[fieldId] = visible
        notifyListeners(fieldId, visible)
    }

    override fun isVisible(fieldId: String): Boolean {
        // An id that was never set reads as visible, so fields are shown by default.
        return visibilityMap[fieldId] ?: true
    }

    override fun addListener(listener: VisibleHolder.Listener) {
        // The list allows duplicates, so a listener added twice is called twice for each change.
        listeners += listener
    }

    override fun removeListener(listener: VisibleHolder.Listener) {
        listeners -= listener
    }

    private fun notifyListeners(fieldId: String, visible: Boolean) {
        for (listener in listeners) {
            listener.onVisibilityChanged(fieldId, visible)
        }
    }
}
