/*
 * Wraps a list of strings; data-class equality compares the lists element by element.
 */
package ru.bravania.sdk.xmlsettings.domain.model

data class Modes(val list: List<String>)
