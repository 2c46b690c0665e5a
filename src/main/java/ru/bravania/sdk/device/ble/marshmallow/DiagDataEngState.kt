/*
 * Byte codes for engine state in diagnostic data: stopped, starting, running and blocked, valued 0
 * to 3.
 */
package ru.bravania.sdk.device.ble.marshmallow

internal object DiagDataEngState {

	internal const val DIAG_ENG_STATE_STOPPED = 0x0.toByte()

	internal const val DIAG_ENG_STATE_STARTING = 0x1.toByte()

	internal const val DIAG_ENG_STATE_RUNNING = 0x2.toByte()

	internal const val DIAG_ENG_STATE_BLOCKED = 0x3.toByte()
}
