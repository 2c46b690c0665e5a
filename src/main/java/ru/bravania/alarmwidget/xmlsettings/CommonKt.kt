/*
 * Reads alarm settings out of an XmlSettingsContext by key. Each key is the alarm prefix, the slot
 * number and a suffix. A getter looks the field up, and mapItem turns its stored string into a
 * typed value. The field's widget then decides how to read that value: a checkbox for enabled, a
 * smart slider for hour and minute text, and a multi-select box of bit masks for weekdays.
 * getXmlSettingsContext produces the context these getters need.
 */
@file:JvmName("CommonKt")

package ru.bravania.alarmwidget.xmlsettings

import io.reactivex.Observable
import java.text.NumberFormat
import ru.bravania.alarmwidget.common.formatTime
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.HasValues
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.Off
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

private const val TAG = "Common"
private const val XML_SETTINGS_POSTFIX_ENABLED = "_en"
private const val XML_SETTINGS_POSTFIX_WEEKDAY = "_weekday_mask"
private const val XML_SETTINGS_POSTFIX_HOUR = "_hour"
private const val XML_SETTINGS_POSTFIX_MINUTE = "_min"
private const val XML_SETTINGS_ALARM = "tskes_cond_alarm"

fun XmlSettingsInteractor.getXmlSettingsContext(
    deviceId: Long,
    crcEnabled: Boolean = false
): Observable<XmlSettingsContext> =
    obtainConnection(deviceId, crcEnabled)
        .andThen(fetchStructure(deviceId))
        .andThen(observeSettings(deviceId))
        .map { it.context }

fun XmlSettingsContext.getEnabled(alarmNumber: Int): Boolean {
    val enabledField = getField(keyAlarmEnabled(alarmNumber))
    // The same "No field" error is thrown when the field exists but has no widget or checkbox,
    // because a null from either let also reaches the elvis.
    return enabledField?.let {
        mapItem(it).let { (type, typedValue) ->
            enabledField.widget?.checkBox?.let { checkBox ->
                isSelected(checkBox, type, typedValue)
            }
        }
    } ?: throw IllegalStateException("No field with key: ${keyAlarmEnabled(alarmNumber)}")
}

fun XmlSettingsContext.getHours(alarmNumber: Int): String {
    val hourField = getField(keyAlarmHour(alarmNumber))
    return hourField?.let {
        mapItem(it).let { (_, typedValue) ->
            hourField.widget?.smartSlider?.let { smartSlider ->
                getSummary(smartSlider, typedValue)
            }
        }
    } ?: throw IllegalStateException("No field with key: ${keyAlarmHour(alarmNumber)}")
}

fun XmlSettingsContext.getMinutes(alarmNumber: Int): String {
    val minuteField = getField(keyAlarmMinute(alarmNumber))
    return minuteField?.let {
        mapItem(it).let { (_, typedValue) ->
            minuteField.widget?.smartSlider?.let { smartSlider ->
                getSummary(smartSlider, typedValue)
            }
        }
    } ?: throw IllegalStateException("No field with key: ${keyAlarmMinute(alarmNumber)}")
}

fun XmlSettingsContext.getWeekdays(alarmNumber: Int): ArrayList<DayItemV6> {
    val weekdayField = getField(keyAlarmWeekday(alarmNumber))
    if (weekdayField == null) throw IllegalStateException("No field with key: ${keyAlarmWeekday(alarmNumber)}")
    val days = arrayListOf<DayItemV6>()
    val typedValue = mapItem(weekdayField).second
    // Unlike the other getters, a missing widget or multiSelectBox yields an empty list, not an
    // exception. Options without a stored value are skipped, but position keeps the option's
    // index, so positions can have gaps.
    weekdayField.widget?.multiSelectBox?.values?.let { values ->
        values.forEachIndexed { index, value ->
            value.storedValue?.let {
                val item = DayItemV6(
                    position = index,
                    text = value.name.toString(),
                    checked = isChecked(getNumber(typedValue), it)
                )
                days.add(item)
            }
        }
    }
    return days
}

