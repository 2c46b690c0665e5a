/*
 * Reads one stringItem element into a StringItem from its key attribute and text, trimming both;
 * the parser must be on the element's start tag and ends on its end tag.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser
import ru.bravania.sdk.xmlsettings.data.model.xml.strings.StringItem

internal class StringItemReader : XmlReader<Unit, StringItem?> {

    private val attrReader = AttrReader()
    private val textReader = TextReader()

    fun read(parser: XmlPullParser): StringItem? = read(parser, Unit)

    override fun read(
        parser: XmlPullParser,
        params: Unit
    ): StringItem? {
        parser.require(XmlPullParser.START_TAG, ns, "stringItem")
        // Attributes are read before the text because TextReader moves the parser past the start
        // tag, where attributes are no longer available.
        val key = if (parser.name == "stringItem") attrReader.read(parser)["key"] else null
        val text = textReader.read(parser)
        parser.require(XmlPullParser.END_TAG, ns, "stringItem")
        return if (key != null && text != null) {
            StringItem(
                key = key.trim(),
                value = text.trim(),
            )
        } else {
            null
        }
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private val ns: String? = null
    }
}
