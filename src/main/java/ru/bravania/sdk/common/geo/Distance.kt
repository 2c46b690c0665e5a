/*
 * Holds a distance in meters as a value that can be summed, compared and converted, e.g. 1500
 * meters gives 1.5 kilometers.
 */
package ru.bravania.sdk.common.geo

/** Средний радиус Земли в метрах */
private const val EARTH_RADIUS_IN_METERS = 6371_000.0

private const val METERS_IN_KILOMETER = 1000.0

data class Distance(private val value: Double) : Comparable<Distance> {
	fun toMeters() = value

	fun toKilometers() = value / METERS_IN_KILOMETER

	/**
	 * If either value is NaN, neither test holds, so the result is -1.
	 */
	override fun compareTo(distance: Distance): Int = when {
		value > distance.value -> 1
		value == distance.value -> 0
		else -> -1
	}

	operator fun plus(distance: Distance): Distance = add(distance)

	fun add(distance: Distance) =
			Distance(value + distance.value)
}
