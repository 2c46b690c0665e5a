package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

/**
 * Operators of dependence expressions, by their symbol. Parsing tries them in this order, so the
 * two-character comparisons come before the one-character ones they contain.
 */
enum class Operator(val exp: String) {
    EQ("=="),
    NE("!="),
    GE(">="),
    LE("<="),
    GT(">"),
    LT("<"),
    ADD("+"),
    SUBTRACT("-"),
    MULTIPLY("*"),
    DIVIDE("/")
}
