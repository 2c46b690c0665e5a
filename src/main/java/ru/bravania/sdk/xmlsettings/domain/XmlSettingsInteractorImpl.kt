package ru.bravania.sdk.xmlsettings.domain

import java.io.Closeable
import java.io.IOException
import java.util.regex.Pattern
import ru.bravania.lib.slnet.model.device.Hashes
import ru.bravania.lib.slnet.model.device.Variables

private const val TAG = "XmlSettingsInteractor"

private val IS_DIGIT = Pattern.compile("[0-9]+")

private const val NAME_FORMS = "forms"
private const val NAME_WIDGETS = "widgets"
private const val NAME_STRINGS = "strings"
private const val NAME_DEPENDENCIES = "dependencies"

private const val NAME_JSON = "json"

private const val EXT_TEMP = "ustsf"
private const val EXT_XML = "xml"

private const val PREFIX_PROPERTIES = "xmlSettingsProperties_"
private const val PREFIX_ROLES = "xmlSettingsRoles_"
private const val PREFIX_VARIABLES = "xmlSettingsVariables_"

private const val INDEX_NOT_FOUND = -1

private const val EMPTY_BYTE: Byte = 0

private const val DELAY_SEC = 2L
private const val BYTE_SIZE = 8

private const val RETRY_STRUCTURE_REMOTE = 2

/**
 * Valid only when the strings, widgets and forms hashes are all non-blank; one missing hash
 * invalidates the set.
 */
private val Hashes.isValid: Boolean
    get() = !(strings.isNullOrBlank() || widgets.isNullOrBlank() || forms.isNullOrBlank())

/**
 * Closes each non-null argument in order. An IOException is swallowed so the rest still close;
 * other exceptions stop the loop.
 */
fun closeSilently(vararg toClose: Closeable?) {
    for (closeable in toClose) {
        try {
            closeable?.close()
        } catch (ignore: IOException) {
            // ignored
        }
    }
}

/**
 * True for an empty key list; extra keys in the map are ignored.
 */
fun Variables.containsKeys(keys: List<String>): Boolean =
     this.map.keys.containsAll(keys)
