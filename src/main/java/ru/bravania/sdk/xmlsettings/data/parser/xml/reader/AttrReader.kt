/*
 * Turns the attributes of the parser's current start tag into a name-to-value map, with an
 * optional array of names to drop.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import java.util.HashMap

import org.xmlpull.v1.XmlPullParser

internal class AttrReader : XmlReader<Array<String>, Map<String, String>> {

    /**
     * Entry point with nothing to skip, so every attribute of the tag is returned.
     */
    fun read(parser: XmlPullParser) = read(parser, emptyArray())

    // Collects the tag's attributes, leaving out the names listed in [skip].
    override fun read(parser: XmlPullParser, skip: Array<String>): Map<String, String> {
        with(HashMap<String, String>()) {
            repeat(parser.attributeCount) { i ->
                val name = parser.getAttributeName(i)!!
                if (skip.contains(name).not()) {
                    this[name] = parser.getAttributeValue(i)
                }
            }
            return this
        }
    }

    private fun Array<String>.contains(item: String) = any { it == item }
}
