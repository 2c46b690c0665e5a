/*
 * A number source whose value can be replaced from another source.
 */
package ru.bravania.sdk.xmlsettings.data.relation

interface WritableNumberValue : NumberValue {
    fun set(number: NumberValue)
}
