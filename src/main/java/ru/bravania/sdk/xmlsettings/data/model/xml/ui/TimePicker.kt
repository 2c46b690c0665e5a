/*
 * Serializable holder for time picker settings: five flags choose which of days, hours, minutes,
 * seconds and milliseconds are shown, all off by default, plus optional bounds, counts and a unit.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class TimePicker : Serializable {
    var showDays = false
    var showHours = false
    var showMinutes = false
    var showSeconds = false
    var showMilliseconds = false
    var minValue: Int? = null
    var minCount: Int? = null
    var maxValue: Int? = null
    var maxCount: Int? = null
    /**
     * Unlike the other bounds and counts, this one starts at 0 rather than null, though it may
     * still be set to null.
     */
    var deltaValue: Int? = 0
    var multiValue: Float = 1.0f
    /**
     * Starts as UNSPECIFIED; toTimeUnit(setDefault = false) also yields this value for
     * unrecognised text.
     */
    var valueType: TimeUnit = TimeUnit.UNSPECIFIED

    override fun toString(): String {
        return "TimePicker{" +
            "showDays='" + showDays + '\'' +
            ", showHours='" + showHours + '\'' +
            ", showMinutes='" + showMinutes + '\'' +
            ", showSeconds='" + showSeconds + '\'' +
            ", showMilliseconds='" + showMilliseconds + '\'' +
            ", minValue='" + minValue + '\'' +
            ", minCount='" + minCount + '\'' +
            ", maxValue='" + maxValue + '\'' +
            ", maxCount='" + maxCount + '\'' +
            ", deltaValue='" + deltaValue + '\'' +
            ", multiValue='" + multiValue + '\'' +
            ", valueType='" + valueType + '\'' +
            '}'
    }
}
