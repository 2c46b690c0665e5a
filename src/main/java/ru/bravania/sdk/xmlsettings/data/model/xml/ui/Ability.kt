/*
 * Contract for an ability entry exposing a single non-null string value.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface Ability {
    val value: String
}
