/*
 * Byte codes for heater state in diagnostic data: idle, init, active and unknown, valued 0 to 3.
 */
package ru.bravania.sdk.device.ble.marshmallow

internal object DiagDataWebastoState {

	internal const val DIAG_ENG_HEATER_IDLE = 0x0.toByte()

	internal const val DIAG_ENG_HEATER_INIT = 0x1.toByte()

	internal const val DIAG_ENG_HEATER_ACTIVE = 0x2.toByte()

	internal const val DIAG_ENG_HEATER_UNK = 0x3.toByte()
}
