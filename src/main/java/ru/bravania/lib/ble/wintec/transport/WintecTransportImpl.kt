/*
 * Manages a single Android BLE GATT connection and turns characteristic reads, notifications and
 * RSSI readings into address-tagged events for registered listeners. connect first obtains the HID
 * profile, then opens GATT. BleGattCallback drives the rest of the sequence: it starts service
 * discovery, caches the characteristics by UUID, enables notifications on the incoming
 * characteristic and only then reports onConnected. read, write and readRssi work from that cache,
 * so they return false until discovery has filled it. Failed GATT statuses and errors in the
 * public calls all lead to disconnect, which clears the cache, releases GATT, resets the state and
 * reports onDisconnected.
 */
package ru.bravania.lib.ble.wintec.transport

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID
import ru.bravania.lib.ble.wintec.transport.ext.getHidProfile
import ru.bravania.lib.ble.wintec.transport.model.Field
import ru.bravania.lib.ble.wintec.transport.model.RawPacket
import ru.bravania.lib.log.SLog

private const val TAG = "WintecTransport"

/**
 * Maps each Field to the UUID of the characteristic it is read from or written to. As an
 * expression without else, this when compiles only while it covers every Field case.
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
 * Inverse of mapToUuid, applied to characteristics coming back from the device. A UUID with no
 * matching Field throws IllegalStateException, which the read and change callbacks catch.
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
 * Turns a connection-state code into a label for logs; an unlisted code such as 7 becomes
 * STATE_UNKNOWN(7).
 */
internal fun Int.nameOf() = when (this) {
    BluetoothProfile.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
    BluetoothProfile.STATE_CONNECTING -> "STATE_CONNECTING"
    BluetoothProfile.STATE_CONNECTED -> "STATE_CONNECTED"
    BluetoothProfile.STATE_DISCONNECTING -> "STATE_DISCONNECTING"
    else -> "STATE_UNKNOWN($this)"
}

