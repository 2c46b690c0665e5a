/*
 * Serializable pair of a string key and a Widget with value-based equality: two items match only
 * when each of key and value is equal or both are null.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.widgets

import java.io.Serializable

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget

class WidgetItem(
    var key: String?,
    var value: Widget?
) : Serializable {

    override fun toString(): String {
        return "WidgetItem{key='$key', value=$value}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class must match exactly, so an instance of a subclass is never equal to a
        // WidgetItem.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as WidgetItem
        if (key != other.key) {
            return false
        }
        return if (value != null) value == other.value else other.value == null
    }

    override fun hashCode(): Int {
        // A null part counts as 0, so both null gives 0. Because key and value are var, changing
        // them alters the hash of an item already stored in a hash set.
        var result = if (key != null) key.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        return result
    }
}
