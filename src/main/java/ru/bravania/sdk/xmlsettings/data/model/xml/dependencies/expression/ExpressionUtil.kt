/*
 * Helpers for splitting dependency expressions at an operator, classifying tokens as boolean,
 * integer, '' literal, link or unknown, and comparing evaluated values. Splitting tries
 * Operator.values() in declaration order and keeps the first operator that gives exactly two
 * parts, so that order decides which operator wins. The equal and ge comparisons require o2 to be
 * an instance of o1's class and throw otherwise.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.BoolValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.NumberValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.StringValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.UnknownValue
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.Value

/** путем разбрасывания выражения по операторам
 * выражение разбрасывается, пока
 * не будет получено 2 значения (обычно разделенные последним оператором */
object ExpressionUtil {
    /**
     * Returns [left, operator text, right] for the first operator whose regex split gives two
     * parts. An operator tried earlier that gives more than two parts throws. If none gives two
     * parts, the last split is returned as is.
     */
    fun decouple(expression: String): Array<String> {
        var values = arrayOf<String>()
        for (op in Operator.values()) {
            values = expression.split(op.exp.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (values.size == 2) {
                for (s in values) {
                    if (containsOp(s)) throw IllegalArgumentException("Value contains operator: $s")
                }
                return arrayOf(values[0], op.exp, values[1])
            } else if (values.size > 2) {
                throw IllegalArgumentException("Expression has more than 1 operator")
            }
        }
        return values
    }

    /**
     * Calculates count of links in expressions.
     */
    fun linkCount(elements: Array<String>): Int {
        // Elements equal to an operator's text, integers, booleans and the '' literal are skipped
        // before the link test, so only link-shaped tokens count. For example, ["zone_a",
        // operator, "5"] gives 1.
        var count = 0
        for (es in elements) {
            if (containsLoop(Operator.values().map { it.exp }.toTypedArray(), es)) {
                continue
            } else if (isInt(es) || isBool(es) || isEmptyString(es)) {
                continue
            } else if (isLink(es)) {
                count++
            }
        }
        return count
    }

    /**
     * Splits like decouple but stops at the first two-part split and skips the more-than-two
     * check. It then counts the sides that pass isLink and are not an int, a bool or ''.
     */
    fun linkCount(expression: String): Int {
        var values = arrayOf<String>()
        for (op in Operator.values()) {
            values = expression.split(op.exp.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (values.size == 2) break
        }
        var count = 0
        for (s in values) {
            if (containsOp(s)) throw IllegalArgumentException("Value contains operator")
            if (!isInt(s) && !isBool(s) && !isEmptyString(s) && isLink(s)) count++
        }
        return count
    }

    /**
     * Trying to find the first link value from input
     * @throws IllegalArgumentException if no link values found
     * @return link value
     */
    fun findLink(vararg values: String): String {
        // Arguments are checked in call order, so the first link wins. With no arguments the loop
        // is skipped and the method throws.
        for (value in values) {
            if (isLink(value)) return value
        }
        throw IllegalArgumentException("No link value found")
    }

    /**
     * Trying to find the first not link value from input
     * @throws IllegalArgumentException if only link values found
     * @return not link value
     */
    fun findNotLink(vararg values: String): String {
        for (value in values) {
            if (!isLink(value)) return value
        }
        throw IllegalArgumentException("Only link values found")
    }

    /** Checks that value could be an int  */
    private fun isInt(value: String): Boolean {
        // toInt alone decides, so a number outside the Int range, such as 3000000000, is not
        // treated as an int.
        return try {
            value.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /** Checks that value could be an boolean  */
    private fun isBool(value: String): Boolean {
        return "true".equals(value, ignoreCase = true) || "false".equals(value, ignoreCase = true)
    }

    private fun isEmptyString(value: String): Boolean {
        // Matches only the two-quote literal '' with nothing around it; ignoring case has no
        // effect on quote characters.
        return "''".equals(value, ignoreCase = true)
    }

    /** Checks that value could be a link (like exs.els.zone_a)  */
    fun isLink(value: String): Boolean {
        // zone_a starts with a letter, has an underscore and has length 6, so it counts as a link,
        // while a_b fails the length rule. The first character is read first, so the input must be
        // non-empty.
        return value[0].isLetter() && value.contains("_")
                && value.length > 3
    }

    /** Returns Value, depending from transmitted "value"  */
    fun value(value: String): Value<*, *> {
        // Tokens are classified in a fixed order: operator check, boolean, integer, link, ''
        // literal, then UnknownValue. For example, true gives BoolValue(true) and 42 gives
        // NumberValue(42).
        if (containsOp(value)) throw IllegalArgumentException("Value contains operator")
        val b: BoolValue? = boolValue(value)
        if(b != null) return b
        val n: NumberValue? = numberValue(value)
        if(n != null) return n
        // Any token starting with a letter becomes a LinkValue here, even without an underscore,
        // so this test is looser than isLink.
        if (value[0].isLetter()) {
            val split = value.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val field = split[0]
            // zone_a.state gives field zone_a and param state. zone_a and a.b.c do not split into
            // exactly two parts, so they fall back to param value.
            val param = if (split.size == 2) {
                split[1]
            } else "value"
            return LinkValue(field, param)
        } else if (isEmptyString(value)) {
            return StringValue(value)
        }
        return UnknownValue(value)
    }

    fun numberValue(value: String): NumberValue? {
        return try {
            val i = value.toInt()
            NumberValue(i)
        } catch (nfe: NumberFormatException) {
            null
        }
    }

    fun boolValue(value: String): BoolValue? {
        if ("true".equals(value, ignoreCase = true)) {
            return BoolValue(true)
        } else if ("false".equals(value, ignoreCase = true)) {
            return BoolValue(false)
        }
        return null
    }

    /** Returns true if input string contains any operator  */
    fun containsOp(exp: String): Boolean {
        for (op in Operator.values()) {
            if (exp.contains(op.exp)) return true
        }
        return false
    }

    fun equal(o1: Any?, o2: Any?): Boolean {
        if (o1 == null && o2 == null) return true
        if (o1 == null || o2 == null) return false
        // isInstance lets o2 be a subclass of o1's type but not the reverse. For example, equal(1,
        // "1") throws instead of returning false.
        if (!o1.javaClass.isInstance(o2)) {
            throw IllegalArgumentException(
                String.format(
                    "Different classes: %s, %s",
                    o1.javaClass.canonicalName,
                    o2.javaClass.canonicalName
                )
            )
        }
        return o1 == o2
    }

    fun ge(o1: Any?, o2: Any?): Boolean {
        if (o1 == null && o2 == null) return true
        if (o1 == null || o2 == null) return false
        if (!o1.javaClass.isInstance(o2)) {
            throw IllegalArgumentException(
                String.format(
                    "Different classes: %s, %s",
                    o1.javaClass.canonicalName,
                    o2.javaClass.canonicalName
                )
            )
        }
        // Only Int pairs are ordered: ge(5, 3) is true, while ge("b", "a") passes the class check
        // and then throws.
        if (o1 is Int && o2 is Int) {
            return o1 >= o2
        } else {
            throw IllegalArgumentException(
                String.format(
                    "Can not be compared: %s, %s",
                    o1.javaClass.canonicalName,
                    o2.javaClass.canonicalName
                )
            )
        }
    }

    /**
     * Checks is input object equals one of values from array
     */
    fun <T> containsLoop(where: Array<T>?, what: T?): Boolean {
        if (where == null || what == null) return false
        for (_what in where) {
            if (what == _what) {
                return true
            }
        }
        return false
    }
}
