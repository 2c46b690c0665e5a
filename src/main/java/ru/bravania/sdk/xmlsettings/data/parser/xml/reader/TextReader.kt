/*
 * Returns the text after a start tag and steps to the next tag, or an empty string when no text
 * follows, as with <a/>.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser

internal class TextReader : XmlReader<Unit, String> {

    fun read(parser: XmlPullParser): String = read(parser, Unit)

    override fun read(parser: XmlPullParser, params: Unit): String =
        if (parser.next() == XmlPullParser.TEXT) {
            parser.text.also { parser.nextTag() }
        } else {
            ""
        }
}
