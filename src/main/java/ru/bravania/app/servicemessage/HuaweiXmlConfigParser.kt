/*
 * Reads a bundled XML resource into a map where each value element carries its key in a key
 * attribute and the value as its text.
 */
package ru.bravania.app.servicemessage

import android.content.Context
import org.xmlpull.v1.XmlPullParser
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.ConfigXmlParser

private const val TAG = "HuaweiXmlConfigParser"
private const val KEY_XML_TAG = "key"
private const val VALUE_XML_TAG = "value"

class HuaweiXmlConfigParser(private val context: Context) : ConfigXmlParser {

    override fun parse(resourceId: Int): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            try {
                context.resources.getXml(resourceId).use { parser ->
                    var eventType = parser.eventType

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if (parser.name == VALUE_XML_TAG) {
                                // Elements without the key attribute are skipped; a repeated key
                                // keeps the last value.
                                val key = parser.getAttributeValue(null, KEY_XML_TAG)
                                val value = parser.nextText()
                                key?.let { put(it, value) }
                            }
                        }
                        eventType = parser.next()
                    }
                }
            } catch (e: Exception) {
                // Errors are only logged, leaving whatever entries were read before the failure in
                // the returned map.
                SLog.e(TAG, "[parse] failed: %s", e)
            }
        }
    }
}
