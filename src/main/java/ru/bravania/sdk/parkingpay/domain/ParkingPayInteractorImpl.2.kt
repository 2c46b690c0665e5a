package ru.bravania.sdk.parkingpay.domain

import kotlin.math.pow
import kotlin.math.sqrt
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.geo.GeoCoordinate
import ru.bravania.sdk.parkingpay.domain.model.NoZones
import ru.bravania.sdk.parkingpay.domain.model.ParkingZone
import ru.bravania.sdk.parkingpay.domain.model.ZoneDetected
import ru.bravania.sdk.parkingpay.domain.model.ZoneDetection

private const val TAG = "ParkingPayInteractor"

private const val COEF_MIN = 0.0
private const val COEF_MAX = 1.0

/**
 * Находит ближайщую парковку для точки с координатами [lat], [lng].
 * @param lat широта точки
 * @param lng долгота точки
 * @return информация о том, найдена парковка или нет
 */
internal fun List<ParkingZone>.getNearestParkingZone(lat: Double, lng: Double): ZoneDetection {
    // Guards nearestParkingZone, which throws NoSuchElementException on an empty list.
    if (isEmpty()) return NoZones

    val deviceCoordinate = GeoCoordinate(lat, lng)

    return this
            .nearestParkingZone(deviceCoordinate)
            .let(::ZoneDetected)
}

/**
 * Находит ближайщую парковку для [deviceCoordinate].
 * Может вернуть парковку на которой находится водитель или вернуть ближайщую парковку.
 * Может работать не точно.
 */
private fun List<ParkingZone>.nearestParkingZone(deviceCoordinate: GeoCoordinate): ParkingZone {
    return iterator()
            .run {
                if (hasNext().not()) throw NoSuchElementException()
                val initialMin = next()
                // A single zone is returned without measuring any distance.
                if (hasNext().not()) return@run initialMin
                var min = initialMin
                var minDistance = min.minDistance(deviceCoordinate)
                while (hasNext()) {
                    val currentZone = next()
                    val currentDistance = currentZone.minDistance(deviceCoordinate)
                    // Strict comparison, so on equal distances the earlier zone in the list wins.
                    if (minDistance.compareTo(currentDistance) > 0) {
                        min = currentZone
                        minDistance = currentDistance
                    }
                }
                min
            }
}

private fun ParkingZone.minDistance(deviceCoordinate: GeoCoordinate): Double {
    return geometry.coordinates
            .run {
                // Zone edges are consecutive coordinate pairs. With fewer than two points no
                // segment exists and the distance stays Double.MAX_VALUE.
                val size = geometry.coordinates.size - 1
                var minDistance = Double.MAX_VALUE
                for (i in 0 until size) {
                    val currentDistance = distToSegment(deviceCoordinate, this[i], this[i + 1])
                    if (currentDistance < minDistance) minDistance = currentDistance
                }
                minDistance
            }
}

/**
 * Расстояние в метрах от [point] до отрезка [a]-[b].
 * @param point координаты точки
 * @param a координаты первой точки отрезка
 * @param b координаты второй точки отрезка
 */
private fun distToSegment(point: GeoCoordinate, a: GeoCoordinate, b: GeoCoordinate): Double {
    val pa = point.distanceTo(a).toMeters()
    val pb = point.distanceTo(b).toMeters()
    val ba = a.distanceTo(b).toMeters()

    // The law of cosines gives the projection of point onto a-b as a fraction of ba, clamped to
    // 0..1. Example: pa=5, pb=5, ba=8 gives coef 64/128=0.5 and distance sqrt(25-16)=3 m.
    val coef = ((pa.pow(2) + ba.pow(2) - pb.pow(2)) / (2 * ba.pow(2)))
            .coerceIn(COEF_MIN, COEF_MAX)

    SLog.v(TAG, "[distToSegment] coef: %s", coef)

    return ((pa.pow(2)) - (coef * ba).pow(2))
            .let { sqrt(it) }
            .also { SLog.v(TAG, "[distToSegment] distance: %s", it) }
}
