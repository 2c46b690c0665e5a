/*
 * Values that need no input, read by passing an empty array.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

interface ConstValue<R> : Value<Array<Unit>, R> {
    fun get(): R? = get(emptyArray())
}
