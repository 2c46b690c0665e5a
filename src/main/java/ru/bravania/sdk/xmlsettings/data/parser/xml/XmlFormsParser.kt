/*
 * Contract for reading a forms XML stream into Forms, and for attaching dependencies read from
 * another stream to an existing Forms.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import java.io.InputStream

import ru.bravania.sdk.xmlsettings.data.model.xml.Input
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms

interface XmlFormsParser {

  fun parse(`in`: InputStream, input: Input): Forms?

  fun parseDependencies(forms: Forms, `in`: InputStream, input: Input): Forms?

}
