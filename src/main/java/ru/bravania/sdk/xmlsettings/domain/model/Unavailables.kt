/*
 * Wraps unavailable entries; the mapper supplies an empty list when absent.
 */
package ru.bravania.sdk.xmlsettings.domain.model

data class Unavailables(val list: List<String>)
