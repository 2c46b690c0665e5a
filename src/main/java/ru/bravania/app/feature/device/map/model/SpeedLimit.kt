/*
 * Holds two speed thresholds, speed above average and over-speed, each with picker bounds, a
 * displayed value, a value in the user's unit, a km/h value and picker labels, plus the unit used.
 * Equality and hashing are overridden so that the two label arrays count by content, not by
 * reference.
 */
package ru.bravania.app.feature.device.map.model

import ru.bravania.app.device.UnitType

data class SpeedLimit(
    val minSpeedAboveAvg: Int,
    val maxSpeedAboveAvg: Int,
    val displayedSpeedAboveAvg: Int,
    /**
     * Ограничение скорости ТС, выраженное в соответствии с установленной пользователем единицей измерения скорости*/
    val speedAboveAvg: Int,
    val speedAboveAvgKmh: Int,
    val speedAboveAvgPickerDisplayedValues: Array<String>,

    val minOverSpeed: Int,
    val maxOverSpeed: Int,
    val displayedOverSpeed: Int,
    /**
     * Ограничение скорости ТС, выраженное в соответствии с установленной пользователем единицей измерения скорости*/
    val overSpeed: Int,
    val overSpeedKmh: Int,
    val overSpeedPickerDisplayedValues: Array<String>,
    val measureUnits: UnitType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null gives false here because other?.javaClass is null, and only SpeedLimit instances
        // pass this check.
        if (javaClass != other?.javaClass) return false

        other as SpeedLimit

        if (minSpeedAboveAvg != other.minSpeedAboveAvg) return false
        if (maxSpeedAboveAvg != other.maxSpeedAboveAvg) return false
        if (displayedSpeedAboveAvg != other.displayedSpeedAboveAvg) return false
        if (speedAboveAvg != other.speedAboveAvg) return false
        if (speedAboveAvgKmh != other.speedAboveAvgKmh) return false
        if (minOverSpeed != other.minOverSpeed) return false
        if (maxOverSpeed != other.maxOverSpeed) return false
        if (displayedOverSpeed != other.displayedOverSpeed) return false
        if (overSpeed != other.overSpeed) return false
        if (overSpeedKmh != other.overSpeedKmh) return false
        if (measureUnits != other.measureUnits) return false
        // Arrays compare by identity by default, so contentEquals is needed for two limits with
        // the same labels to be equal.
        if (!speedAboveAvgPickerDisplayedValues.contentEquals(other.speedAboveAvgPickerDisplayedValues)) return false
        if (!overSpeedPickerDisplayedValues.contentEquals(other.overSpeedPickerDisplayedValues)) return false

        return true
    }

    /**
     * Only the two arrays' content hashes feed the result, which stays consistent with equals
     * because equal limits have equal arrays.
     */
    override fun hashCode(): Int {
        var result = speedAboveAvgPickerDisplayedValues.contentHashCode()
        result = 31 * result + overSpeedPickerDisplayedValues.contentHashCode()
        return result
    }
}
