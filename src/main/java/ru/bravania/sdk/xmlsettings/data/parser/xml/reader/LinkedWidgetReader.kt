/*
 * Parses one widget element from an XmlPullParser into a fresh Widget that has exactly one control
 * field assigned: slider, multi-select box, combo box, wire channel, time picker, line edit or
 * check box. read dispatches on each child tag to a private readX method. Each of these starts on
 * the child's START_TAG and returns with the parser on that child's END_TAG, so read's loop stops
 * only on the widget's own end tag. Name and text attributes may be links into the strings map
 * passed down every call, and each value entry is first checked against the XmlFilter given to the
 * constructor. Malformed entries are mostly logged and dropped, while structural errors come out
 * of the pull parser as exceptions.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CustomDescription
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.DayOfWeek
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.LineEdit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.MultiSelectBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Polarity
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimePicker
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.toTimeUnit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.User
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.WireChannel
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.Off
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On
import ru.bravania.sdk.xmlsettings.data.parser.utils.NumberUtils
import ru.bravania.sdk.xmlsettings.data.parser.xml.filter.XmlFilter
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.parseUsers

/**
 * Stateless apart from the two attribute and tag readers. The strings map is the lookup table for
 * linked text, and filter is consulted only when reading value entries.
 */
class LinkedWidgetReader(private val filter: XmlFilter) : XmlReader<Map<String, String>, Widget?> {
    companion object {
        /**
         * A null namespace makes XmlPullParser.require skip the namespace check, so every tag here
         * is matched by local name only.
         */
        private val ns: String? = null
        private const val TAG = "LinkedWidgetReader"
        /**
         * Attribute values starting with this prefix are keys into the strings map, and the whole
         * value, prefix included, is the key.
         */
        private const val STRING_LINK_PREF = "$."
    }

    /**
     * Shared by every readX method to pull an element's attributes as a name-to-string map before
     * the parser moves on.
     */
    private val attrReader = AttrReader()
    /**
     * Used only for the field-id child tags of a wire channel.
     */
    private val tagReader = TagReader()