class WintecTransportImpl(
    private val context: Context
) : WintecTransport {

    /**
     * Resolved on first use, so constructing the transport touches no Bluetooth service. When it
     * is null, connect does nothing.
     */
    private val bluetoothAdapter by lazy { context.getBluetoothAdapter() }

    /**
     * Current GATT client. It is replaced on each connect and set to null by disconnect; read,
     * write and readRssi return false while it is null.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Last state accepted from onConnectionStateChange. connect proceeds only while this is
     * STATE_DISCONNECTED, and disconnect resets it in its finally block.
     */
    private var connectionState = BluetoothProfile.STATE_DISCONNECTED
    /**
     * Characteristics found by service discovery, keyed by UUID. It is empty until
     * onServicesDiscovered runs and is cleared on disconnect, so lookups made before discovery
     * find nothing.
     */
    private val gattCharacteristics: HashMap<UUID, BluetoothGattCharacteristic> = HashMap()

    /**
     * Because this is a set, adding the same listener twice keeps one entry, and addListener
     * returns false the second time.
     */
    private val listeners: MutableSet<WintecTransport.Listener> = mutableSetOf()

    /**
     * Address of the current GATT device, or null when there is no GATT or reading it throws.
     * disconnect reads it before releasing GATT so the disconnect event can still carry the
     * address.
     */
    private val gattAddress: String? get() {
        return try {
            gatt?.address
        } catch (t: Throwable) {
            SLog.e(TAG, "[gattAddress] failed: %s", t)
            null
        }
    }

    override fun addListener(listener: WintecTransport.Listener): Boolean = listeners.add(listener)

    override fun removeListener(listener: WintecTransport.Listener): Boolean =
        listeners.remove(listener)

    /**
     * The connection work runs in the block handed to hidProfile, so it depends on getting the HID
     * profile. Errors thrown here, and failures to obtain the profile, both end in disconnect.
     */
    override fun connect(address: String) {
        try {
            SLog.d(TAG, "[connect] address: %s", address)
            bluetoothAdapter?.hidProfile { adapter, profile ->
                SLog.d(TAG, "[connect] profile: %s", profile)
                // A call made while connecting or connected does not reconnect. It tears the
                // current link down and returns, so the caller must call connect again afterwards.
                if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
                    SLog.w(TAG, "[connect] rejected; state: %s", connectionState.nameOf())
                    disconnect()
                    return@hidProfile
                }
                val device: BluetoothDevice? =
                    adapter.getRemoteDevice(address)
                if (device == null) {
                    SLog.e(
                        TAG,
                        "[connect] device not found(%s). Unable to connect.",
                        address
                    )
                    return@hidProfile
                }
                // autoConnect is true when the HID profile does not report the device as
                // connected. For example, STATE_DISCONNECTED gives true, while STATE_CONNECTED
                // gives false and a direct connection.
                val autoConnect = profile.getConnectionState(device) != BluetoothProfile.STATE_CONNECTED
                SLog.d(TAG, "[connect] trying to create a new connection(%s); autoConnect: %s", address, autoConnect)
                // Releases any earlier GATT before replacing it, so this transport keeps at most
                // one client open.
                gatt?.release()
                // Each connection gets a fresh callback instance, but every instance reads and
                // writes this transport's shared state and cache.
                gatt = device.connectGatt(context, autoConnect, BleGattCallback())
                if (autoConnect) {
                    SLog.w(TAG, "[connect] restore hid connection")
                    // BluetoothGatt is itself a BluetoothProfile
                    gatt?.connect(device)
                }
            }
        } catch (t: Throwable) {
            SLog.e(TAG, "[connect] failed: %s", t)
            disconnect()
        }
    }

    /**
     * Called from every error path and can run repeatedly. With no GATT the captured address is
     * null, so listeners get onDisconnected only for a connection that had an address.
     */
    override fun disconnect() {
        val address = gattAddress
        try {
            SLog.d(TAG, "[disconnect] address: %s", address)
            gattCharacteristics.clear()
            gatt?.release()
            gatt = null
        } catch (t: Throwable) {
            SLog.e(TAG, "[disconnect] failed: %s", t)
        } finally {
            // Placed in finally so the state resets even if release throws, which lets the next
            // connect proceed.
            connectionState = BluetoothProfile.STATE_DISCONNECTED
            address?.also { listeners.onDisconnected(it) }
        }
    }

    /**
     * Writes only WriteOnly fields. It returns false on rejection, on missing GATT, on an
     * undiscovered characteristic or when the platform refuses; true only means the write was
     * started.
     */
    override fun write(packet: RawPacket): Boolean {
        return try {
            SLog.i(TAG, "--> %s", packet.bytes)
            if (packet.field is Field.WriteOnly) {
                gatt?.writeCharacteristic(packet.field.mapToUuid(), packet.bytes) ?: false
            } else {
                SLog.w(TAG, "[write] rejected (field is not WriteOnly): %s", packet.field)
                false
            }
        } catch (t: Throwable) {
            SLog.e(TAG, "[write] failed: %s", t)
            disconnect()
            false
        }
    }

    /**
     * Mirrors write for ReadOnly fields. The value arrives later through onCharacteristicRead as a
     * RawPacket.
     */
    override fun read(field: Field): Boolean {
        return try {
            if (field is Field.ReadOnly) {
                gatt?.readCharacteristic(field.mapToUuid()) ?: false
            } else {
                SLog.w(TAG, "[read] rejected (field is not ReadOnly): %s", field)
                false
            }
        } catch (t: Throwable) {
            SLog.e(TAG, "[read] failed: %s", t)
            disconnect()
            false
        }
    }

    /**
     * The reading arrives later through onReadRemoteRssi. The result is false when there is no
     * GATT or the platform refuses.
     */
    override fun readRssi(): Boolean {
        return try {
            gatt?.readRemoteRssi() ?: false
        } catch (t: Throwable) {
            SLog.e(TAG, "[readRssi] failed: %s", t)
            disconnect()
            false
        }
    }

    /**
     * Returns null, not false, for an undiscovered characteristic, so the caller's elvis turns
     * both a missing GATT and a missing characteristic into false.
     */
    private fun BluetoothGatt.readCharacteristic(uuid: UUID): Boolean? {
        val characteristic = gattCharacteristics[uuid]
        if (characteristic == null) {
            return null
        }
        return readCharacteristic(characteristic)
    }


    private fun BluetoothGatt.writeCharacteristic(uuid: UUID, newValue: ByteArray): Boolean? {
        val characteristic = gattCharacteristics[uuid]
        if (characteristic == null) {
            return null
        }
        // The payload is set on the characteristic first because this writeCharacteristic overload
        // sends the characteristic's current value.
        characteristic.value = newValue
        return writeCharacteristic(characteristic)
    }

    /**
     * Enables notifications in two steps: locally with setCharacteristicNotification, then on the
     * device by writing the configuration descriptor. onDescriptorWrite confirms the second step.
     */
    private fun BluetoothGatt.setCharacteristicNotification(uuid: UUID, enabled: Boolean): Boolean? {
        val characteristic = gattCharacteristics[uuid]
        if (characteristic == null) {
            return null
        }
        setCharacteristicNotification(characteristic, enabled)
        // Expects the characteristic to have a configuration descriptor; without one this throws,
        // and the catch in onServicesDiscovered logs the error.
        val descriptor = characteristic.getConfigurationDescriptor()!!
        descriptor.setNotificationEnabled(enabled)
        return writeDescriptor(descriptor)
    }

    /**
     * Reports false for an undiscovered characteristic; otherwise it defers to the
     * characteristic's own isNotificationEnabled.
     */
    private fun isCharacteristicNotificationEnabled(uuid: UUID): Boolean {
        val characteristic = gattCharacteristics[uuid]
        if (characteristic == null) {
            return false
        }
        return characteristic.isNotificationEnabled()
    }

    /**
     * Passes block the adapter and the HID profile. If obtaining the profile fails, the error is
     * logged and the connection is torn down.
     */
    private fun BluetoothAdapter.hidProfile(block: (BluetoothAdapter, BluetoothProfile) -> Unit) {
        getHidProfile(context, block) { _, throwable ->
            SLog.e(TAG, "[hidProfile] failed: %s", throwable)
            disconnect()
        }
    }

    companion object {
        private const val TAG = "WintecTransport"
    }

    /**
     * Runs the connection sequence in order: connected, service discovery, notification setup,
     * then onConnected. Each step checks its status and falls back to disconnect on failure.
     */
    private inner class BleGattCallback : BluetoothGattCallback() {

        override fun onConnectionStateChange(
            gatt: BluetoothGatt?,
            status: Int,
            newState: Int
        ) {
            try {
                SLog.d(TAG, "[onConnectionStateChange] status: 0x%02X, newState: %s", status, newState.nameOf())
                // On a failed status the new state is not stored; disconnect resets it to
                // STATE_DISCONNECTED instead.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    SLog.w(TAG, "[onConnectionStateChange] status is not GATT_SUCCESS: 0x%02X", status)
                    disconnect()
                    return
                }
                connectionState = newState
                // Only the connected and disconnected states trigger work; connecting and
                // disconnecting are just recorded.
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        SLog.d(TAG, "[onConnectionStateChange] Connected to GATT server.")
                        // Attempts to discover services after successful connection.
                        bluetoothAdapter?.cancelDiscovery()
                        // The result of discoverServices is only logged; onServicesDiscovered
                        // continues the sequence.
                        SLog.d(
                            TAG,
                            "[onConnectionStateChange] Attempting to start service discover: %s",
                            gatt?.discoverServices()

                        )
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        SLog.d(TAG, "[onConnectionStateChange] Disconnected from GATT server.")
                        // Clears the cache and reports onDisconnected while the address can still
                        // be read from gatt.
                        disconnect()
                    }
                }
            } catch (t: Throwable) {
                SLog.e(TAG, "[onConnectionStateChange] failed: %s", t)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            try {
                SLog.d(TAG, "[onServicesDiscovered] status: 0x%02X", status)
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    SLog.d(TAG, "[onServicesDiscovered] status is not GATT_SUCCESS: 0x%02X", status)
                    disconnect()
                    return
                }

                // Caches before the state check. If several characteristics share a UUID, the one
                // mapped last wins.
                gatt?.characteristics?.map { it.uuid to it }?.also {
                    gattCharacteristics.putAll(it)
                }

                // The link may have dropped since discovery started; stopping here avoids enabling
                // notifications on a dead connection.
                if (connectionState != BluetoothProfile.STATE_CONNECTED) {
                    SLog.w(TAG, "[onServicesDiscovered] device disconnected")
                    disconnect()
                    return
                }
                // When notifications are already on, no descriptor write follows, so onConnected
                // must be sent here instead of from onDescriptorWrite.
                if (isCharacteristicNotificationEnabled(BleUuid.Service.InOut.IN)) {
                    gatt?.address?.let { listeners.onConnected(it) }
                    SLog.d(TAG, "[onServicesDiscovered] Notification already enabled")
                    return
                }
                // The return value is ignored; onDescriptorWrite later reports success or triggers
                // disconnect.
                gatt?.setCharacteristicNotification(BleUuid.Service.InOut.IN, true)
                SLog.d(TAG, "[onServicesDiscovered] enable Notification")
            } catch (t: Throwable) {
                SLog.e(TAG, "[onServicesDiscovered] failed: %s", t)
            }
        }

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            try {
                SLog.d(TAG, "[onDescriptorWrite] status: 0x%02X", status)
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    SLog.w(TAG, "[onDescriptorWrite] status is not GATT_SUCCESS: 0x%02X", status)
                    disconnect()
                    return
                }
                // This class writes only the client configuration descriptor, so a write to any
                // other descriptor ends the connection.
                if (BleUuid.Descriptor.CLIENT_CHARACTERISTIC_CONFIGURATION != descriptor.uuid) {
                    SLog.w(TAG, "[onDescriptorWrite] not CCC descriptor: %s", descriptor.uuid)
                    disconnect()
                    return
                }
                if (connectionState != BluetoothProfile.STATE_CONNECTED) {
                    SLog.w(TAG, "[onDescriptorWrite] device disconnected")
                    disconnect()
                    return
                }
                SLog.i(TAG, "[onDescriptorWrite] Notification enabled")
                // Final step of the sequence: listeners learn that the device is usable only now,
                // after incoming notifications are enabled.
                gatt?.address?.let { listeners.onConnected(it) }
            } catch (t: Throwable) {
                SLog.e(TAG, "[onDescriptorWrite] failed: %s", t)
            }
        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            try {
                val uuid = characteristic.uuid
                SLog.d(TAG, "[onCharacteristicRead] characteristic: %s, status: 0x%02X", uuid, status)
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    SLog.w(TAG, "[onCharacteristicRead] status is not GATT_SUCCESS: 0x%02X", status)
                    disconnect()
                    return
                }
                val value = characteristic.value
                SLog.i(TAG, "<-- %s", value)
                // A UUID without a Field makes mapToField throw, and the catch below then
                // disconnects.
                gatt?.address?.let { listeners.onReceive(it, RawPacket(uuid.mapToField(), value)) }
            } catch (t: Throwable) {
                SLog.e(TAG, "[onCharacteristicRead] failed: %s", t)
                disconnect()
            }
        }

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic
        ) {
            try {
                val uuid = characteristic.uuid
                SLog.d(TAG, "[onCharacteristicChanged] characteristic: %s", uuid)
                val value = characteristic.value
                SLog.i(TAG, "<-- %s", value)
                // Unlike onCharacteristicRead, a notification from an unmapped UUID is logged and
                // dropped while the connection stays open.
                gatt?.address?.let { listeners.onReceive(it, RawPacket(uuid.mapToField(), value)) }
            } catch (t: Throwable) {
                SLog.e(TAG, "[onCharacteristicChanged] failed: %s", t)
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            try {
                SLog.d(TAG, "[onReadRemoteRssi] rssi: %s, status: 0x%02X", rssi, status)
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    SLog.w(TAG, "[onReadRemoteRssi] status is not GATT_SUCCESS: 0x%02X", status)
                    disconnect()
                    return
                }
                // The reading is forwarded only when gatt has an address; otherwise it is dropped
                // without a log entry.
                gatt?.address?.let { listeners.onRssiRead(it, rssi) }
            } catch (t: Throwable) {
                SLog.e(TAG, "[onReadRemoteRssi] failed: %s", t)
            }
        }
    }
}
