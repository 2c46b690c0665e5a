/*
 * Supplies a number that may be absent, read each time get is called.
 */
package ru.bravania.sdk.xmlsettings.data.relation

interface NumberValue {
    fun get(): Number?
}
