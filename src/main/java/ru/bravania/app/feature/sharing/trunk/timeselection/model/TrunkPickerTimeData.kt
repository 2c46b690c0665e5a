/*
 * Holds a current value, bounds and an optional label array for each of the day, hour and minute
 * fields. It overrides equals and hashCode so that the arrays are compared by content and not by
 * reference.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection.model

data class TrunkPickerTimeData(
	val currentDay: Int,
	val dayDisplayedValues: Array<String>?,
	val minDay: Int,
	val maxDay: Int,

	val currentHour: Int,
	val hourDisplayedValues: Array<String>?,
	val minHour: Int,
	val maxHour: Int,

	val currentMinute: Int,
	val minuteDisplayedValues: Array<String>?,
	val minMinute: Int,
	val maxMinute: Int
) {

	// Only the displayed value arrays take part in equality, compared by content
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as TrunkPickerTimeData

		// A null array matches only another null. Non-null arrays match by contentEquals, so two
		// separate arrays holding "01","02" count as equal.
		if (dayDisplayedValues != null) {
			if (other.dayDisplayedValues == null) return false
			if (!dayDisplayedValues.contentEquals(other.dayDisplayedValues)) return false
		} else if (other.dayDisplayedValues != null) return false
		if (hourDisplayedValues != null) {
			if (other.hourDisplayedValues == null) return false
			if (!hourDisplayedValues.contentEquals(other.hourDisplayedValues)) return false
		} else if (other.hourDisplayedValues != null) return false
		if (minuteDisplayedValues != null) {
			if (other.minuteDisplayedValues == null) return false
			if (!minuteDisplayedValues.contentEquals(other.minuteDisplayedValues)) return false
		} else if (other.minuteDisplayedValues != null) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds the three content hashes with factor 31, with null adding 0. This uses only the
		// arrays, so equal objects always get equal hashes.
		var result = dayDisplayedValues?.contentHashCode() ?: 0
		result = 31 * result + (hourDisplayedValues?.contentHashCode() ?: 0)
		result = 31 * result + (minuteDisplayedValues?.contentHashCode() ?: 0)
		return result
	}
}
