/*
 * Converts operator text back to an Operator by exact match and pairs operators with their
 * counterparts: comparison directions flip, equality and inequality swap, and arithmetic inverses
 * swap.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

fun String.asOperator(): Operator {
    return Operator.values().find { it.exp == this } ?: throw IllegalArgumentException("Unknown Op: $this")
}

fun Operator.opposite(): Operator {
    // Any operator not listed throws UnsupportedOperationException.
    return when (this) {
        Operator.GT -> Operator.LT
        Operator.LT -> Operator.GT
        Operator.GE -> Operator.LE
        Operator.LE -> Operator.GE
        Operator.EQ -> Operator.NE
        Operator.NE -> Operator.EQ
        Operator.ADD -> Operator.SUBTRACT
        Operator.SUBTRACT -> Operator.ADD
        Operator.MULTIPLY -> Operator.DIVIDE
        Operator.DIVIDE -> Operator.MULTIPLY
        else -> throw UnsupportedOperationException("$name has no opposite")
    }
}
