/*
 * Stores a latitude and longitude in degrees and computes the great-circle distance to another
 * point, treating the Earth as a sphere.
 */
package ru.bravania.sdk.common.geo

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class GeoCoordinate(
		val latitude: Double,
		val longitude: Double
) {
	/** Возвращает расстояние до точки [to] */
	fun distanceTo(to: GeoCoordinate): Distance {
		// Формула гаверсинусов
		val deltaLatitude = Math.toRadians(to.latitude - latitude)
		val deltaLongitude = Math.toRadians(to.longitude - longitude)

		val latitude1 = Math.toRadians(latitude)
		val latitude2 = Math.toRadians(to.latitude)

		// Here a is the squared half-chord between the points; identical points give a = 0, so c
		// and the distance are zero.
		val a = sin(deltaLatitude / 2) * sin(deltaLatitude / 2) +
				cos(latitude1) * cos(latitude2) * sin(deltaLongitude / 2) * sin(deltaLongitude / 2)

		// c is the central angle in radians, which the radius turns into meters.
		val c = 2 * atan2(sqrt(a), sqrt(1 - a))

		// Средний радиус Земли в метрах
		return Distance(c * 6371_000.0)
	}
}
