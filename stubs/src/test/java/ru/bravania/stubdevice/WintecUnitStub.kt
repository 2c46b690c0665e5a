/*
 * Stand-in for a device at the Bluetooth boundary: a BLE immobiliser unit of the Wintec kind, as
 * ru.bravania.lib.ble.wintec reads it. The real units can't be had; this one lives on Robolectric's
 * Bluetooth shadows, which the Wintec transport talks to through Android's own BluetoothGatt API.
 * install() pairs the unit with the adapter, gives the adapter a HID link to it and answers each
 * GATT connection the app opens to its address: the link comes up, its services are discovered
 * (device information with the unit's name, manufacturer, model, serial and versions; the in/out
 * service whose "in" characteristic notifies), and reads of the information characteristics return
 * the unit's values.
 */
package ru.bravania.stubdevice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

private fun wintecUuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805F9B34FB")

private const val HID_HOST = 4

class WintecUnit(
    val address: String,
    val serial: String,
    val name: String = "WT Immo",
    val manufacturer: String = "Wintec",
    val model: String = "WT-5",
    val hardware: String = "1.2",
    val firmware: String = "3.2",
    val software: String = "3.2.7",
) {
    private val linkExecutor = Executors.newSingleThreadScheduledExecutor { Thread(it, "wintec-unit").apply { isDaemon = true } }

    /** The GATT connections the app opened to the unit. */
    val gatts: MutableList<BluetoothGatt> = mutableListOf()

    /** Puts the unit in range of the context's Bluetooth adapter: on, paired and HID-linked. */
    fun install(context: Context) {
        val adapter: BluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setProfileProxy(HID_HOST, hidLink())
        shadowOf(device).setGattConnectionInterceptor { gatt -> answer(device, gatt) }
    }

    private fun answer(device: BluetoothDevice, gatt: BluetoothGatt) {
        gatts += gatt
        val shadow = shadowOf(gatt)
        val info = BluetoothGattService(wintecUuid("180A"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        listOf("2A00" to name, "2A29" to manufacturer, "2A24" to model, "2A25" to serial,
            "2A27" to hardware, "2A26" to firmware, "2A28" to software).forEach { (uuid, value) ->
            info.addCharacteristic(
                BluetoothGattCharacteristic(wintecUuid(uuid), BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
                    .apply { setValue(value.toByteArray()) }
            )
        }
        val inOut = BluetoothGattService(wintecUuid("FFF0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val incoming = BluetoothGattCharacteristic(wintecUuid("FFF1"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(wintecUuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        }
        inOut.addCharacteristic(incoming)
        inOut.addCharacteristic(BluetoothGattCharacteristic(wintecUuid("FFF2"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        shadow.addDiscoverableService(info)
        shadow.addDiscoverableService(inOut)
        shadow.allowCharacteristicNotification(incoming)
        // The link comes up once connectGatt has returned and the app holds the connection.
        linkExecutor.schedule({ shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED) }, 100, TimeUnit.MILLISECONDS)
    }

    private fun hidLink(): BluetoothProfile =
        Proxy.newProxyInstance(BluetoothProfile::class.java.classLoader, arrayOf(BluetoothProfile::class.java)) { self, method, args ->
            when (method.name) {
                "getConnectionState" -> if ((args?.get(0) as? BluetoothDevice)?.address == address) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED
                "getConnectedDevices", "getDevicesMatchingConnectionStates" -> emptyList<BluetoothDevice>()
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> "WintecUnit($address).hid"
                else -> null
            }
        } as BluetoothProfile
}
