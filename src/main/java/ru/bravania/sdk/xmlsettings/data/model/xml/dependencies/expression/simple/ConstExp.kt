/*
 * Wraps one constant value as an Expression with no operator, returning that same value as both
 * left and right. The constructor rejects a LinkValue, so this kind only ever holds a non-link
 * value; link values go in LinkExp instead.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Operator
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

internal class ConstExp(
    val value: Value<*, *>
) : Expression {
    /**
     * Runs at construction, so a LinkValue argument fails with IllegalArgumentException before any
     * instance exists.
     */
    init {
        if (value is LinkValue) {
            throw IllegalArgumentException("This type expression cannot hold link value")
        }
    }

    override val left: Value<*, *>
        get() = value

    override val operator: Operator?
        get() = null

    override val right: Value<*, *>
        get() = value

    override fun toString(): String {
        return "ExpConst{" +
                "value=" + value +
                '}'
    }

    /**
     * Equality depends only on the wrapped value, matching hashCode below.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ConstExp) return false

        val constExp = o as ConstExp?

        return if (value != constExp!!.value) false else true

    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

}
