package ru.bravania.app.feature.device.map

import java.util.Date

/**
 * Позиция на карте, используется для преобразования координат в различные форматы
 */
data class GeoPosition(
    val lat: Double,
    val lon: Double,
    val radius: Double,//Радиус, в котором находится маркер
    val timeStamp: Date?,
    val alias: String?,
    val isTracker: Boolean
) {

    /**
     * Десятичные градусы, широта и долгота разделены пробелом
     */
    fun formatDegreeFloat(): String = String.format("%.6f %6f", lat, lon)

    /**
     * Градусы, минуты, секунды, например 65°43'28"N 22°25'35"E
     */
    fun formatDegreeMinutesSeconds(): String {
        // The hemisphere letter follows the sign of the coordinate.
        return String.format("%s %s",
            getDegreeFormat(lat) + getNorthSouthEarthPart(Math.signum(lat).toInt()),
            getDegreeFormat(lon) + getEastWestEarthPart(Math.signum(lon).toInt())
        )
    }

    /**
     * Works on the absolute value, and minutes and seconds are truncated, not rounded: 65.7245
     * gives 0.7245*60=43.47 → 43', then 0.47*60=28.2 → 28".
     */
    private fun getDegreeFormat(coordinate: Double): String {
        val degrees = Math.abs(coordinate.toInt())
        val minutes = (Math.abs(coordinate) - degrees) * MINUTES
        val seconds = (minutes - minutes.toInt()) * MINUTES
        return String.format("%02d${DEGREE_SIGN}%02d'%02d\"",
            degrees,
            minutes.toInt(),
            seconds.toInt()
        )
    }

    private fun getEastWestEarthPart(degree: Int): String {
        return when {
            degree > 0 -> "E"
            else -> "W"
        }
    }

    private fun getNorthSouthEarthPart(degree: Int): String {
        return when {
            degree > 0 -> "N"
            else -> "S"
        }
    }
}

private const val DEGREE_SIGN = "\u00B0"

/**
 * Количество минут в градусе и секунд в минуте
 */
private const val MINUTES = 60
