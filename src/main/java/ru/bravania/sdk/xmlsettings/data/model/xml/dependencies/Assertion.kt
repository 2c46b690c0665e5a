/*
 * Models one dependency assertion that compares a left and right Expression using a Method, with
 * optional ability, unavailable and mode strings. Method maps each string name to an enum value
 * through find, and gives the mirrored comparison through opposite. Equality and hashing look only
 * at left, method and right.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression

class Assertion : Dependency, Serializable {
    var left: Expression? = null
    var method: Method? = null
    var right: Expression? = null
    var ability: String? = null
    var unavailable: String? = null
    var mode: String? = null

    enum class Method(private val _name: String) {
        SET(Name.SET), SCV(Name.SCV), GT(Name.GT), LT(Name.LT), GE(Name.GE), LE(Name.LE), EQ(Name.EQ);

        companion object {
            /**
             * Exact, case-sensitive match on the Name constants, so "greater" gives GT while
             * "Greater" or an unknown name gives null.
             */
            fun find(name: String): Method? {
                return when (name) {
                    Name.SET -> SET
                    Name.SCV -> SCV
                    Name.GT -> GT
                    Name.LT -> LT
                    Name.GE -> GE
                    Name.LE -> LE
                    Name.EQ -> EQ
                    else -> null
                }
            }
        }

        interface Name {
            companion object {
                const val SET = "set"
                const val SCV = "set_can_variant"
                const val GT = "greater"
                const val LT = "less"
                const val GE = "greater_or_equal"
                const val LE = "less_or_equal"
                const val EQ = "equal"
            }
        }

        /**
         * Returns the comparison to use when the operands are swapped: a GT b holds exactly when b
         * LT a. SET, SCV and EQ map to themselves.
         */
        fun opposite(): Method {
            return when (this) {
                SET -> SET
                SCV -> SCV
                GT -> LT
                LT -> GT
                GE -> LE
                LE -> GE
                EQ -> EQ
            }
        }
    }

    override fun toString() = "Assertion{" +
            "left='" + left + '\'' +
            ", method='" + method + '\'' +
            ", right='" + right + '\'' +
            ", ability='" + ability + '\'' +
            ", unavailable='" + unavailable + '\'' +
            ", mode='" + mode + '\'' +
            '}'

    /**
     * ability, unavailable and mode are ignored, so assertions that differ only in those fields
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Assertion) return false

        val assertion = other

        if (if (left != null) left != assertion.left else assertion.left != null) return false
        if (method != assertion.method) return false
        return if (right != null) right == assertion.right else assertion.right == null

    }

    /**
     * Hashes the same three fields as equals, so equal assertions share a hash; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = if (left != null) left.hashCode() else 0
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + if (right != null) right.hashCode() else 0
        return result
    }
}
