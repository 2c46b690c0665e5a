/*
 * Turns a latitude/longitude pair into display text, either as plain decimals or as degrees,
 * minutes and seconds with a hemisphere letter taken from each value's sign.
 */
package ru.bravania.app.feature.device.map

import kotlin.math.abs
import kotlin.math.sign

object GeoFormatter {

    fun formatDegreeFloat(lat: Double, lon: Double): String =
        String.format("%.6f %6f", lat, lon)

    fun formatDegreeMinutesSeconds(lat: Double, lon: Double): String =
        String.format(
            "%s %s",
            getDegreeFormat(lat) + getNorthSouthEarthPart(lat.sign.toInt()),
            getDegreeFormat(lon) + getEastWestEarthPart(lon.sign.toInt())
        )

    private fun getDegreeFormat(coordinate: Double): String {
        val absCoordinate = abs(coordinate)
        val degrees = absCoordinate.toInt()
        // Each step truncates rather than rounds: 55.7558 gives 55 degrees, then 0.7558*60 =
        // 45.348 so 45 minutes, then 0.348*60 = 20.88 so 20 seconds.
        val minutes = ((absCoordinate - degrees) * MINUTES).toInt()
        val seconds = (((absCoordinate - degrees) * MINUTES - minutes) * MINUTES).toInt()
        return String.format("%02d$DEGREE_SIGN%02d'%02d\"", degrees, minutes, seconds)
    }

    /**
     * The sign is -1, 0 or 1, so a coordinate of exactly zero is labeled S here, and W in the
     * longitude helper below.
     */
    private fun getNorthSouthEarthPart(degree: Int): String = if (degree > 0) "N" else "S"

    private fun getEastWestEarthPart(degree: Int): String = if (degree > 0) "E" else "W"

}

private const val DEGREE_SIGN = "°"
private const val MINUTES = 60
