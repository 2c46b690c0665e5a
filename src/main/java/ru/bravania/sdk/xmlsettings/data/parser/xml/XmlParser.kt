/*
 * Single-method contract turning an XML input stream into Forms, or null.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import java.io.InputStream

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms

internal fun interface XmlParser {
    fun parse(`in`: InputStream): Forms?
}
