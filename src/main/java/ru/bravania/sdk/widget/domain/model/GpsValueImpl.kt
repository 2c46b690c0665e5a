package ru.bravania.sdk.widget.domain.model

/**
 * [GpsValueImpl]
 * @property satelliteStrength уровень сигнала gps
 */
data class GpsValueImpl(
	val satelliteStrength: SatelliteStrength
) : TelemetryValue()
