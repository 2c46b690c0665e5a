/*
 * Common contract for condition nodes: match reports whether the condition holds.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator

interface Bool {
    fun match(): Boolean
}
