/*
 * Helpers shared by the V6 alarm handler for field lookup, number conversion, weekday bit tests
 * and day mapping.
 */
@file:JvmName("AlarmDataHandlerV6Kt")

package ru.bravania.alarmwidget.xmlsettings

import ru.bravania.alarmwidget.common.model.ItemDayV6
import ru.bravania.sdk.alarmwidget.domain.model.DayItemV6
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext


internal fun XmlSettingsContext.getWidget(fieldKey: String) = this.getField(fieldKey)?.widget?.get()

/**
 * Unsigned values go through their decimal string, since they are not Number subclasses.
 */
internal fun Any?.getNumber(): Int = when (this) {
    is UByte, is UShort, is UInt -> this.toString().toInt()
    else -> (this as Number).toInt()
}

internal fun List<DayItemV6>.mapToView() = this.map {
    ItemDayV6(
        position = it.position,
        text = it.text,
        checked = it.checked
    )
}

internal fun Int.isChecked(mask: Int): Boolean {
    return this and mask != 0
}
