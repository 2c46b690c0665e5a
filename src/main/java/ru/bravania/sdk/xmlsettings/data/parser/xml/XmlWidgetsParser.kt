/*
 * Contract for reading a widgets XML stream, given a strings map and role names, into widgets
 * keyed by string.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import java.io.InputStream

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget

interface XmlWidgetsParser {

  fun parse(
    `in`: InputStream,
    strings: Map<String, String>,
    roles: List<String>,
  ): Map<String, Widget>?

}
