/*
 * Converts between nullable booleans and the 1/0 integers of TargetValue, in both directions.
 * Unexpected input is logged as an error, passed to SLog.report as an IllegalStateException, and
 * returned as null, so callers get null instead of an exception. For mapToInt the only unexpected
 * input is null; for mapToBool it is null or any integer other than 1 or 0.
 */
package ru.bravania.lib.slnet.model

import ru.bravania.lib.log.SLog

internal object TargetValueMapper {

    fun mapToBool(value: Int?): Boolean? {
        if (value == TargetValue.TRUE) return true
        if (value == TargetValue.FALSE) return false
        SLog.e("TargetValueMapper", "[mapToBool] unexpected int value: %s", value)
        SLog.report(IllegalStateException("[TargetValueMapper.mapToBool] unexpected int value: $value"))
        return null
    }

    fun mapToInt(value: Boolean?): Int? {
        if (value == true) return TargetValue.TRUE
        if (value == false) return TargetValue.FALSE
        SLog.e("TargetValueMapper", "[mapToInt] unexpected bool value:: %s", value)
        SLog.report(IllegalStateException("[TargetValueMapper.mapToInt] unexpected bool value:: $value"))
        return null
    }

}
