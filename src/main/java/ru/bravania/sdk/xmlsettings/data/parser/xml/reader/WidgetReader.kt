/*
 * Turns a widget element from an XmlPullParser stream into a Widget model, with one private reader
 * per control type. The public read sends each child start tag to the matching reader. Every
 * reader works the same way: it starts on its own START_TAG and returns with the parser on that
 * element's END_TAG, so the caller's next() moves past it cleanly. Attributes are read through
 * AttrReader while the parser is still on the start tag, and nested field-ID tags go through
 * TagReader. Numbers pass through NumberUtils.parseInt, and children that are not recognised are
 * consumed by Skipper so parsing stays aligned.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.reader

import org.xmlpull.v1.XmlPullParser
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CustomDescription
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.LineEdit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.MultiSelectBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Polarity
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimePicker
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.WireChannel
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.Off
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On
import ru.bravania.sdk.xmlsettings.data.parser.utils.NumberUtils
import ru.bravania.sdk.xmlsettings.data.parser.xml.utils.Skipper

/**
 * Each call to read builds a fresh Widget, so results from separate calls never share model
 * objects.
 */
class WidgetReader : XmlReader<Unit, Widget> {
    private val attrReader = AttrReader()
    private val tagReader = TagReader()

    /**
     * Convenience overload for callers with no parameters to pass; Unit fills the params slot of
     * XmlReader.
     */
    fun read(parser: XmlPullParser): Widget = read(parser, Unit)

