/*
 * Holds a fixed Int, boxed as a Number, as a constant value whose get ignores its input array.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

class NumberValue(
    value: Int
) : ConstValue<Number>{
    private val value: Number = value

    override fun get(input: Array<Unit>): Number {
        return value
    }

    override fun toString(): String {
        return "NumberValue{" +
                "value=" + value +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberValue) return false

        // Compares the boxed numbers with equals, so two NumberValues are equal only when they
        // hold the same Int.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
