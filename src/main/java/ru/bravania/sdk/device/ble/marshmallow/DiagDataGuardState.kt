/*
 * Byte codes for the guard state reported in diagnostic data, covering arm, disarm, immobilizer,
 * registration, service and alert modes. The values run from 0x00 to 0x0A, but no constant takes
 * 0x08.
 */
package ru.bravania.sdk.device.ble.marshmallow

internal object DiagDataGuardState {

	internal const val DIAG_GUARD_STATE_UNK = 0x0.toByte()

	internal const val DIAG_GUARD_STATE_ARM = 0x1.toByte()

	internal const val DIAG_GUARD_STATE_WAITING_AUTH = 0x2.toByte()

	internal const val DIAG_GUARD_STATE_IMMO = 0x3.toByte()

	internal const val DIAG_GUARD_STATE_DISARM = 0x4.toByte()

	internal const val DIAG_GUARD_STATE_REG = 0x5.toByte()

	internal const val DIAG_GUARD_STATE_SERVICE = 0x6.toByte()

	internal const val DIAG_GUARD_STATE_ALERT = 0x7.toByte()

	internal const val DIAG_GUARD_STATE_ARM_TRUNK = 0x09.toByte()

	internal const val DIAG_GUARD_STATE_ALERT_NOTICE = 0x0A.toByte()
}
