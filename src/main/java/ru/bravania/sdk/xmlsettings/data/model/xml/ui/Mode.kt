/*
 * Contract for a mode that exposes its value as a string.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface Mode {
    val value: String
}
