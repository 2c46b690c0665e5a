package ru.bravania.sdk.widget.domain.model

/**
 * [GsmValueImpl]
 * @property signalStrength уровень сигнала gsm
 */
data class GsmValueImpl(
	val signalStrength: SignalStrength
) : TelemetryValue()
