/*
 * Wraps one LinkValue as an Expression with no operator, with both sides pointing at that same
 * link. Equality and hashing depend only on the link, so two instances with the same field ID and
 * property name are equal.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Operator
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

internal class LinkExp(
    val value: LinkValue
) : Expression {

    override val left: Value<*, *> = value
    override val operator: Operator? = null
    override val right: Value<*, *> = value

    override fun toString(): String {
        return "LinkExp{" +
                "value=" + value +
                '}'.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LinkExp) return false

        val linkExp = o as LinkExp?

        return if (value != linkExp!!.value) false else true

    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