private fun XmlSettingsContext.mapItem(field: Field): Pair<Type<*>, Any?> {
    val key = field.fieldID

    key ?: throw IllegalStateException("[mapItem] field id is null")

    val type = getType(key) ?: throw IllegalStateException("[mapItem] field id is null")
    val stringValue = getValue(key)

    SLog.v(
        TAG,
        "[mapItem] field = %s value = %s defaultValue = %s",
        field.fieldID,
        stringValue,
        field.defaultValue
    )
    // Parses the stored string, or the default when nothing is stored. If parsing throws, the
    // default is parsed instead, and a failure there propagates. With neither value present, the
    // result is null.
    val typedValue = try {
        stringValue?.let {
            type.valueOf(it)
        } ?: field.defaultValue?.let { type.valueOf(it) }
    } catch (e: Exception) {
        field.defaultValue?.let { type.valueOf(it) }
    }

    return type to typedValue
}

private fun getSummary(smartSlider: SmartSlider, typedValue: Any?): String {
    SLog.d(TAG, "[getSummary] typedValue = %s isNumber = %s", typedValue, isNumber(typedValue))
    // A number is scaled by the slider's multiValue and formatted with the default locale's number
    // format, so 7 with multiValue 1 gives "7". Any other value uses toString.
    val summary = if (isNumber(typedValue)) {
        NumberFormat.getNumberInstance().format(getNumber(typedValue) * smartSlider.multiValue)
    } else {
        typedValue.toString()
    }
    return summary?.formatTime().toString()
}

private fun isNumber(value: Any?) = value is Number || value is UByte || value is UShort || value is UInt

private fun isSelected(checkBox: CheckBox, type: Type<*>, typedValue: Any?): Boolean {
    val value = findValue(checkBox, type, typedValue)
    // An On or Off option whose stored value equals the field value decides the result. With no
    // matching option, any nonzero number counts as selected, so 2 gives true.
    return when {
        value is On -> true
        value is Off -> false
        else -> getNumber(typedValue) != 0
    }
}

/**
 * Unsigned types are not Number subclasses, so they are converted through their string (a UInt
 * keeps its 32 bits). Any other
 * non-number throws ClassCastException.
 */
private fun getNumber(value: Any?): Int =
    when {
        value is UInt -> value.toInt()
        value is UByte || value is UShort -> value.toString().toInt()
        else -> value as Number
    }.toInt()

/**
 * Kotlin's named infix and binds tighter than !=, so this reads as (value and mask) != 0.
 */
private fun isChecked(value: Int, mask: Int): Boolean = value and mask != 0

private fun findValue(values: HasValues, type: Type<*>, typedValue: Any?): Value? {
    SLog.d(
        TAG, "[findValue] type: %s typedValue = %s values = %s",
        type,
        typedValue,
        values.values
    )
    // Returns the first option whose stored string, parsed with the field's Type, equals the typed
    // value by ==. A parse failure in valueOf propagates out of find.
    return values.values.find { value ->
        // A value without a stored value is skipped
        value.storedValue?.let {
            val typedStoredValue = type.valueOf(it)
            SLog.d(
                TAG, "[findValue] typedStoredValue: %s typedValue = %s values = %s",
                typedStoredValue,
                typedValue,
                values.values
            )
            typedValue == typedStoredValue
        } ?: false
    }
}

/**
 * For example, keyAlarmHour(2) gives "tskes_cond_alarm2_hour". Slot numbers are used as given,
 * starting from 0 in createAlarmsData.
 */
fun keyAlarmEnabled(alarmNumber: Int) = "$XML_SETTINGS_ALARM$alarmNumber$XML_SETTINGS_POSTFIX_ENABLED"
fun keyAlarmWeekday(alarmNumber: Int) = "$XML_SETTINGS_ALARM$alarmNumber$XML_SETTINGS_POSTFIX_WEEKDAY"
fun keyAlarmHour(alarmNumber: Int) = "$XML_SETTINGS_ALARM$alarmNumber$XML_SETTINGS_POSTFIX_HOUR"
fun keyAlarmMinute(alarmNumber: Int) = "$XML_SETTINGS_ALARM$alarmNumber$XML_SETTINGS_POSTFIX_MINUTE"
