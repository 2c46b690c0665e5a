package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import org.xmlpull.v1.XmlPullParser

/**
 * Skips the element the parser stands on, with everything inside it.
 */
object Skipper {

    /**
     * The parser must stand on a START_TAG; it is left on the matching END_TAG.
     */
    @JvmStatic
    fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException("[Skipper.skip] not on a start tag: ${parser.positionDescription}")
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
