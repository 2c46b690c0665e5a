/*
 * Error raised when no settings structure exists for a device; DESCRIPTION holds the same text
 * that mapHashesError compares against.
 */
package ru.bravania.sdk.xmlsettings.domain

data class NoXmlStructureFoundException(override val message: String) : XmlStructureException(message) {

    companion object {
        const val DESCRIPTION = "no xml/json file for this device"
    }
}
