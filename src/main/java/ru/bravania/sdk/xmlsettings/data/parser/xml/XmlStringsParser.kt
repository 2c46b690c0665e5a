/*
 * Contract for reading a strings XML stream into a key-to-text map.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import java.io.InputStream

interface XmlStringsParser {

  fun parse(`in`: InputStream): Map<String, String>?

}
