/*
 * A serializable expression: a left and a right value joined by an operator, which may be null.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

import java.io.Serializable

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

interface Expression : Serializable {
    val left: Value<*, *>
    val operator: Operator?
    val right: Value<*, *>
}
