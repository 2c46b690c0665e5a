/*
 * Sealed root of settings errors, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.app.feature.xmlsettings.forms

sealed class XmlSettingsException : Exception()
