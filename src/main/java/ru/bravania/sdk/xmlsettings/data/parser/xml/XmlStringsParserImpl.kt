/*
 * Turns a strings XML document into a map from key to text. parse sets up a UTF-8 pull parser on
 * the root, and parseStrings requires that root to be strings and collects each stringItem child
 * through StringItemReader, skipping other elements. Any exception is logged and makes parse
 * return null.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import android.util.Xml

import java.io.InputStream
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.StringItemReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper

private const val TAG = "XmlStringsParser"

internal class XmlStringsParserImpl : XmlStringsParser {

  companion object {
    private val ns: String? = null
  }

  private val stringItemReader = StringItemReader()

  override fun parse(`in`: InputStream): Map<String, String>? {
    return runCatching {
      Xml.newPullParser().apply {
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(`in`, "UTF-8")
        nextTag()
      }.let { parser -> parseStrings(parser = parser) }
    }.onFailure { t ->
      SLog.e(TAG, t, "[parse] failed: %s", t)
    }.getOrNull()
  }

  private fun parseStrings(parser: XmlPullParser): Map<String, String> {
    parser.require(XmlPullParser.START_TAG, ns, Tag.STRINGS)
    val strings = HashMap<String, String>()
    // The loop ends at the first END_TAG, so StringItemReader and Skipper must each consume their
    // element through its end tag.
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.eventType != XmlPullParser.START_TAG) {
        continue
      }
      when (parser.name) {
        Tag.STRING_ITEM -> {
          stringItemReader.read(parser = parser)?.run {
            // A repeated key overwrites the earlier entry. A null key or value throws, which
            // discards the whole map.
            strings[key!!] = value!!
          }
        }

        else -> Skipper.skip(parser)
      }
    }
    return strings
  }

}
