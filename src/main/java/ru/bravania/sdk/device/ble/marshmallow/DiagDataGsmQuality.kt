/*
 * Byte codes for GSM signal quality in diagnostic data, running from none at 0 up to the top level
 * at 3.
 */
package ru.bravania.sdk.device.ble.marshmallow

internal object DiagDataGsmQuality {

	internal const val DIAG_GSM_QUALITY_NONE = 0x0.toByte()

	internal const val DIAG_GSM_QUALITY_PURE = 0x1.toByte()

	internal const val DIAG_GSM_QUALITY_GOOD = 0x2.toByte()

	internal const val DIAG_GSM_QUALITY_EXELENT = 0x3.toByte()
}
