package ru.bravania.app.feature.device.map

/**
 * Class to keep information about parking [duration] and [period]
 */
data class TrackParkingInfo(var minimized: Boolean, val duration: String, val period: String)
