/*
 * Reads a bundled XML resource into a key-to-value map, pairing each value element with the text
 * of the nearest preceding key element.
 */
package ru.bravania.app.servicemessage

import android.content.Context
import org.xmlpull.v1.XmlPullParser
import ru.bravania.lib.log.SLog
import ru.bravania.lib.remoteconfig.domain.ConfigXmlParser

private const val TAG = "FirebaseXmlConfigParser"
private const val KEY_XML_TAG = "key"
private const val VALUE_XML_TAG = "value"

class FirebaseXmlConfigParser(private val context: Context) : ConfigXmlParser {

    override fun parse(resourceId: Int): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            try {
                context.resources.getXml(resourceId).use { parser ->
                    var eventType = parser.eventType
                    // Holds the last key text seen; a value before any key is dropped, and a
                    // repeated key overwrites the earlier entry.
                    var curKey: String? = null

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            when (parser.name) {
                                KEY_XML_TAG -> {
                                    // nextText leaves the parser on the closing tag, so the
                                    // following next call moves on to the next element.
                                    curKey = parser.nextText()
                                }
                                VALUE_XML_TAG -> {
                                    val value = parser.nextText()
                                    curKey?.let { key ->
                                        put(key, value)
                                    }
                                }
                            }
                        }
                        eventType = parser.next()
                    }
                }
            } catch (e: Exception) {
                // On any failure the error is only logged, and the entries parsed before it are
                // still returned, so callers never see the exception.
                SLog.e(TAG, "[parse] failed: %s", e)
            }
        }
    }
}
