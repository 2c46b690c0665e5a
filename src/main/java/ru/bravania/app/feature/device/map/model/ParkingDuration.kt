/*
 * Sealed base for parking durations given in hours, minutes, or both.
 */
package ru.bravania.app.feature.device.map.model

sealed class ParkingDuration
