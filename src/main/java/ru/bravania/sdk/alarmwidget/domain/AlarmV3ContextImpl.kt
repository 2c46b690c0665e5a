/*
 * Keeps per-alarm edits in two stages of hash maps keyed by alarm number. Hour, minute and days go
 * first into the pending (New) maps, while the enabled flag goes straight into the original (Orig)
 * map. Getters prefer a pending value and fall back to the original one, so unsaved edits show
 * through. saveValues copies pending values over the originals and then clears the pending stage,
 * and hasChanges reports whether any original map holds an entry.
 */
package ru.bravania.sdk.alarmwidget.domain

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.alarmwidget.domain.model.DayItem

class AlarmV3ContextImpl : AlarmV3Context {

    /**
     * Pending values written by the put methods; a later put for the same alarm number replaces
     * the earlier one.
     */
    private val hourMapNew = HashMap<Int, String>()
    private val minuteMapNew = HashMap<Int, String>()
    private val daysMapNew = HashMap<Int, List<DayItem>>()

    /**
     * Values accepted by saveValues, plus the enabled flag set directly. They survive
     * dropNewValues and are removed only by dropOrigValues.
     */
    private val enabledMapOrig = HashMap<Int, Boolean>()
    private val hourMapOrig = HashMap<Int, String>()
    private val minuteMapOrig = HashMap<Int, String>()
    private val daysMapOrig = HashMap<Int, List<DayItem>>()

    // The enabled flag has no pending copy and is stored as an original value right away.
    override fun putEnabled(value: Boolean, alarmNumber: Int): Boolean {
        SLog.v(Boolean::class.java.simpleName, "[putEnabled] value: %s, alarmNumber: %s", value, alarmNumber)
        enabledMapOrig[alarmNumber] = value
        return value
    }

    /**
     * Returns its argument unchanged so a caller can chain it; putMinute and putDays follow the
     * same pattern.
     */
    override fun putHour(value: String, alarmNumber: Int): String {
        SLog.v(value.javaClass.simpleName, "[putHour] value: %s, alarmNumber: %s", value, alarmNumber)
        hourMapNew[alarmNumber] = value
        return value
    }

    override fun putMinute(value: String, alarmNumber: Int): String {
        SLog.v(value.javaClass.simpleName, "[putMinute] value: %s, alarmNumber: %s", value, alarmNumber)
        minuteMapNew[alarmNumber] = value
        return value
    }

    override fun putDays(value: List<DayItem>, alarmNumber: Int): List<DayItem> {
        SLog.v(value.javaClass.simpleName, "[putDays] value: %s, alarmNumber: %s", value, alarmNumber)
        daysMapNew[alarmNumber] = value
        return value
    }

    override fun getEnabled(alarmNumber: Int): Boolean? {
        return enabledMapOrig[alarmNumber]
    }

    /**
     * A pending value wins over a saved one. With "07" saved and "08" pending for alarm 1, this
     * returns "08", and after dropNewValues it returns "07" again. It returns null if neither map
     * has the alarm.
     */
    override fun getHour(alarmNumber: Int): String? {
        return hourMapNew[alarmNumber] ?: hourMapOrig[alarmNumber]
    }

    override fun getMinute(alarmNumber: Int): String? {
        return minuteMapNew[alarmNumber] ?: minuteMapOrig[alarmNumber]
    }

    override fun getDays(alarmNumber: Int): List<DayItem>? {
        return daysMapNew[alarmNumber] ?: daysMapOrig[alarmNumber]
    }

    /**
     * Clears only the pending stage, for every alarm. The enabled flag is untouched because it
     * lives in the original map.
     */
    override fun dropNewValues() {
        SLog.v(javaClass.simpleName, "[dropNewValues]")
        hourMapNew.clear()
        minuteMapNew.clear()
        daysMapNew.clear()
    }

    /**
     * Forgets everything saved for one alarm. Pending edits for that alarm stay and remain visible
     * through the getters.
     */
    override fun dropOrigValues(alarmNumber: Int) {
        SLog.v(javaClass.simpleName, "[dropOrigValues] alarmNumber")
        enabledMapOrig.remove(alarmNumber)
        hourMapOrig.remove(alarmNumber)
        minuteMapOrig.remove(alarmNumber)
        daysMapOrig.remove(alarmNumber)
    }

    override fun dropOrigValues() {
        SLog.v(javaClass.simpleName, "[dropOrigValues]")
        enabledMapOrig.clear()
        hourMapOrig.clear()
        minuteMapOrig.clear()
        daysMapOrig.clear()
    }

    /**
     * True once anything has been saved or any enabled flag has been set, for any alarm. Pending
     * values alone don't count, so a put without saveValues leaves this false.
     */
    override fun hasChanges(): Boolean {
        val value = enabledMapOrig.isNotEmpty() || hourMapOrig.isNotEmpty() ||
                minuteMapOrig.isNotEmpty() || daysMapOrig.isNotEmpty()
        SLog.v(javaClass.simpleName, "[hasChanges] value: %s", value)
        return value
    }

    /**
     * putAll overwrites saved entries alarm by alarm and keeps saved alarms that have no pending
     * value. The pending stage is cleared afterwards, so getters then read the saved copy.
     */
    override fun saveValues() {
        SLog.v(javaClass.simpleName, "[saveValues]")
        hourMapOrig.putAll(hourMapNew)
        minuteMapOrig.putAll(minuteMapNew)
        daysMapOrig.putAll(daysMapNew)
        dropNewValues()
    }

}
