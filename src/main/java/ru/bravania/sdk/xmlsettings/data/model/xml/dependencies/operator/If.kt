/*
 * Leaf condition holding left, operator and right as nullable strings. Its match ignores those
 * fields and always returns true, so any If counts as passing in And and Or, and any non-empty
 * ifList makes Not false.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

import java.io.Serializable

class If : Bool, Serializable {

    var left: String? = null
    var operator: String? = null
    var right: String? = null

    override fun toString(): String {
        return "If{left='" + left + '\''.toString() +
            ", operator='" + operator + '\''.toString() +
            ", right='" + right + '\''.toString() +
            '}'.toString()
    }
    override fun match(): Boolean {
        return true
    }
}
