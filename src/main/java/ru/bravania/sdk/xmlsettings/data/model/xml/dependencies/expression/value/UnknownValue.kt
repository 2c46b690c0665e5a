/*
 * Holds raw text as a constant string value. The text is readable only inside the module, and
 * equality checks the class, so UnknownValue("a") never equals StringValue("a").
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

class UnknownValue(internal val value: String) : ConstValue<String> {
    override fun get(input: Array<Unit>): String = value

    override fun toString(): String {
        return "UnknownValue{" + "value='" + value + '\''.toString() +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
