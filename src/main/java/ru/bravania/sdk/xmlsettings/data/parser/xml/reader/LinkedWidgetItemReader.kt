/*
 * Reads a widgetItem element into a WidgetItem that pairs its key attribute with a widget parsed
 * by LinkedWidgetReader from a nested widget tag. The strings map is passed through for
 * resolution. The filter is handed to LinkedWidgetReader and is not applied to widgetItem itself.
 * Other children are skipped, and when several widget tags appear the last one parsed wins.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.data.model.xml.widgets.WidgetItem
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper

private const val TAG = "LinkedWidgetItemReader"

class LinkedWidgetItemReader(private val filter: XmlFilter) : XmlReader<Map<String, String>, WidgetItem?> {

    private val attrReader = AttrReader()
    private val widgetReader = LinkedWidgetReader(filter)

    override fun read(parser: XmlPullParser, strings: Map<String, String>): WidgetItem? {
        parser.require(START_TAG, ns, "widgetItem")
        var title: String? = null
        var widget: Widget? = null
        if ("widgetItem" == parser.name) {
            val attrs = attrReader.read(parser)
            title = attrs["key"]
        }
        while (parser.next() != END_TAG) {
            if (parser.eventType != START_TAG) {
                continue
            }
            when (parser.name) {
                "widget" -> widget = widgetReader.read(parser, strings)
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        // The result is null and logged when the key is missing or no widget was parsed. The key
        // is trimmed of characters up to the space, so " mode\n" becomes "mode".
        return title
            ?.let { key -> widget?.let { value -> WidgetItem(key.trim { it <= ' ' }, value) } }
            ?: run {
                SLog.e(TAG, "[read] failed; key: %s, value: %s", title, widget)
                null
            }
    }

    companion object {
        private val ns: String? = null
    }
}
