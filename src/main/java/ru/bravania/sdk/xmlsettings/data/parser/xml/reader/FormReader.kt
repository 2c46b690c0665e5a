/*
 * Reads one form element into a Form, recursing through frames, groups and fields, each level
 * handled by its own method that starts on the element's start tag and loops until its matching
 * end tag. At every level the attributes are checked against the shared filter first; a mismatch
 * hands the element to Skipper.skip and returns null, so the caller leaves it out of its parent.
 * Form, group and field parse user, ability, unavailable and mode the same way, while a frame
 * keeps user as the raw string.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Form
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Frame
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ValueHelper
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseAbility
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.orEmpty
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseMode
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUnavailable
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUsers

private const val TAG = "FormReader"

internal class FormReader(
    private val filter: XmlFilter
) : XmlReader<Unit, Form?> {

    private val attrReader = AttrReader()
    private val tagReader = TagReader()
    private val widgetReader = WidgetReader()

    /**
     * Convenience overload supplying the Unit params that XmlReader requires.
     */
    fun read(parser: XmlPullParser): Form? {
        return read(parser, Unit)
    }

    override fun read(parser: XmlPullParser, params: Unit): Form? {
        parser.require(XmlPullParser.START_TAG, ns, "form")
        val form = Form()
        if ("form" == parser.name) {
            val attrs = attrReader.read(parser)

            // On a mismatch none of the form's frames or groups are read, and the caller gets
            // null.
            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            form.id = attrs["id"]
            form.name = attrs["name"]
            form.target = attrs["target"]
            form.device = attrs["device"]

            // A missing attribute short-circuits the ?. chain, so orEmpty() receives null; a
            // present one is parsed first.
            form.user = attrs["user"]?.parseUsers().orEmpty()
            form.ability = attrs["ability"]?.parseAbility().orEmpty()
            form.unavailable = attrs["unavailable"]?.parseUnavailable().orEmpty()
            form.mode = attrs["mode"]?.parseMode().orEmpty()
        }
        // Frames and groups may interleave; each goes to its own list in document order.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue

            when (parser.name) {
                "frame" -> {
                    readFrame(parser)?.let { newFrame -> form.frames.add(newFrame) }
                }
                "group" -> {
                    readGroup(parser)?.let { newGroup -> form.groups.add(newGroup) }
                }
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return form
    }

    /**
     * Reads a frame and its direct group children; only groups are kept.
     */
    private fun readFrame(parser: XmlPullParser): Frame? {
        parser.require(XmlPullParser.START_TAG, ns, "frame")
        val frame = Frame()
        if ("frame" == parser.name) {
            val attrs = attrReader.read(parser)

            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            frame.id = attrs["id"]
            frame.name = attrs["name"]
            frame.type = attrs["type"]
            frame.target = attrs["target"]
            frame.device = attrs["device"]
            // Unlike form, group and field, the frame's user stays the unparsed attribute string.
            frame.user = attrs["user"]
        }
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue

            when (parser.name) {
                "group" -> readGroup(parser)?.let { newGroup -> frame.groups.add(newGroup) }
                else -> Skipper.skip(parser)
            }
        }
        return frame
    }

    /**
     * Reads a group and its field children, used both directly under form and inside frames.
     */
    private fun readGroup(parser: XmlPullParser): Group? {
        parser.require(XmlPullParser.START_TAG, ns, "group")
        val group = Group()
        if ("group" == parser.name) {
            val attrs = attrReader.read(parser)

            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            group.name = attrs["name"]
            group.target = attrs["target"]
            group.device = attrs["device"]
            group.user = attrs["user"]?.parseUsers().orEmpty()
            group.ability = attrs["ability"]?.parseAbility().orEmpty()
            group.unavailable = attrs["unavailable"]?.parseUnavailable().orEmpty()
            group.mode = attrs["mode"]?.parseMode().orEmpty()
        }
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue

            when (parser.name) {
                "field" -> {
                    // Fields are added only when the group's fields list is non-null; otherwise
                    // the parsed field is discarded.
                    readField(parser)?.let { newField ->
                        group.fields?.add(newField)
                    }
                }
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return group
    }

    /**
     * Reads one field: attributes handled as on group, then child tags mapped to properties.
     */
    private fun readField(parser: XmlPullParser): Field? {
        parser.require(XmlPullParser.START_TAG, ns, "field")
        val field = Field()
        if ("field" == parser.name) {
            val attrs = attrReader.read(parser)

            if (!filter.match(attrs)) {
                // Only field-level filter rejections are logged; the other levels skip silently.
                SLog.w(TAG, "[readField] skip by filter: %s; attrs: %s", filter, attrs)
                Skipper.skip(parser)
                return null
            }

            field.name = attrs["name"]
            field.target = attrs["target"]
            field.device = attrs["device"]
            field.user = attrs["user"]?.parseUsers().orEmpty()
            field.ability = attrs["ability"]?.parseAbility().orEmpty()
            field.unavailable = attrs["unavailable"]?.parseUnavailable().orEmpty()
            field.mode = attrs["mode"]?.parseMode().orEmpty()
        }
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue

            // Each child tag fills one property; a repeated tag overwrites the earlier value, and
            // widget is parsed by WidgetReader from its start tag.
            when (parser.name) {
                "defaultValue" -> {
                    // The defaultValue text goes through ValueHelper.tryIntValue rather than being
                    // stored as read.
                    field.defaultValue = ValueHelper.tryIntValue(
                        tagReader.read(parser, "defaultValue")
                    )
                }
                "number" -> field.number = tagReader.read(parser, "number")
                "tooltip" -> field.tooltip = tagReader.read(parser, "tooltip")
                "grayTooltip" -> field.grayTooltip = tagReader.read(parser, "grayTooltip")
                "fieldID" -> field.fieldID = tagReader.read(parser, "fieldID")
                "widget" -> field.widget = widgetReader.read(parser)
                else -> Skipper.skip(parser)
            }
        }
        return field
    }

    companion object {
        private val ns: String? = null
    }
}