    override fun read(parser: XmlPullParser, params: Unit): Widget {
        // Throws XmlPullParserException unless the parser is on a widget start tag; because ns is
        // null, the namespace is not checked.
        parser.require(XmlPullParser.START_TAG, ns, "widget")
        val widget = Widget()

        // Stops at the widget's own END_TAG. Each child reader returns on its child's END_TAG, so
        // next() here never sees a nested closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text, whitespace and other non-start events between children are ignored.
            if (parser.eventType != XmlPullParser.START_TAG) continue

            val name = parser.name
            // If a control tag repeats, the later one overwrites the field. Tags other than the
            // eight listed are skipped whole, including their subtrees.
            when (name) {
                "smartComboBox" -> widget.smartComboBox = readSmartComboBox(parser)
                "comboBox" -> widget.comboBox = readComboBox(parser)
                "checkBox" -> widget.checkBox = readCheckBox(parser)
                "multiSelectBox" -> widget.multiSelectBox = readMultiSelectBox(parser)
                "smartSlider" -> widget.smartSlider = readSmartSlider(parser)
                "lineEdit" -> widget.lineEdit = readLineEdit(parser)
                "timePicker" -> widget.timePicker = readTimePicker(parser)
                "wireChannel" -> widget.wireChannel = readWireChannel(parser)
                else -> Skipper.skip(parser)
            }
        }
        return widget
    }

    private fun readWireChannel(parser: XmlPullParser): WireChannel {
        parser.require(XmlPullParser.START_TAG, ns, "wireChannel")
        val wireChannel = WireChannel()

        if ("wireChannel" == parser.name) {
            // Attributes are only available on the start tag, so they must be read before next()
            // is called. Each value is stored as the raw attribute string, or null when the
            // attribute is absent.
            val attrs = attrReader.read(parser)
            wireChannel.wireID = attrs["wireID"]
            wireChannel.inID = attrs["inID"]
            wireChannel.outID = attrs["outID"]
            wireChannel.fl = attrs["fl"]
            wireChannel.colors = attrs["colors"]
            wireChannel.directions = attrs["directions"]
            wireChannel.defaultDirection = attrs["defaultDirection"]
            wireChannel.defaultInversion = attrs["defaultInversion"]
            wireChannel.defaultPolarity = attrs["defaultPolarity"]
        }

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Each field-ID child is read through TagReader under its own tag name, polarities
            // becomes a list, and any other child is skipped.
            when (parser.name) {
                "inversionFieldID" -> wireChannel.inversionFieldID =
                    tagReader.read(parser, "inversionFieldID")

                "directionFieldID" -> wireChannel.directionFieldID =
                    tagReader.read(parser, "directionFieldID")

                "polarityFieldID" -> wireChannel.polarityFieldID =
                    tagReader.read(parser, "polarityFieldID")

                "outValueFieldID" -> wireChannel.outValueFieldID =
                    tagReader.read(parser, "outValueFieldID")

                "wireIDFieldID" -> wireChannel.wireIDFieldID = tagReader.read(parser, "wireIDFieldID")
                "flexFieldID" -> wireChannel.flexFieldID = tagReader.read(parser, "flexFieldID")
                "polarities" -> {
                    wireChannel.polarities = readPolarities(parser)
                }

                else -> Skipper.skip(parser)
            }
        }

        return wireChannel
    }

    private fun readComboBox(parser: XmlPullParser): ComboBox {
        parser.require(XmlPullParser.START_TAG, ns, "comboBox")
        val comboBox = ComboBox()
        // Values are appended in document order, so the list order matches the XML; any child
        // other than value is skipped.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if ("value" == parser.name) {
                comboBox.values.add(readValue(parser))
            } else Skipper.skip(parser)
        }
        return comboBox
    }

    private fun readSmartComboBox(parser: XmlPullParser): SmartComboBox {
        parser.require(XmlPullParser.START_TAG, ns, "smartComboBox")
        val smartComboBox = SmartComboBox()
        // Same loop as comboBox: only value children are kept, in order.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if ("value" == parser.name) {
                smartComboBox.values.add(readValue(parser))
            } else Skipper.skip(parser)
        }
        return smartComboBox
    }

    // Stays null when the tag holds no "on" or "off" entries.
    private fun readCheckBox(parser: XmlPullParser): CheckBox? {
        parser.require(XmlPullParser.START_TAG, ns, "checkBox")
        // Created lazily on the first on or off child. Example: a checkBox with one on that lacks
        // storedValue returns a CheckBox with an empty values list, while a checkBox with no on or
        // off children returns null.
        var checkBox: CheckBox? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "on" -> {
                    if (checkBox == null) {
                        checkBox = CheckBox()
                    }
                    // A null from readOn drops that entry but keeps the CheckBox created above.
                    readOn(parser)?.let { checkBox.values.add(it) }
                }

                "off" -> {
                    if (checkBox == null) {
                        checkBox = CheckBox()
                    }
                    // Same as the on branch: a null from readOff adds nothing to values.
                    readOff(parser)?.let { checkBox.values.add(it) }
                }

                else -> Skipper.skip(parser)
            }
        }
        return checkBox
    }

    private fun readMultiSelectBox(parser: XmlPullParser): MultiSelectBox {
        parser.require(XmlPullParser.START_TAG, ns, "multiSelectBox")
        val multiSelectBox = MultiSelectBox()
        // Same pattern as comboBox: value children are collected in order, and everything else is
        // skipped.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if ("value" == parser.name) {
                multiSelectBox.values.add(readValue(parser))
            } else Skipper.skip(parser)
        }
        return multiSelectBox
    }

    private fun readSmartSlider(parser: XmlPullParser): SmartSlider {
        parser.require(XmlPullParser.START_TAG, ns, "smartSlider")
        val smartSlider = SmartSlider()
        if ("smartSlider" == parser.name) {
            // Bounds and step go through NumberUtils.parseInt. Nothing here checks that minValue
            // is below maxValue or that step is positive.
            val attrs = attrReader.read(parser)
            smartSlider.minValue = NumberUtils.parseInt(attrs["minValue"])
            smartSlider.maxValue = NumberUtils.parseInt(attrs["maxValue"])
            smartSlider.step = NumberUtils.parseInt(attrs["step"])
        }
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // Custom descriptions are kept in document order; their ranges are not checked here
            // for order or overlap.
            if ("customDescription" == parser.name) {
                smartSlider.customDescriptions.add(readCustomDescription(parser))
            } else Skipper.skip(parser)
        }
        return smartSlider
    }

    private fun readLineEdit(parser: XmlPullParser): LineEdit {
        parser.require(XmlPullParser.START_TAG, ns, "lineEdit")
        val lineEdit = LineEdit()
        if ("lineEdit" == parser.name) {
            val attrs = attrReader.read(parser)
            lineEdit.editRegExp = attrs["editRegExp"]
            lineEdit.saveRegExp = attrs["saveRegExp"]
            // lineEdit must be empty. nextTag() skips whitespace to the next tag, and the require
            // below throws if that tag is a child start tag rather than the closing lineEdit.
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "lineEdit")
        return lineEdit
    }

    private fun readTimePicker(parser: XmlPullParser): TimePicker {
        parser.require(XmlPullParser.START_TAG, ns, "timePicker")
        val timePicker = TimePicker()
        if ("timePicker" == parser.name) {
            val attrs = attrReader.read(parser)
            // String.toBoolean() gives true only for "true" in any letter case, so values such as
            // "yes" or "1", and missing attributes, all give false.
            timePicker.showDays = attrs["showDays"]?.toBoolean() ?: false
            timePicker.showHours = attrs["showHours"]?.toBoolean() ?: false
            timePicker.showMinutes = attrs["showMinutes"]?.toBoolean() ?: false
            timePicker.showSeconds = attrs["showSeconds"]?.toBoolean() ?: false
            timePicker.showMilliseconds = attrs["showMilliseconds"]?.toBoolean() ?: false
            timePicker.maxValue = NumberUtils.parseInt(attrs["maxValue"])
            timePicker.maxCount = NumberUtils.parseInt(attrs["maxCount"])
        }
        // No nested content is stored; each event before the closing tag is passed to Skipper.
        while (parser.next() != XmlPullParser.END_TAG) {
            Skipper.skip(parser)
        }
        return timePicker
    }

    private fun readPolarities(parser: XmlPullParser): List<Polarity> {
        parser.require(XmlPullParser.START_TAG, ns, "polarities")
        val polarities = mutableListOf<Polarity>()
        // Collects polarity children in order; an empty polarities element yields an empty list,
        // not null.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val name = parser.name
            if (name == "polarity") {
                polarities.add(readPolarity(parser))
            } else Skipper.skip(parser)
        }
        return polarities
    }

    private fun readPolarity(parser: XmlPullParser): Polarity {
        parser.require(XmlPullParser.START_TAG, ns, "polarity")
        val polarity = Polarity()
        if ("polarity" == parser.name) {
            val attrs = attrReader.read(parser)
            polarity.id = attrs["id"]
            polarity.current = attrs["current"]
            polarity.directions = attrs["directions"]
            // Same empty-element rule as lineEdit: anything other than the closing polarity tag
            // after the attributes makes require throw.
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "polarity")
        return polarity
    }

    private fun readValue(parser: XmlPullParser): Value {
        parser.require(XmlPullParser.START_TAG, ns, "value")
        val value = Value()
        if ("value" == parser.name) {
            val attrs = attrReader.read(parser)
            value.name = attrs["name"]
            // storedValue is converted to Int, while name stays the raw attribute string.
            value.storedValue = NumberUtils.parseInt(attrs["storedValue"])
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "value")
        return value
    }

    // Returns null when storedValue is missing or not a number.
    private fun readOn(parser: XmlPullParser): On? {
        parser.require(XmlPullParser.START_TAG, ns, "on")
        var on: On? = null
        if ("on" == parser.name) {
            val attrs = attrReader.read(parser)
            val name = attrs["name"]
            // The On object is created only when NumberUtils.parseInt gives a non-null number, so
            // a name on its own does not produce an entry.
            NumberUtils.parseInt(attrs["storedValue"])?.let {
                on = On()
                on?.name = name
                on?.storedValue = it
            }
            // Called even when no On was built, so the parser still reaches the closing tag and
            // the caller's loop stays aligned.
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "on")
        return on
    }

    // Returns null when storedValue is missing or not a number.
    private fun readOff(parser: XmlPullParser): Off? {
        parser.require(XmlPullParser.START_TAG, ns, "off")
        var off: Off? = null
        if ("off" == parser.name) {
            val attrs = attrReader.read(parser)
            val name = attrs["name"]
            // Mirrors readOn: an Off exists only when storedValue is parsed to a number, and the
            // closing tag is still consumed below.
            NumberUtils.parseInt(attrs["storedValue"])?.let {
                off = Off()
                off?.name = name
                off?.storedValue = it
            }
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "off")
        return off
    }

    private fun readCustomDescription(parser: XmlPullParser): CustomDescription {
        parser.require(XmlPullParser.START_TAG, ns, "customDescription")
        val customDescription = CustomDescription()
        if ("customDescription" == parser.name) {
            val attrs = attrReader.read(parser)
            customDescription.text = attrs["text"]
            // The two range ends are parsed separately through NumberUtils.parseInt, and their
            // order is not checked here.
            customDescription.startRange = NumberUtils.parseInt(attrs["startRange"])
            customDescription.endRange = NumberUtils.parseInt(attrs["endRange"])
            parser.nextTag()
        }
        parser.require(XmlPullParser.END_TAG, ns, "customDescription")
        return customDescription
    }

    companion object {
        /**
         * With a null namespace, every require call in this reader accepts elements from any
         * namespace.
         */
        private val ns: String? = null
    }
}
