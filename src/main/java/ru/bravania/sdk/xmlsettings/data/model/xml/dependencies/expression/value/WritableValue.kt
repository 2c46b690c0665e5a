/*
 * Adds writing a result back into the same kind of input.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

interface WritableValue<T, R>: Value<T, R> {
    operator fun set(value: R, input: T)

}
