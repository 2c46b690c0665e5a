/*
 * Reads a possibly null result from an input, usable as value[input].
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value

import java.io.Serializable

interface Value<in T, out R> : Serializable {
    operator fun get(input: T): R?
}
