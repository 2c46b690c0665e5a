/*
 * Sealed root, so subtypes stay in this package and when-checks can be exhaustive.
 */
package ru.bravania.sdk.xmlsettings.domain.model

sealed class XmlSettingsException : Exception()
