/*
 * Reads and writes one property of one field through an XmlSettingsContext, and the property name
 * selects which: "enabled", "value" or "visible".
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext

class LinkValue(
    val fieldID: String,
    val propertyName: String
) : WritableValue<XmlSettingsContext, Any> {

    /**
     * Any other property name returns null rather than failing; for example, propertyName "label"
     * gives null for every context.
     */
    override fun get(input: XmlSettingsContext): Any?=
        when (propertyName) {
            "enabled" -> input.isEnabled(fieldID)
            "value" -> input.getValue(fieldID)
            "visible" -> input.isVisible(fieldID)
            else -> null
        }

    /**
     * Booleans are parsed from value.toString(), so only text equal to "true" (ignoring case)
     * gives true, and 1 writes false. Unknown property names write nothing.
     */
    override fun set(value: Any, input: XmlSettingsContext) {
        when (propertyName) {
            "enabled" -> {
                input.setEnabled(fieldID, java.lang.Boolean.parseBoolean(value.toString()))
                // Setting "enabled" also sets visibility to the same flag, so disabling a field
                // hides it too.
                input.setVisible(fieldID, java.lang.Boolean.parseBoolean(value.toString()))
            }
            "value" -> {
                // Converts through the field's type; a missing type or a null conversion result
                // throws NullPointerException.
                input.putNewValue(fieldID, input.getType(fieldID)!!.valueOf(value)!!)
            }
            "visible" -> input.setVisible(fieldID, java.lang.Boolean.parseBoolean(value.toString()))
        }
    }

    override fun toString(): String {
        return "LinkValue{" +
                "fieldID='" + fieldID + '\''.toString() +
                ", propertyName='" + propertyName + '\''.toString() +
                '}'.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LinkValue) return false

        val linkValue = o as LinkValue?

        if (fieldID != linkValue!!.fieldID) return false
        return if (propertyName != linkValue.propertyName) false else true

    }

    override fun hashCode(): Int {
        var result = fieldID.hashCode()
        result = 31 * result + propertyName.hashCode()
        return result
    }
}
