package ru.bravania.lib.ble.wintec.transport

import android.bluetooth.BluetoothProfile

import java.util.UUID

import ru.bravania.lib.ble.wintec.transport.model.Field

private const val TAG = "WintecTransport"

/**
 * Exhaustive over the sealed Field, so adding a Field subtype fails compilation here until it gets
 * a UUID. Keep this map and mapToField exact inverses.
 */
internal fun Field.mapToUuid(): UUID = when (this) {
    Field.TxPower.Level -> BleUuid.Service.TxPower.LEVEL
    Field.Device.Name -> BleUuid.Service.Device.NAME
    Field.Device.Manufacturer -> BleUuid.Service.Device.MANUFACTURER
    Field.Device.Model -> BleUuid.Service.Device.MODEL
    Field.Device.Serial -> BleUuid.Service.Device.SERIAL
    Field.Device.Hardware -> BleUuid.Service.Device.HARDWARE
    Field.Device.Firmware -> BleUuid.Service.Device.FIRMWARE
    Field.Device.Software -> BleUuid.Service.Device.SOFTWARE
    Field.CarAlarm.Incoming -> BleUuid.Service.InOut.IN
    Field.CarAlarm.Outgoing -> BleUuid.Service.InOut.OUT
}

/**
 * Any UUID not listed throws IllegalStateException, so callers must only pass characteristics from
 * these services. Keep in step with mapToUuid.
 */
internal fun UUID.mapToField(): Field = when (this) {
    BleUuid.Service.TxPower.LEVEL -> Field.TxPower.Level
    BleUuid.Service.Device.NAME -> Field.Device.Name
    BleUuid.Service.Device.MANUFACTURER -> Field.Device.Manufacturer
    BleUuid.Service.Device.MODEL -> Field.Device.Model
    BleUuid.Service.Device.SERIAL -> Field.Device.Serial
    BleUuid.Service.Device.HARDWARE -> Field.Device.Hardware
    BleUuid.Service.Device.FIRMWARE -> Field.Device.Firmware
    BleUuid.Service.Device.SOFTWARE -> Field.Device.Software
    BleUuid.Service.InOut.IN -> Field.CarAlarm.Incoming
    BleUuid.Service.InOut.OUT -> Field.CarAlarm.Outgoing
    else -> throw IllegalStateException("unexpected uuid: $this")
}

/**
 * Log names for BluetoothProfile connection states. An unlisted value keeps its number, e.g. 7
 * gives "STATE_UNKNOWN(7)".
 */
internal fun Int.nameOf() = when (this) {
    BluetoothProfile.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
    BluetoothProfile.STATE_CONNECTING -> "STATE_CONNECTING"
    BluetoothProfile.STATE_CONNECTED -> "STATE_CONNECTED"
    BluetoothProfile.STATE_DISCONNECTING -> "STATE_DISCONNECTING"
    else -> "STATE_UNKNOWN($this)"
}
