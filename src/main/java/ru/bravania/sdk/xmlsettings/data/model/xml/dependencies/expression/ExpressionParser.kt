/*
 * Turns an expression string into an Expression: a ComplexExp when some operator splits it into
 * exactly two sides, and otherwise a single-value LinkExp or ConstExp. Token parsing is done by
 * ExpressionUtil.value, and its exceptions propagate.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.ConstExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

object ExpressionParser {
    fun parse(expression: String): Expression {
        var operator: Operator? = null
        // Operators are tried in declaration order, and the first whose literal text yields
        // exactly two parts wins. Trailing empty parts are dropped, so text ending in an operator
        // gives one part and is not matched.
        for (op in Operator.values()) {
            val parts = expression.split(op.exp).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 2) {
                operator = op
                break
            }
        }

        operator?.let {
            return ComplexExp(
                left = ExpressionUtil.value(
                    expression
                        .split(it.exp)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                ),
                operator = it,
                right = ExpressionUtil.value(
                    expression
                        .split(it.exp)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                )
            )
        }
        // With no matching operator the whole string is one value, and ExpressionUtil.value throws
        // if it still holds any operator's text.
        val value = ExpressionUtil.value(expression);
        if (value is LinkValue) {
            return LinkExp(value)
        } else {
            return ConstExp(value)
        }
    }
}
