/*
 * Keeps original values and user edits in two hash maps; reads prefer the edit and fall back to
 * the original. Listeners hear each putNewValue. clearNewValues reports the original value of
 * every cleared id that has one, so observers can return to it.
 */
package ru.bravania.sdk.xmlsettings.data.context

import java.util.Collections

internal class ValueHolderImpl : ValueHolder {

    private val listeners: MutableList<ValueHolder.Listener> = ArrayList()
    private val origValues: MutableMap<String, Any> = HashMap()
    private val newValueMap: MutableMap<String, Any> = HashMap()

    override fun putOrigValues(variables: Map<String, Any>) {
        // putAll merges: matching ids are overwritten and existing ids are never removed.
        origValues.putAll(variables)
    }

    override fun hasOrigValues(): Boolean {
        return origValues.isNotEmpty()
    }

    override fun getNewValues(): Map<String, Any?> {
        return Collections.unmodifiableMap(newValueMap)
    }

    override fun clearNewValues() {
        // The ids are copied before clear so they can still be walked afterwards; an id with no
        // original value is dropped without a notification.
        val clearedIds = ArrayList(newValueMap.keys)
        newValueMap.clear()
        for (fieldId in clearedIds) {
            val origValue = origValues[fieldId] ?: continue
            notifyListeners(fieldId, origValue)
        }
    }

    override fun isDirty(fieldId: String): Boolean {
        val origValue = origValues[fieldId]
        val newValue = newValueMap[fieldId]
        if (origValue == null && newValue == null) {
            return false
        } else if (origValue != null && newValue == null) {
            return false // в этом случае getValue() вернул origValue.
        } else if (origValue == null) {
            return true
        } else {
            // Values are compared by their toString results, so an original Int 5 and an edited
            // String "5" count as not dirty.
            return origValue.toString() != newValue.toString()
        }
    }

    override fun isDirty(): Boolean {
        if (newValueMap.isEmpty()) {
            return false
        }
        // Only edited ids can be dirty, so only the keys of newValueMap are checked.
        for (fieldId in newValueMap.keys) {
            if (isDirty(fieldId)) {
                return true
            }
        }
        return false
    }

    override fun putNewValue(fieldId: String, value: Any) {
        newValueMap[fieldId] = value
        notifyListeners(fieldId, value)
    }

    override fun getValue(fieldId: String): Any? {
        val newValue = newValueMap[fieldId]
        // putNewValue stores only non-null values, so the fallback applies to ids that were never
        // edited or have since been cleared.
        return if (newValue == null) origValues[fieldId] else newValue
    }

    override fun getOrigValue(fieldId: String): Any? {
        return origValues[fieldId]
    }

    override fun <T> getValue(fieldId: String, aClass: Class<T>): T {
        val newValue = newValueMap[fieldId]
        // The cast to T is unchecked, so a mismatched type shows up as a ClassCastException where
        // the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return if (newValue == null) origValues[fieldId] as T else newValue as T
    }

    override fun addListener(listener: ValueHolder.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: ValueHolder.Listener) {
        listeners -= listener
    }

    private fun notifyListeners(fieldId: String, value: Any) {
        for (listener in listeners) {
            listener.onValueChanged(fieldId, value)
        }
    }
}
