/*
 * Turns one settings field and its current typed value into a preference list item, choosing the
 * item kind and its summary from the field's widget. mapItems dispatches on the widget type. Line
 * edits get the value zero-padded against their save pattern. Combo boxes and checkboxes look up
 * the matching option through findValue, sliders and multi-select boxes work from the number, and
 * time pickers split a duration into the units they show. Every item also carries dirty, enabled
 * and visible flags read from the context by field id, plus the field's users mapped to form
 * users.
 */
package ru.bravania.app.feature.xmlsettings.groups

import java.text.NumberFormat
import java.util.regex.Pattern
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.feature.xmlsettings.getNumber
import ru.bravania.app.feature.xmlsettings.isNumber
import ru.bravania.app.feature.xmlsettings.maxValue
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.ComboBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.DayOfWeek
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.HasValues
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.LineEdit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.MultiSelectBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimePicker
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.TimeUnit
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.User
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.Off
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On
import ru.bravania.app.feature.xmlsettings.forms.User as FormUser

private const val TAG = "XmlGroupsItemMapper"

fun XmlSettingsContext.mapItems(field: Field, typedValue: Any?, type: Type<*>): ItemPreferenceUI {
    // A missing id or name becomes an empty string, so an item is still built; this id is the key
    // passed to isDirty, isEnabled and isVisible.
    val id = field.id ?: ""
    val name = field.name ?: ""
    // A field with no widget, or with a widget type not listed here, falls through to the else
    // branch and gets an empty summary.
    return when (val widget = field.widget?.get()) {
        is LineEdit -> {
            // A missing saveRegExp leaves regExp null, which appendLeadingZeros treats as a
            // pattern that always matches, so no padding happens.
            val regExp = widget.saveRegExp?.toPattern()
            val string = appendLeadingZeros(typedValue, regExp)
            CompoundItem(
                id = id,
                title = name,
                summary = SummaryString(string),
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
        is ComboBox -> {
            // A null value, or a value that matches no option, leaves string null and the item
            // shows SummaryEmpty.
            val string = typedValue?.let { widget.getSummary(type, it) }
            CompoundItem(
                id = id,
                title = name,
                summary = string?.let { SummaryString(it) } ?: SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
        is CheckBox -> {
            // The checkbox summary comes from the tooltip, not from the value; a null value gives
            // an unselected switch.
            SwitchItem(
                id = id,
                title = name,
                summary = field.tooltip?.let { SummaryString(it) } ?: SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id),
                selected = typedValue?.let { widget.isSelected(type, it) } ?: false
            )
        }
        is SmartSlider -> {
            val string = typedValue?.let { getSummary(widget, it) }
            CompoundItem(
                id = id,
                title = name,
                summary = string?.let { SummaryString(it) } ?: SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
        is MultiSelectBox -> {
            // Multi-select fields are the only branch that produces a MultiSelectItem rather than
            // a CompoundItem.
            val string = typedValue?.let { getSummary(widget, it) }
            MultiSelectItem(
                id = id,
                title = name,
                summary = string?.let { SummaryString(it) } ?: SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
        is TimePicker -> {
            // TimePicker.getSummary already returns a Summary, either time parts or plain text, so
            // it is not wrapped in SummaryString.
            CompoundItem(
                id = id,
                title = name,
                summary = typedValue?.let { widget.getSummary(it) } ?: SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
        else -> {
            CompoundItem(
                id = id,
                title = name,
                summary = SummaryEmpty,
                modified = isDirty(id),
                users = mapUserList(field.user),
                enabled = isEnabled(id),
                visible = isVisible(id)
            )
        }
    }
}

/**
 * Users whose value matches no FormUser constant are dropped; the rest keep their order,
 * duplicates included.
 */
private fun mapUserList(users: List<User>): List<FormUser> {
    return users.mapNotNull { user ->
        FormUser.values().firstOrNull { it.value == user.value }
    }
}

// Pads a numeric value with leading zeros until it matches the save pattern
// or reaches the length of the maximum value.
private fun appendLeadingZeros(
    typedValue: Any?,
    regexp: Pattern?
): String {
    // A null value stays as the text "null" and is returned without padding.
    var summary = typedValue.toString()
    if (typedValue != null && typedValue.isNumber()) {
        val maxValue = typedValue.maxValue()?.toLong()
        // Padding only runs while the pattern fails and the text is shorter than the maximum
        // value. Example: value 7, maxValue 999 and a pattern needing three digits give "7", then
        // "07", then "007", which matches and stops; a pattern that never matches stops at three
        // characters.
        var matched = (regexp?.matcher(summary)?.matches() ?: true)
        if (maxValue != null) {
            while (!matched && summary.length < maxValue.toString().length) {
                summary = "0$summary"
                matched = (regexp?.matcher(summary)?.matches() ?: true)
            }
        }
    }
    return summary
}

private fun CheckBox.isSelected(dataType: Type<*>, typedValue: Any): Boolean {
    // An On or Off option decides directly; otherwise, including when no option matches, any
    // non-zero number counts as selected.
    return when (findValue(dataType, typedValue)) {
        is On -> true
        is Off -> false
        else -> getNumber(typedValue) != 0
    }
}

private fun HasValues.getSummary(dataType: Type<*>, typedValue: Any): String? {
    val value = findValue(dataType, typedValue)
    return value?.name
}

private fun TimePicker.getSummary(typedValue: Any): Summary {
    return if (typedValue.isNumber()) {
        // The stored number is read in the picker's unit. Example: unit MINUTES and value 1505
        // split into 1 day, 1 hour and 5 minutes.
        val duration = getNumber(typedValue).toDuration(getDurationUnit())
        duration.toComponents { days, hours, minutes, seconds, nanoseconds ->
            val millis = nanoseconds.toDuration(DurationUnit.NANOSECONDS).toInt(DurationUnit.MILLISECONDS)
            SLog.d(
                TAG,
                "[getSummary] typedValue = %s days = %s, hours = %s, minutes = %s, seconds = %s, millis = %s",
                typedValue, days, hours, minutes, seconds, millis
            )
            val list = mutableListOf<Time>()
            // Parts are added only when their unit is shown and their amount is positive, so a
            // zero duration gives an empty list. A hidden unit's amount is not carried into
            // smaller units: with days hidden, 1 day 1 hour shows only 1 hour.
            if (showDays && days > 0) {
                list.add(Time(DurationUnit.DAYS, days.toInt()))
            }
            if (showHours && hours > 0) {
                list.add(Time(DurationUnit.HOURS, hours))
            }
            if (showMinutes && minutes > 0) {
                list.add(Time(DurationUnit.MINUTES, minutes))
            }
            if (showSeconds && seconds > 0) {
                list.add(Time(DurationUnit.SECONDS, seconds))
            }
            if (showMilliseconds && millis > 0) {
                list.add(Time(DurationUnit.MILLISECONDS, millis))
            }
            SummaryTime(list)
        }
    } else {
        SummaryString(typedValue.toString())
    }
}

private fun TimePicker.getDurationUnit(): DurationUnit {
    return when (valueType) {
        TimeUnit.DAYS -> DurationUnit.DAYS
        TimeUnit.HOURS -> DurationUnit.HOURS
        TimeUnit.MINUTES -> DurationUnit.MINUTES
        TimeUnit.SECONDS -> DurationUnit.SECONDS
        TimeUnit.MILLIS -> DurationUnit.MILLISECONDS
        // With no unit given, the value is taken to be in the finest unit the picker displays.
        TimeUnit.UNSPECIFIED -> getMinDurationUnit()
    }
}

private fun TimePicker.getMinDurationUnit(): DurationUnit {
    return when {
        // Checked finest first; when no unit is shown, seconds is used.
        showMilliseconds -> DurationUnit.MILLISECONDS
        showSeconds -> DurationUnit.SECONDS
        showMinutes -> DurationUnit.MINUTES
        showHours -> DurationUnit.HOURS
        showDays -> DurationUnit.DAYS
        else -> DurationUnit.SECONDS
    }
}

private fun getSummary(smartSlider: SmartSlider, typedValue: Any): String {
    SLog.d(TAG, "[getSummary] typedValue = %s isNumber = %s", typedValue, typedValue.isNumber())
    return if (typedValue.isNumber()) {
        // The number is scaled by multiValue and formatted with the default locale's number
        // format, for example with grouping separators.
        NumberFormat.getNumberInstance().format(getNumber(typedValue) * smartSlider.multiValue)
    } else {
        typedValue.toString()
    }
}

private fun getSummary(
    multiSelectBox: MultiSelectBox,
    typedValue: Any,
): String? {
    if (!typedValue.isNumber()) {
        return null
    }
    // The value is a bit mask; each option whose stored value shares a bit with it is listed.
    // Example: mask 5 with options 1 "Mon", 2 "Tue" and 4 "Wed" gives "Mon Wed" for a day-of-week
    // box.
    val mask = getNumber(typedValue)
    var summary = ""
    for (value in multiSelectBox.values) {
        val storedValue = value.storedValue
        if (storedValue != null && isChecked(mask, storedValue.toInt())) {
            value.name?.let {
                // Day-of-week names go on one line separated by spaces, while other boxes get one
                // "- name" line per option; the final trim removes the trailing space or newline.
                summary += if (multiSelectBox is DayOfWeek) {
                    fillDayOfWeek(data = it)
                } else {
                    fillMultiSelectBox(data = it)
                }
            }
        }
    }
    // No checked option with a name gives null, which mapItems turns into SummaryEmpty.
    return if (summary.isBlank()) null else summary.trim()
}

private fun HasValues.findValue(dataType: Type<*>, typedValue: Any): Value? {
    SLog.d(TAG, "[findValue] type: %s typedValue = %s values = %s", dataType, typedValue, values)
    for (value in values) {
        // Options without a stored value are skipped, so they are never
        // compared.
        val storedValue = value.storedValue ?: continue
        // Each stored value is converted through the field's data type, so the equality check
        // compares values of the same kind; the first match is returned.
        val typedStoredValue = dataType.valueOf(storedValue.toInt())
        SLog.d(TAG, "[findValue] typedStoredValue: %s typedValue = %s values = %s", dataType, typedValue, values)
        if (typedValue == typedStoredValue) {
            return value
        }
    }
    return null
}

private fun fillMultiSelectBox(data: String): String = "- $data\n"

private fun fillDayOfWeek(data: String): String = "$data "

private fun isChecked(value: Int, mask: Int): Boolean = (value and mask) != 0
