/*
 * Holds fixed text as a constant value that is visible only inside the module. get ignores its
 * input, and equality and hashing follow the text, so equal strings give equal values.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

internal class StringValue(
    private val value: String
) : ConstValue<String> {
    override fun get(input: Array<Unit>): String {
        return value
    }

    override fun toString(): String {
        return "StringValue{" +
                "value='" + value + '\''.toString() +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
