/*
 * Holds a fixed Boolean as a constant value; get ignores its input array, and equality and hashing
 * use only the held Boolean.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

class BoolValue(private val value: Boolean) : ConstValue<Boolean> {
    override fun get(input: Array<Unit>): Boolean {
        return value
    }

    override fun toString(): String {
        return "BoolValue{" +
                "value=" + value +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoolValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
