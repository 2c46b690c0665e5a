/*
 * Root of satellite count values, either the SatelliteCountEmpty singleton or a SatelliteCountImpl
 * with a number.
 */
package ru.bravania.sdk.device.domain.model

sealed class SatelliteCount
