/*
 * Contract for readers that take a pull parser and one parameter.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser

interface XmlReader<Param : Any, Result : Any?> {
    fun read(parser: XmlPullParser, param: Param): Result
}
