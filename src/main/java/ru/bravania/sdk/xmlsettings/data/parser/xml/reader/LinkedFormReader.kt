/*
 * Parses a form element into a Form tree with a pull parser. Plain attribute values are kept, "$."
 * values are resolved through Input strings, and "^." widget values are resolved through Input
 * widgets. read hands group and frame children to readGroup and readFrame, readFrame hands groups
 * to readGroup, and readGroup hands fields to readField. Each reader starts on its own start tag
 * and runs its attributes through the filter. On a mismatch it skips the element and returns null,
 * and the parent drops it. Fields with a missing fieldID or an unresolvable widget are logged,
 * reported and dropped, while other elements are kept even when their name fails to resolve.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParser.END_TAG
import org.xmlpull.v1.XmlPullParser.START_TAG
import org.xmlpull.v1.XmlPullParserException
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.Input
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Form
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Frame
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimeUnit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.UIModeEmpty
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ValueHelper
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseAbilities
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseAbility
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUnavailable
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUsers
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.toUIMode

/**
 * Fields read with a parser version below this one get the time picker's value type forced to
 * UNSPECIFIED.
 */
private const val PARSER_VERSION_4 = 4

class LinkedFormReader(
    private val filter: XmlFilter,
    private val parserVersion: Int?,
) : XmlReader<Input, Form?> {

    private val attrReader = AttrReader()
    private val tagReader = TagReader()

    override fun read(parser: XmlPullParser, input: Input): Form? {
        // require throws unless the parser is on a start tag named form, so the name check below
        // always holds after it.
        parser.require(START_TAG, ns, "form")
        var form: Form = Form()
        if ("form" == parser.name) {
            val attrs: Map<String, String> = attrReader.read(parser)
            // A form rejected by the filter is skipped with Skipper and yields null instead of a
            // partly filled Form.
            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            form.id = attrs["id"]
            // The name becomes null when the attribute is missing or its link does not resolve,
            // but the form is still returned.
            form.name = resolveStringRequired(attrs["name"], input)
            form.target = attrs["target"]
            form.device = attrs["device"]
            // A missing user attribute gives an empty list. Missing ability and unavailable
            // attributes fall back to the Input-wide values, not to any parent element's values,
            // and the same holds in readGroup and readField.
            form.user = attrs["user"]?.let { it.parseUsers() } ?: listOf()
            form.ability = attrs["ability"]?.let { it.parseAbility() } ?: input.getAbilities().parseAbilities()
            form.unavailable = attrs["unavailable"]?.let { it.parseUnavailable() } ?: input.getUnavailables().parseUnavailable()
            form.mode = attrs["mode"]?.let { it.toUIMode() } ?: UIModeEmpty
        }
        // Nested children are consumed by their own readers or by Skipper, so the first END_TAG
        // seen here closes this form. Text and other events just continue; for example, in
        // <form><group/>text<frame/></form> the loop reads the group, passes over the text, reads
        // the frame and stops at </form>.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != START_TAG) {
                continue
            }
            when (parser.name) {
                "group" -> {
                    // Null results from filtered-out groups are dropped, so the lists hold only
                    // accepted children.
                    readGroup(parser, input)?.let { group ->
                        form.groups.add(group)
                    }
                }
                "frame" -> {
                    readFrame(parser, input)?.let { frame ->
                        form.frames.add(frame)
                    }
                }
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return form
    }

    private fun readFrame(parser: XmlPullParser, input: Input): Frame? {
        parser.require(XmlPullParser.START_TAG, ns, "frame")
        // Unlike forms, groups and fields, a frame keeps user as the raw attribute string and
        // reads no ability, unavailable or mode.
        val frame = Frame()
        if ("frame" == parser.name) {
            val attrs = attrReader.read(parser)
            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            frame.id = attrs["id"]
            frame.name = resolveStringRequired(attrs["name"], input)
            frame.type = attrs["type"]
            frame.target = attrs["target"]
            frame.device = attrs["device"]
            frame.user = attrs["user"]
        }
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            when (parser.name) {
                "group" -> {
                    val group = readGroup(parser, input)
                    if (group != null) {
                        frame.groups.add(group)
                    }
                }
                else -> {
                    // Any child other than group, including a nested frame, is skipped together
                    // with its contents.
                    Skipper.skip(parser)
                }
            }
        }
        return frame
    }

    private fun readGroup(parser: XmlPullParser, input: Input): Group? {
        parser.require(START_TAG, ns, "group")
        val group = Group()
        if ("group" == parser.name) {
            val attrs = attrReader.read(parser)
            if (!filter.match(attrs)) {
                Skipper.skip(parser)
                return null
            }

            // No id is read for groups, and the other attributes follow the same fallbacks as the
            // form.
            group.name = resolveStringRequired(attrs["name"], input)
            group.target = attrs["target"]
            group.device = attrs["device"]
            group.user = attrs["user"]?.let { it.parseUsers() } ?: listOf()
            group.ability = attrs["ability"]?.let { it.parseAbility() } ?: input.getAbilities().parseAbilities()
            group.unavailable = attrs["unavailable"]?.let { it.parseUnavailable() } ?: input.getUnavailables().parseUnavailable()
            group.mode = attrs["mode"]?.let { it.toUIMode() } ?: UIModeEmpty
        }
        while (parser.next() != END_TAG) {
            if (parser.eventType != START_TAG) {
                continue
            }
            when (parser.name) {
                "field" -> {
                    val field = readField(parser, input)
                    if (field != null) {
                        group.fields?.add(field)
                    } else {
                        // A null field here means it was filtered out or marked invalid; the group
                        // keeps its other fields.
                        SLog.w(TAG, "[readGroup] skip; field is null: Group{'%s'}", group.name)
                    }
                }
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return group
    }

    private fun readField(parser: XmlPullParser, input: Input): Field? {
        parser.require(XmlPullParser.START_TAG, ns, "field")
        val field = Field()
        if ("field" == parser.name) {
            val attrs = attrReader.read(parser)
            if (!filter.match(attrs)) {
                SLog.w(TAG, "[readField] skip by filter: %s; attrs: %s", filter, attrs)
                Skipper.skip(parser)
                return null
            }
            field.name = resolveStringRequired(attrs["name"], input)
            field.target = attrs["target"]
            field.device = attrs["device"]
            field.user = attrs["user"]?.let { it.parseUsers() } ?: listOf()
            field.ability = attrs["ability"]?.let { it.parseAbility() } ?: input.getAbilities().parseAbilities()
            field.unavailable = attrs["unavailable"]?.let { it.parseUnavailable() } ?: input.getUnavailables().parseUnavailable()
            field.mode = attrs["mode"]?.let { it.toUIMode() } ?: UIModeEmpty
        }
        // Failures are only recorded here, so the loop still consumes the rest of the field
        // element before the field is dropped. Returning early would leave the parser inside the
        // field.
        var invalid = false
        while (parser.next() != END_TAG) {
            if (parser.eventType != START_TAG) continue
            when (parser.name) {
                "fieldID" -> {
                    val fieldId = tagReader.read(parser, "fieldID")
                    if (fieldId == null) {
                        SLog.e(TAG, "[readField] failed; fieldId is null: Field{'%s': '%s'}", field.fieldID, field.name)
                        invalid = true
                    } else {
                        field.fieldID = fieldId
                    }
                }
                "number" -> field.number = tagReader.read(parser, "number")
                "widget" -> {
                    val widgetAttr = tagReader.read(parser, "widget")
                    val widget = resolveWidget(widgetAttr, input)
                    if (widget == null) {
                        SLog.e(TAG, "[readField] failed; Widget is null: Field{'%s': '%s'}", field.fieldID, field.name)
                        invalid = true
                    } else {
                        // Older parser versions don't define a time unit for the time picker
                        parserVersion?.takeIf { it < PARSER_VERSION_4 }?.let {
                            widget.timePicker?.valueType = TimeUnit.UNSPECIFIED
                        }
                        field.widget = widget
                    }
                }
                "tooltip" -> field.tooltip = resolveStringOptional(tagReader.read(parser, "tooltip"), input)
                "grayTooltip" -> field.grayTooltip = resolveStringOptional(tagReader.read(parser, "grayTooltip"), input)
                "defaultValue" -> field.defaultValue = ValueHelper.tryIntValue(tagReader.read(parser, "defaultValue"))

                else -> Skipper.skip(parser)
            }
        }

        // An invalid field is logged and also sent to SLog.report wrapped in an
        // XmlPullParserException.
        if (invalid) {
            SLog.e(TAG, "[readField] Field is invalid: %s", field)
            SLog.report(XmlPullParserException("[readField] Field is invalid: $field"))
            return null
        }
        return field
    }

    /**
     * Only values starting with "^." are looked up, so "^.switch" goes to input.getWidget while
     * "switch" or an empty value yields null. A null widget makes the calling field invalid.
     */
    private fun resolveWidget(attr: String?, input: Input): Widget? =
        if (attr.isNullOrEmpty()) {
            SLog.e(TAG, "[resolveWidget] Widget attr is invalid: '%s'", attr)
            null
        } else if (!attr.startsWith(WIDGET_LINK_PREF)) {
            SLog.e(TAG, "[resolveWidget] Widget attr is not a link: '%s'", attr)
            null
        } else {
            input.getWidget(attr) ?: run {
                SLog.e(TAG, "[resolveWidget] Widget not found for: '%s'", attr)
                null
            }
        }


    // Возвращаем null, когда `attr` не корректен (== null || isEmpty()) или значение по ссылке не найдено;
    // иначе возвращаем значение по ссылке или сам `attr`
    private fun resolveStringRequired(attr: String?, input: Input): String? =
        when {
            attr.isNullOrEmpty() -> {
                SLog.e(TAG, "[resolveStringRequired] failed; Required attr is invalid: '%s'", attr)
                null
            }
            // For example, name="Wi-Fi" is returned as is, while "$.wifi_title" is replaced by the
            // Input string or becomes null when no string is found.
            attr.startsWith(STRING_LINK_PREF) -> input.getString(attr) ?: run {
                SLog.e(TAG, "[resolveStringRequired] failed; Required attr value not found for: '%s'", attr)
                null
            }
            else -> attr
        }

    // Возвращаем null, если `attr` не является ссылкой ИЛИ значение не найдено по ссылке
    private fun resolveStringOptional(attr: String?, input: Input): String? =
        if (attr.isNullOrEmpty() || !attr.startsWith(STRING_LINK_PREF)) {
            // Unlike resolveStringRequired, a plain literal such as "Hint text" is dropped here
            // without logging.
            null
        } else {
            input.getString(attr) ?: run {
                SLog.e(TAG, "[resolveStringOptional] failed; Optional attr value not found for: '%s'", attr)
                null
            }
        }

    companion object {
        /**
         * A null namespace makes require check only the event type and the tag name.
         */
        private val ns: String? = null
        private const val TAG = "LinkedFormReader"

        /**
         * The link prefixes are compared with startsWith, and the full value, prefix included, is
         * passed to Input for lookup.
         */
        private const val STRING_LINK_PREF = "$."
        private const val WIDGET_LINK_PREF = "^."
    }
}
