/*
 * Parses a widget XML stream into a map of widgets keyed by item key, keeping only the items that
 * pass an XmlFilter set up from the caller's roles. parse sets up a pull parser with namespace
 * processing off, reading UTF-8, moves to the root tag and hands off to parseWidgets. Any
 * exception thrown inside that block is logged and turned into a null result, while an empty
 * strings map throws before parsing starts.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.reader.LinkedWidgetItemReader
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.mapToUsers
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUser

private const val TAG = "XmlWidgetsParser"

class XmlWidgetsParserImpl(
    private val filter: XmlFilter
) : XmlWidgetsParser {

    override fun parse(
        `in`: InputStream,
        strings: Map<String, String>,
        roles: List<String>
    ): Map<String, Widget>? {
        // This check sits outside runCatching, so an empty map throws to the caller instead of
        // producing null.
        if (strings.isEmpty()) {
            throw IllegalArgumentException("strings must not be null or empty")
        }

        return runCatching {
            val parser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(`in`, "UTF-8")
            }

            // nextTag moves to the first start tag; parseWidgets then requires it to be "widgets",
            // and a mismatch throws and ends as a null result.
            parser.nextTag()
            parseWidgets(parser, strings, roles)
        }.getOrElse {
            SLog.e(TAG, it, "[parse] failed: %s", it)
            null
        }
    }

    private fun parseWidgets(
        parser: XmlPullParser,
        strings: Map<String, String>,
        roles: List<String>
    ): Map<String, Widget> {
        parser.require(XmlPullParser.START_TAG, ns, "widgets")
        val widgets = hashMapOf<String, Widget>()
        // setUsers changes and returns the shared filter, so each parse call replaces its user
        // list; roles for which parseUser gives null are dropped.
        val reader = filter
            .setUsers(roles.mapToUsers().mapNotNull(String::parseUser))
            .run {
                LinkedWidgetItemReader(this)
            }

        // The loop ends at the first END_TAG event it meets, so that event is the closing widgets
        // tag only if each child is consumed through its own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "widgetItem" -> {
                    // A null item is logged and dropped, and a repeated key overwrites the earlier
                    // widget. A null key or value throws, which ends the whole parse with null.
                    reader.read(parser, strings)?.let {
                        widgets[it.key!!] = it.value!!
                    } ?: SLog.e(TAG, "[parseWidgets] failed; widgetItem is null")
                }
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return widgets
    }

    companion object {
        /**
         * A null namespace makes require skip the namespace check.
         */
        private val ns: String? = null
    }

}
