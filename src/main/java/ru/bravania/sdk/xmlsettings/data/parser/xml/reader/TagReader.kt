/*
 * Reads the text of an element whose name is passed in, checking its start and end tags; a null
 * namespace makes require match names only.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser

internal class TagReader : XmlReader<String, String> {

    private val textReader = TextReader()

    override fun read(
        parser: XmlPullParser,
        tag: String
    ): String {
        parser.require(XmlPullParser.START_TAG, ns, tag)
        val text = textReader.read(parser)
        parser.require(XmlPullParser.END_TAG, ns, tag)
        return text
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private val ns: String? = null
    }
}
