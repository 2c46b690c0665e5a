/*
 * Turns alarm widget edits into staged XmlSettingsContext values: each handler builds one alarm's
 * field key, checks the widget kind, converts the input with the field's type, stages it with
 * putNewValue and returns the value read back from the context. Staged values reach AlarmV6Context
 * only through saveValues or onEnabled, which saves at once. Repeat toggling and per-alarm drops
 * throw.
 */
package ru.bravania.alarmwidget.xmlsettings

import ru.bravania.alarmwidget.common.AlarmDataHandler
import ru.bravania.alarmwidget.common.exception.UnsupportedAlarmWidgetOperationException
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.AlarmV6Context
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.CheckBox
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.SmartSlider

class AlarmDataHandlerV6(
    private val context: XmlSettingsContext,
    private val contextV6: AlarmV6Context,
) : AlarmDataHandler {

    init {
        // Starts with an empty staged set, so values staged before construction are not sent by a
        // later save.
        context.clearNewValues()
    }

    override fun onEnabled(value: Boolean, alarmNumber: Int): Boolean {
        val key = keyAlarmEnabled(alarmNumber)
        val widget = context.getWidget(key).run {
            checkNotNull(this as? CheckBox) { "Incorrect WidgetType: $this" }
        }
        val type = context.getType(key)

        // Maps the requested state to the stored value of the checkbox's on or off option; a
        // missing option makes the check below throw.
        val checkedValue = when (value) {
            true -> widget.findOn()?.storedValue
            else -> widget.findOff()?.storedValue
        }

        checkNotNull(checkedValue) { "Value with key: $key is null" }
        // If the field has no type or valueOf returns null, nothing is staged, yet the save below
        // still runs.
        type?.valueOf(checkedValue)?.let { updatedValue ->
            context.putNewValue(key, updatedValue)
        }

        // Unlike hour and minute changes, enabling or disabling is persisted immediately, together
        // with every other value staged so far.
        @Suppress("UNCHECKED_CAST")
        contextV6.saveValues(context.getNewValues() as Map<String, Any>)
        return context.getEnabled(alarmNumber)
    }

    override fun onHourChanged(value: String, alarmNumber: Int): String {
        val key = keyAlarmHour(alarmNumber)
        context.getWidget(key).run {
            checkNotNull(this as? SmartSlider) { "Incorrect widgetType: $this" }
        }
        val type = context.getType(key)

        type?.valueOf(value)?.let { updatedValue ->
            context.putNewValue(key, updatedValue)
        }
        return context.getHours(alarmNumber)
    }

    override fun onMinuteChanged(value: String, alarmNumber: Int): String {
        val key = keyAlarmMinute(alarmNumber)
        context.getWidget(key).run {
            checkNotNull(this as? SmartSlider) { "Incorrect widgetType: $this" }
        }
        val type = context.getType(key)

        type?.valueOf(value)?.let { updatedValue ->
            context.putNewValue(key, updatedValue)
        }
        return context.getMinutes(alarmNumber)
    }

    override fun onDayClick(alarm: ItemAlarmImpl, position: Int): List<ItemDay> {
        // Weekdays are keyed by the alarm's position, while position picks the day option whose
        // stored value is that day's bit mask.
        val key = keyAlarmWeekday(alarm.position)
        context.getField(key)?.widget
            ?.multiSelectBox?.values
            ?.get(position)?.storedValue?.let { mask ->

                val isChecked = context.getValue(key).getNumber().isChecked(mask)
                SLog.v(TAG, "[onDayChanged] position: %s, mask: %s, checked: %s", position, mask, isChecked)

                // Toggle the day's bit: clear it when set, set it otherwise
                val updatedValue = context.getValue(key)?.getNumber()?.let { oldValue ->
                    if (isChecked) oldValue xor mask
                    else oldValue or mask
                } ?: 0

                // With a stored 5, mask 4 is set so the value becomes 1, while mask 2 is not and
                // it becomes 7; the result is converted to the field's type before staging.
                context.getType(key)?.valueOf(updatedValue)?.let { typedNewValue ->
                    SLog.v(TAG, "[onDayChanged] typedNewValue: %s", typedNewValue)
                    context.putNewValue(key, typedNewValue)
                }
            }
        return context.getWeekdays(alarm.position).mapToView()
    }

    override fun onRepeatClick(alarm: ItemAlarmImpl): List<ItemDay> {
        throw UnsupportedAlarmWidgetOperationException()
    }

    override fun hasChanges(): Boolean {
        return contextV6.hasChanges()
    }

    override fun saveValues() {
        @Suppress("UNCHECKED_CAST")
        contextV6.saveValues(context.getNewValues() as Map<String, Any>)
    }

    @Throws(UnsupportedAlarmWidgetOperationException::class)
    override fun dropOrigValues(alarmNumber: Int): Nothing {
        throw UnsupportedAlarmWidgetOperationException()
    }

    /**
     * Discards pending changes held by AlarmV6Context, while dropNewValues clears only the values
     * staged in the XmlSettingsContext.
     */
    override fun dropOrigValues() {
        contextV6.dropNewValues()
    }

    override fun dropNewValues() {
        context.clearNewValues()
    }

    companion object {
        private const val TAG = "AlarmEnabledDaysHandlerV6"
    }
}
