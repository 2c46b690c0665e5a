/*
 * Models one UI field read from settings data, with its identifying strings, access lists, display
 * hints, and a current value plus enabled and visible flags. Changes to value, isEnabled and
 * isVisible go through setters that pass the new value to each registered PropertyListener, so a
 * view can subscribe with addPropertyListener and react to changes without polling. Property names
 * these three observable attributes and can be looked up from their string names. Equality and
 * hashing cover the identifying strings, defaultValue, value and both flags, but not the access
 * lists, mode, tooltips, widget or isDirty.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class Field : Serializable, BaseTag {

    /**
     * The BaseTag id is not stored separately: it reads fieldID, so setting fieldID also changes
     * id.
     */
    override val id: String?
        get() = fieldID

    var name: String? = null
    override var target: String? = null
    var device: String? = null
    override var user: List<User> = emptyList()
    override var ability: List<Ability> = emptyList()
    override var unavailable: List<Unavailable> = emptyList()
    override var mode: UIMode = UIModeEmpty
    var fieldID: String? = null
    var defaultValue: Any? = null
    var number: String? = null
    var tooltip: String? = null
    var grayTooltip: String? = null
    var widget: Widget? = null
    /**
     * Listeners are told after the field is assigned, and on every assignment, even when the new
     * value equals the old one.
     */
    var value: Any? = null
        set(value) {
            field = value
            propertyListeners.forEach { l -> l.onPropertyChanged(Property.VALUE, value) }
        }
    var isEnabled: Boolean = true
        set(enabled) {
            field = enabled
            propertyListeners.forEach { l -> l.onPropertyChanged(Property.ENABLED, enabled) }
        }
    var isVisible: Boolean = true
        set(visible) {
            field = visible
            propertyListeners.forEach { l -> l.onPropertyChanged(Property.VISIBLE, visible) }
        }

    /**
     * Unlike the three properties above, isDirty has no setter hook, so changing it notifies no
     * listener, and equals and hashCode ignore it.
     */
    var isDirty: Boolean = false

    /**
     * Listeners are called in the order they were added. The list allows duplicates, so a listener
     * added twice is called twice for each change.
     */
    private val propertyListeners: ArrayList<PropertyListener> = arrayListOf()

    fun hasDependency(): Boolean {
        return false
    }

    fun addPropertyListener(l: PropertyListener?) {
        // A null listener is ignored rather than stored.
        l?.let(propertyListeners::add)
    }

    fun removePropertyListener(l: PropertyListener?) {
        // Only the first matching entry is removed, so a listener added twice needs two calls. A
        // null or unknown listener leaves the list unchanged.
        l?.let(propertyListeners::remove)
    }

    enum class Property(val _name: String) {
        VALUE(Name.VALUE), ENABLED(Name.ENABLED), VISIBLE(Name.VISIBLE);

        interface Name {
            companion object {
                const val VALUE: String = "value"
                const val ENABLED: String = "enabled"
                const val VISIBLE: String = "visible"
            }
        }

        companion object {
            /**
             * The match is exact, so "Value", " value" or any unknown name returns null.
             */
            fun find(name: String): Property? {
                return when (name) {
                    Name.VALUE -> Property.VALUE
                    Name.ENABLED -> Property.ENABLED
                    Name.VISIBLE -> Property.VISIBLE
                    else -> null
                }
            }
        }
    }

    interface PropertyListener {
        fun onPropertyChanged(property: Property, newValue: Any?)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Field) return false
        if (isEnabled != o.isEnabled) return false
        if (isVisible != o.isVisible) return false
        // Each of these null-aware checks treats two nulls as equal, and a null against a non-null
        // as different.
        if (if (name != null) name != o.name else o.name != null) return false
        if (if (target != null) target != o.target else o.target != null) return false
        if (if (device != null) device != o.device else o.device != null) return false
        if (if (fieldID != null) fieldID != o.fieldID else o.fieldID != null) return false
        if (if (defaultValue != null) defaultValue != o.defaultValue else o.defaultValue != null) return false
        if (if (number != null) number != o.number else o.number != null) return false
        return if (if (value != null) value != o.value else o.value != null) false else true
    }

    /**
     * Hashes the same members that equals compares, so equal fields get equal codes. For example,
     * with all strings and values null and both flags true, the result stays 0 through value,
     * becomes 1 after isEnabled and 32 after isVisible.
     */
    override fun hashCode(): Int {
        var result: Int = name?.hashCode() ?: 0
        result = (31 * result + if (target != null) target.hashCode() else 0)
        result = (31 * result + if (device != null) device.hashCode() else 0)
        result = (31 * result + if (fieldID != null) fieldID.hashCode() else 0)
        result = (31 * result + if (defaultValue != null) defaultValue.hashCode() else 0)
        result = (31 * result + if (number != null) number.hashCode() else 0)
        result = (31 * result + if (value != null) value.hashCode() else 0)
        result = (31 * result + if (isEnabled) 1 else 0)
        result = (31 * result + if (isVisible) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Field{" +
                "name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", user='" + user + '\'' +
                ", ability='" + ability + '\'' +
                ", unavailable='" + unavailable + '\'' +
                ", mode='" + mode + '\'' +
                ", fieldID='" + fieldID + '\'' +
                ", defaultValue=" + defaultValue +
                ", number='" + number + '\'' +
                ", tooltip='" + tooltip + '\'' +
                ", grayTooltip='" + grayTooltip + '\'' +
                ", widget=" + widget +
                ", value=" + value +
                ", enabled=" + isEnabled +
                ", visible=" + isVisible +
                '}'
    }
}
