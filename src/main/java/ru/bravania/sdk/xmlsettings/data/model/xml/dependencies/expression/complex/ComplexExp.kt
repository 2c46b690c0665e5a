/*
 * Holds a binary expression made of a left value, an operator and a right value, all fixed at
 * construction. Equality, hashing and the text form are built from those three parts, so two
 * instances with equal parts act as the same map key or set member.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Operator
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

internal class ComplexExp(
    override val left: Value<*, *>,
    override val operator: Operator,
    override val right: Value<*, *>
) : Expression {

    companion object {
        /**
         * Type check on any Expression: true only for this class, false for ConstExp and LinkExp.
         */
        fun isInstance(expression: Expression): Boolean {
            return expression is ComplexExp
        }
    }

    override fun toString(): String {
        return "ExpComplex{" +
                "left=" + left +
                ", operator=" + operator + ", " +
                "right=" + right +
                "}"
    }

    override fun equals(anObject: Any?): Boolean {
        if (this === anObject) return true
        if (anObject !is ComplexExp) return false
        return left == anObject.left &&
                operator == anObject.operator &&
                right == anObject.right
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }
}