    @Throws(XmlPullParserException::class, IOException::class)
    override fun read(parser: XmlPullParser, strings: Map<String, String>): Widget? {
        parser.require(XmlPullParser.START_TAG, ns, "widget")
        // Each successful child replaces this with a new Widget, so the last valid control wins. A
        // failed child leaves any earlier one in place: a valid comboBox followed by a checkBox
        // with no valid on/off still yields the comboBox widget.
        var widget: Widget? = null
        // Ends at the first END_TAG, which is the widget's own because every branch consumes its
        // child up to and including the child's end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            when (name) {
                "spinBox",
                "smartSlider" -> {
                    // Both tag names go to the same reader, which tells them apart itself.
                    val slider = readSmartSlider(parser, strings)
                    if (slider != null) {
                        widget = Widget()
                        widget.smartSlider = slider
                    } else {
                        SLog.e(TAG, "[read] failed; smartSlider is null ")
                    }
                }
                "dayOfWeek",
                "multiSelectBox" -> {
                    // For dayOfWeek the result is a DayOfWeek instance, still stored in the
                    // multiSelectBox field.
                    val multiSelectBox = readMultiSelectBox(parser, strings)
                    if (multiSelectBox != null) {
                        widget = Widget()
                        widget.multiSelectBox = multiSelectBox
                    } else {
                        SLog.e(TAG, "[read] failed; multiSelectBox is null ")
                    }
                }
                "smartComboBox" -> {
                    val smartComboBox = readSmartComboBox(parser, strings)
                    if (smartComboBox != null) {
                        widget = Widget()
                        widget.smartComboBox = smartComboBox
                    } else {
                        SLog.e(TAG, "[read] failed; smartComboBox is null ")
                    }
                }
                "comboBox" -> {
                    val comboBox = readComboBox(parser, strings)
                    if (comboBox != null) {
                        widget = Widget()
                        widget.comboBox = comboBox
                    } else {
                        SLog.e(TAG, "[read] failed; comboBox is null ")
                    }
                }
                "wireChannel" -> {
                    val wire = readWireChannel(parser)
                    if (wire != null) {
                        widget = Widget()
                        widget.wireChannel = wire
                    } else {
                        SLog.e(TAG, "[read] failed; wireChannel is null ")
                    }
                }
                "timePicker" -> {
                    val picker = readTimePicker(parser)
                    if (picker != null) {
                        widget = Widget()
                        widget.timePicker = picker
                    } else {
                        SLog.e(TAG, "[read] failed; timePicker is null ")
                    }
                }
                "lineEdit" -> {
                    val edit = readLineEdit(parser)
                    if (edit != null) {
                        widget = Widget()
                        widget.lineEdit = edit
                    } else {
                        SLog.e(TAG, "[read] failed; lineEdit is null ")
                    }
                }
                "checkBox" -> {
                    val checkBox = readCheckBox(parser, strings)
                    if (checkBox != null) {
                        widget = Widget()
                        widget.checkBox = checkBox
                    } else {
                        SLog.e(TAG, "[read] failed; checkBox is null ")
                    }
                }
                else -> {
                    // Unrecognised children are skipped whole, so their nested tags never reach
                    // the dispatch above.
                    Skipper.skip(parser)
                }
            }

        }
        // Null when no child produced a control, including an empty widget element.
        return widget
    }

    /**
     * Copies every wire attribute as a raw string, with absent ones left null, then reads known
     * child tags. Field-id children go through tagReader, and polarities becomes a list. Always
     * returns a WireChannel, even with no attributes or children.
     */
    @Suppress("ReplacePutWithAssignment")
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readWireChannel(parser: XmlPullParser): WireChannel? {
        parser.require(XmlPullParser.START_TAG, ns, "wireChannel")
        val wire = WireChannel()
        if ("wireChannel" == parser.name) {
            val attr = attrReader.read(parser)
            wire.wireID = attr["wireID"]
            wire.inID = attr["inID"]
            wire.outID = attr["outID"]
            wire.fl = attr["fl"]
            wire.colors = attr["colors"]
            wire.directions = attr["directions"]
            wire.defaultDirection = attr["defaultDirection"]
            wire.defaultInversion = attr["defaultInversion"]
            wire.defaultPolarity = attr["defaultPolarity"]
        }

        // Runs until the wireChannel end tag, since each branch consumes its own child.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            when (parser.name) {
                "polarityFieldID" -> wire.polarityFieldID = tagReader.read(parser, "polarityFieldID")
                "flexFieldID" -> wire.flexFieldID = tagReader.read(parser, "flexFieldID")
                "wireIDFieldID" -> wire.wireIDFieldID = tagReader.read(parser, "wireIDFieldID")
                "polarities" -> wire.polarities = readPolarities(parser)
                "inversionFieldID" -> wire.inversionFieldID = tagReader.read(parser, "inversionFieldID")
                "outValueFieldID" -> wire.outValueFieldID = tagReader.read(parser, "outValueFieldID")
                "directionFieldID" -> wire.directionFieldID = tagReader.read(parser, "directionFieldID")
                else -> {
                    Skipper.skip(parser)
                }
            }
        }
        return wire
    }


    /**
     * Collects value entries in document order. Returns null when none survive: with three values,
     * two rejected by the filter and one lacking storedValue, the list is empty, so the result is
     * null and logged.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readComboBox(parser: XmlPullParser, strings: Map<String, String>): ComboBox? {
        parser.require(XmlPullParser.START_TAG, ns, "comboBox")
        val comboBox = ComboBox()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            if ("value" == parser.name) {
                val value = readValue(parser, strings)
                if (value != null) {
                    comboBox.values.add(value)
                }

            } else {
                Skipper.skip(parser)
            }
        }

        return if (comboBox.values.isEmpty()) {
            SLog.e(TAG, "[readComboBox] failed; values is empty")
            null
        } else {
            comboBox
        }
    }

    /**
     * Same rule as readComboBox: accepted value entries in document order, null and logged when
     * none are accepted.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readSmartComboBox(parser: XmlPullParser, strings: Map<String, String>): SmartComboBox? {
        parser.require(XmlPullParser.START_TAG, ns, "smartComboBox")
        val smartComboBox = SmartComboBox()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            if ("value" == parser.name) {
                val value = readValue(parser, strings)
                if (value != null) {
                    smartComboBox.values.add(value)
                }

            } else {
                Skipper.skip(parser)
            }
        }

        return if (smartComboBox.values.isEmpty()) {
            SLog.e(TAG, "[readSmartComboBox] failed; values is empty")
            null
        } else {
            smartComboBox
        }
    }

    /**
     * The CheckBox is created lazily on the first valid on or off, keeping both kinds in document
     * order in one list. On storedValue 1 followed by an off with no storedValue gives a CheckBox
     * holding only the On, and the off is logged.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readCheckBox(parser: XmlPullParser, strings: Map<String, String>): CheckBox? {
        parser.require(XmlPullParser.START_TAG, ns, "checkBox")
        var checkBox: CheckBox? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            val name = parser.name
            if ("on" == name) {
                val on = readOn(parser, strings)
                if (on != null) {
                    if (checkBox == null) {
                        checkBox = CheckBox()
                    }
                    checkBox.values.add(on)
                } else {
                    SLog.e(TAG, "[readCheckBox] failed; On is null ")
                }

            } else if ("off" == name) {
                val off = readOff(parser, strings)
                if (off != null) {
                    if (checkBox == null) {
                        checkBox = CheckBox()
                    }
                    checkBox.values.add(off)
                } else {
                    SLog.e(TAG, "[readCheckBox] failed; On is null ")
                }

            } else {
                Skipper.skip(parser)
            }
        }

        return checkBox
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readMultiSelectBox(parser: XmlPullParser, strings: Map<String, String>): MultiSelectBox? {

        // The tag name is read before require because the expected name, and the object type
        // built, depend on it.
        val isDayOfWeek = "dayOfWeek" == parser.name
        parser.require(XmlPullParser.START_TAG, ns, if (isDayOfWeek) "dayOfWeek" else "multiSelectBox")

        val box = if (isDayOfWeek) DayOfWeek() else MultiSelectBox()
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            if ("value" == parser.name) {
                val value = readValue(parser, strings)
                if (value != null) {
                    box.values.add(value)
                }
            } else {
                Skipper.skip(parser)
            }
        }

        // An empty box is rejected just like the combo boxes, so a day-of-week element whose days
        // were all filtered out yields null.
        return if (box.values.isEmpty()) {
            SLog.e(TAG, "[readMultiSelectBox] failed; values is empty")
            null
        } else {
            box
        }
    }

    /**
     * Accepts either a smartSlider or a spinBox element and reads both the same way. minValue,
     * maxValue and step must all parse as integers or the slider is dropped. Only
     * customDescription children are kept.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    @Suppress("ReplacePutWithAssignment")
    private fun readSmartSlider(parser: XmlPullParser, strings: Map<String, String>): SmartSlider? {
        // isSmartSlider is true when the smartSlider check fails, and then the tag must be
        // spinBox. Any other name makes the second require throw XmlPullParserException out of
        // read.
        val isSmartSlider = kotlin.runCatching {
            parser.require(XmlPullParser.START_TAG, ns, "smartSlider")
        }.isFailure
        if (isSmartSlider) {
            parser.require(XmlPullParser.START_TAG, ns, "spinBox")
        }


        var isError = false
        val smartSlider = SmartSlider()

        if ("smartSlider" == parser.name || "spinBox" == parser.name) {
            val attr = attrReader.read(parser)
            val minValue = NumberUtils.parseInt(attr["minValue"])
            val maxValue = NumberUtils.parseInt(attr["maxValue"])
            val step = NumberUtils.parseInt(attr["step"])

            // A missing or non-numeric bound or step marks the slider invalid. Parsing still
            // continues so the children below are consumed.
            if (minValue == null || maxValue == null || step == null) {
                isError = true
            }

            smartSlider.minValue = minValue
            smartSlider.maxValue = maxValue
            smartSlider.step = step
            // toFloat throws NumberFormatException for non-numeric text, and that exception is not
            // caught here.
            if (attr.containsKey("multiValue")) {
                smartSlider.multiValue = attr["multiValue"]!!.toFloat()
            }
        }
        // Children are read even when isError is set, so the parser still ends on the slider's end
        // tag before null is returned.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG)
                continue

            if ("customDescription" == parser.name) {
                val description = readCustomDescription(parser, strings)
                if (description != null) {
                    // Descriptions keep document order. Invalid ones are logged as warnings and
                    // the slider itself stays valid.
                    smartSlider.customDescriptions.add(description)
                } else {
                    SLog.w(TAG, "[readSmartSlider] customDescription is null")
                }
            } else {
                Skipper.skip(parser)
            }
        }

        return if (isError) {
            null
        } else {
            smartSlider
        }
    }

    /**
     * Stores the two regular-expression attributes as raw strings, null when absent, without
     * compiling them.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLineEdit(parser: XmlPullParser): LineEdit? {
        parser.require(XmlPullParser.START_TAG, ns, "lineEdit")
        val lineEdit = LineEdit()
        if ("lineEdit" == parser.name) {
            val attr = attrReader.read(parser)
            val editRegExp = attr["editRegExp"]
            val saveRegExp = attr["saveRegExp"]
            lineEdit.editRegExp = editRegExp
            lineEdit.saveRegExp = saveRegExp
            // nextTag skips whitespace only. A child element or non-blank text makes the END_TAG
            // require below throw.
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "lineEdit")
        return lineEdit
    }

    /**
     * Builds a TimePicker from attributes only, and any child elements are skipped.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readTimePicker(parser: XmlPullParser): TimePicker? {
        parser.require(XmlPullParser.START_TAG, ns, "timePicker")
        val timePicker = TimePicker()
        if ("timePicker" == parser.name) {
            val attr = attrReader.read(parser)
            @Suppress("ComplexRedundantLet")
            val showDays = attr["showDays"]?.let { java.lang.Boolean.parseBoolean(it) }
            @Suppress("ComplexRedundantLet")
            val showHours = attr["showHours"]?.let { java.lang.Boolean.parseBoolean(it) }
            @Suppress("ComplexRedundantLet")
            val showMinutes = attr["showMinutes"]?.let { java.lang.Boolean.parseBoolean(it) }
            @Suppress("ComplexRedundantLet")
            val showSeconds = attr["showSeconds"]?.let { java.lang.Boolean.parseBoolean(it) }
            @Suppress("ComplexRedundantLet")
            val showMilliseconds = attr["showMilliseconds"]?.let { java.lang.Boolean.parseBoolean(it) }
            val maxValue = NumberUtils.parseInt(attr["maxValue"])

            timePicker.showDays = showDays ?: false
            timePicker.showHours = showHours ?: false
            timePicker.showMinutes = showMinutes ?: false
            timePicker.showSeconds = showSeconds ?: false
            timePicker.showMilliseconds = showMilliseconds ?: false
            // maxValue is always assigned, null when absent or non-numeric. The bounds below are
            // assigned only when their attribute exists, so TimePicker's own defaults stay
            // otherwise.
            timePicker.maxValue = maxValue
            if (attr.containsKey("maxCount")) {
                timePicker.maxCount = NumberUtils.parseInt(attr["maxCount"])
            }
            if (attr.containsKey("minValue")) {
                timePicker.minValue = NumberUtils.parseInt(attr["minValue"])
            }
            if (attr.containsKey("minCount")) {
                timePicker.minCount = NumberUtils.parseInt(attr["minCount"])
            }
            if (attr.containsKey("deltaValue")) {
                timePicker.deltaValue = NumberUtils.parseInt(attr["deltaValue"])
            }
            if (attr.containsKey("multiValue")) {
                // Same float conversion as the slider: non-numeric text throws
                // NumberFormatException.
                attr["multiValue"]?.let { timePicker.multiValue = it.toFloat() }
            }
            timePicker.valueType = attr["valueType"].toTimeUnit()
        }
        // Every child is handed to Skipper.skip until the timePicker end tag is reached.
        while (parser.next() != XmlPullParser.END_TAG) {
            Skipper.skip(parser)
        }
        return timePicker
    }

    /**
     * Returns a possibly empty list, never null. Non-polarity children are skipped.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readPolarities(parser: XmlPullParser): List<Polarity> {
        parser.require(XmlPullParser.START_TAG, ns, "polarities")
        val polarities = ArrayList<Polarity>()

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            // Starts by looking for the entry tag
            if (parser.name == "polarity") {
                polarities.add(readPolarity(parser))
            } else {
                Skipper.skip(parser)
            }
        }
        return polarities
    }

    /**
     * Copies the id, current and directions attributes as raw strings. The element must have no
     * children, or the END_TAG require throws.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    @Suppress("ReplacePutWithAssignment")
    private fun readPolarity(parser: XmlPullParser): Polarity {

        parser.require(XmlPullParser.START_TAG, ns, "polarity")
        val polarity = Polarity()
        if ("polarity" == parser.name) {
            val attr = attrReader.read(parser)
            val id = attr["id"]
            val current = attr["current"]
            val directions = attr["directions"]
            polarity.id = id
            polarity.current = current
            polarity.directions = directions

            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "polarity")

        return polarity
    }

    /**
     * Returns null in three cases: the filter rejects the attributes, the name cannot be resolved,
     * or storedValue is not an integer. In the last two cases the parser still reaches the value's
     * end tag.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readValue(parser: XmlPullParser, strings: Map<String, String>): Value? {
        parser.require(XmlPullParser.START_TAG, ns, "value")
        var value: Value? = null
        if ("value" == parser.name) {
            val attr = attrReader.read(parser)
            // Filtered entries are handed to Skipper.skip and returned early, so the end-tag check
            // below is bypassed for them.
            if (!filter.match(attr)) {
                Skipper.skip(parser)
                return null
            }

            // Name is mandatory. A literal is used as-is and a link must exist in strings,
            // otherwise name is null and the entry is dropped.
            val name = resolveStringRequired(attr["name"], strings)
            val storedValue = NumberUtils.parseInt(attr["storedValue"])
            val usersValue = attr["user"]
            // An absent user attribute, or one that parses to null, becomes an empty list, so
            // Value.user is never null here.
            var users: List<User>? = null
            if (usersValue != null) {
                users = usersValue.parseUsers()
            }
            if (users == null) {
                users = emptyList()
            }

            if (name != null && storedValue != null) {
                value = Value()
                value.name = name
                value.storedValue = storedValue
                value.user = users
            } else {
                SLog.e(TAG, "[readValue] failed; Value is incorrect; name: %s, storedValue: %s", name, storedValue)
            }

            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "value")
        return value
    }

    /**
     * Only storedValue is required. Name goes through the optional resolver, so an On with no
     * usable name still exists, with a null name.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readOn(parser: XmlPullParser, strings: Map<String, String>): On? {
        parser.require(XmlPullParser.START_TAG, ns, "on")
        var on: On? = null
        if ("on" == parser.name) {
            val attr = attrReader.read(parser)
            // The optional resolver returns null for plain text, so only a linked name reaches
            // On.name.
            val name = resolveStringOptional(attr["name"], strings)
            val storedValue = NumberUtils.parseInt(attr["storedValue"])

            if (storedValue != null) {
                on = On()
                on.name = name
                on.storedValue = storedValue
            } else {
                SLog.e(TAG, "[readValue] failed; On is incorrect; name: %s, storedValue: %s", name, storedValue)
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "on")
        return on
    }

    /**
     * Mirrors readOn: an integer storedValue is required, while the name is kept only when it is a
     * link found in strings.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readOff(parser: XmlPullParser, strings: Map<String, String>): Off? {
        parser.require(XmlPullParser.START_TAG, ns, "off")
        var off: Off? = null
        if ("off" == parser.name) {
            val attr = attrReader.read(parser)
            val name = resolveStringOptional(attr["name"], strings)
            val storedValue = NumberUtils.parseInt(attr["storedValue"])

            if (storedValue != null) {
                off = Off()
                off.name = name
                off.storedValue = storedValue
            } else {
                SLog.e(TAG, "[readValue] failed; Off is incorrect; name: %s, storedValue: %s", name, storedValue)
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "off")
        return off
    }


    /**
     * All three attributes must be present as strings for a description to be built. The text is
     * resolved as an optional link, and the ranges are parsed as integers.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readCustomDescription(parser: XmlPullParser, strings: Map<String, String>): CustomDescription? {
        parser.require(XmlPullParser.START_TAG, ns, "customDescription")
        var description: CustomDescription? = null
        if ("customDescription" == parser.name) {
            val attr = attrReader.read(parser)
            val text = attr["text"]
            val startRange = attr["startRange"]
            val endRange = attr["endRange"]
            if (text != null && startRange != null && endRange != null) {
                description = CustomDescription()

                // Plain text that does not start with the link prefix resolves to null here.
                description.text = resolveStringOptional(text, strings)
                // A present but non-numeric range still builds the description, with that range
                // null.
                description.startRange = NumberUtils.parseInt(startRange)
                description.endRange = NumberUtils.parseInt(endRange)
            } else {
                SLog.e(TAG, "[readCustomDescription] failed; CustomDescription is incorrect; text: %s, startRange: %s, endRange: %s", text, startRange, endRange)
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "customDescription")
        return description
    }

    /**
     * Null or empty input is logged and gives null. A link is replaced by its entry, with a
     * missing entry logged as null, and any other text is returned literally. With strings
     * {"$.mode" to "Auto"}: "$.mode" gives "Auto", "Manual" gives "Manual", and "$.x" gives null.
     */
    private fun resolveStringRequired(attr: String?, strings: Map<String, String>): String? {
        if (attr.isNullOrEmpty()) {
            SLog.e(TAG, "[resolveStringRequired] failed; Required attr is invalid: '%s'", attr)
            return null
        }

        if (attr.startsWith(STRING_LINK_PREF)) {
            val value = strings[attr]
            return if (value != null) {
                value
            } else {
                SLog.e(TAG, "[resolveStringRequired] failed; Required attr value not found for: '%s'", attr)
                null
            }

        }
        return attr
    }

    /**
     * Unlike the required variant, only links produce a value. Null or plain text returns null
     * without logging, and only a link missing from strings is logged. With strings {"$.on" to
     * "Enabled"}: "$.on" gives "Enabled", while "Enabled" gives null.
     */
    private fun resolveStringOptional(attr: String?, strings: Map<String, String>): String? {
        return if (attr?.startsWith(STRING_LINK_PREF) == true) {
            val value = strings[attr]
            if (value != null) {
                value
            } else {
                SLog.e(TAG, "[resolveStringOptional] failed; Optional attr value not found for: '%s'", attr)
                null
            }

        } else {
            null
        }
    }
}
