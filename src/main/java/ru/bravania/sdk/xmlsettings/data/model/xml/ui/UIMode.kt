/*
 * Interface for a UI mode that exposes its value as a string.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

interface UIMode {
    val value: String
}
