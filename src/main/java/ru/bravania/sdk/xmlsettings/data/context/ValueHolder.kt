/*
 * Declares field values split into original values and user edits, with dirty checks and listeners
 * for value changes.
 */
package ru.bravania.sdk.xmlsettings.data.context

interface ValueHolder {

    interface Listener {
        fun onValueChanged(fieldId: String, value: Any)
    }

    fun putOrigValues(values: Map<String, Any>)
    fun hasOrigValues(): Boolean
    fun getNewValues(): Map<String, Any?>
    fun clearNewValues()
    /**
     * This overload checks one field; the overload below checks the whole holder.
     */
    fun isDirty(fieldId: String): Boolean
    fun isDirty(): Boolean
    fun putNewValue(fieldId: String, value: Any)
    fun getValue(fieldId: String): Any?
    fun getOrigValue(fieldId: String): Any?
    fun <T> getValue(fieldId: String, aClass: Class<T>): T
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
}
