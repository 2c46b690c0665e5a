package ru.bravania.sdk.device.ble.marshmallow

import java.math.BigDecimal
import java.math.RoundingMode

import ru.gardavex.ble.sle.state.OnHoldReason
import ru.bravania.sdk.device.data.model.StateOnHold

/**
 * Divisor for tenths: a byte of 0xFF is read unsigned as 255 and becomes 25.5.
 */
private const val COEF_10 = 10.0f

/**
 * Divisor for hundredths: 1999 becomes 19.99, floored to 19; -150 floors to -2.
 */
private const val COEF_100 = 100.0f

private const val TAG = "BtDeviceManagerSL"

private const val EMPTY = ""

private const val NO_BALANCE = Int.MIN_VALUE

private const val NO_TEMPERATURE = Byte.MIN_VALUE

private const val NULL = -1L

/**
 * Exhaustive over OnHoldReason, so a new constant stops compilation until mapped here.
 */
internal fun OnHoldReason.mapOnHoldReason(): StateOnHold.Reason = when (this) {
    OnHoldReason.BLUETOOTH_NOT_ENABLED -> StateOnHold.Reason.BLUETOOTH_NOT_ENABLED
    OnHoldReason.LOCATION_SERVICES_NOT_ENABLED -> StateOnHold.Reason.LOCATION_SERVICES_NOT_ENABLED
    OnHoldReason.LOCATION_PERMISSION_NOT_GRANTED -> StateOnHold.Reason.LOCATION_PERMISSION_NOT_GRANTED
    OnHoldReason.BLUETOOTH_PERMISSION_NOT_GRANTED -> StateOnHold.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED
    OnHoldReason.DEVICE_NOT_HID -> StateOnHold.Reason.DEVICE_NOT_HID
}

// Unsigned byte in tenths, rounded up to one decimal place
internal fun Byte.toFloat(): Float =
	((toInt() and 0xFF) / COEF_10)
		.toBigDecimal()
		.setScale(1, RoundingMode.CEILING)
		.toFloat()

// Value in hundredths, floored to whole units
internal fun Int.toInt(): Int =
	((this / COEF_100)
		.toBigDecimal()
		.setScale(0, RoundingMode.FLOOR)
		.toInt())
