/*
 * An unchecked exception for an unsupported value type; its four constructors pass message and
 * cause straight to RuntimeException.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression

/**
 * Исключение при попытке использовать неподдерживаемый тип значения
 */
class UnsupportedValueTypeException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
