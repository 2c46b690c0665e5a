/*
 * Wraps Android Bluetooth calls that are hidden or awkward to reach. It reads the HID profile id
 * from BluetoothProfile fields by reflection, and it invokes connect, disconnect and the GATT
 * cache refresh through reflection. It also looks up the adapter and remote devices, returning
 * null on failure. connectHid ties these together: it gets an enabled adapter, resolves the HID
 * profile id and opens a profile proxy. It asks for a connection only when the device is
 * disconnected or disconnecting, then closes the proxy. Failures are logged and turned into false
 * or null rather than thrown.
 */
package ru.bravania.lib.ble.common.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Field
import java.util.UUID
import ru.bravania.lib.log.SLog

object BleUtil {

    private const val TAG: String = "BleUtil"

    /**
     * Profile id that getHidConstant returns when no matching field is found or its value cannot
     * be read.
     */
    private const val DEFAULT_HID_PROFILE: Int = 4

    private const val FIELD_INPUT_DEVICE: String = "INPUT_DEVICE"
    private const val FIELD_HID_HOST: String = "HID_HOST"

    /**
     * getHidConstant takes the first public static final field of BluetoothProfile whose name
     * appears here. The order comes from how the class reports its fields, not from the order of
     * this array.
     */
    private val hidFieldNames: Array<String> = arrayOf(FIELD_INPUT_DEVICE, FIELD_HID_HOST)

    @SuppressLint("PrivateApi")
    fun getHidConstant(): Int {

        fun logHidConstantError(it: Throwable) {
            SLog.e(TAG, it, it.message.orEmpty())
        }

        // Example: if a readable INPUT_DEVICE field is present, its int value is returned. If
        // getInt throws, the error is logged through logHidConstantError and 4 is used. If neither
        // name is present, the result is also 4.
        return BluetoothProfile::class.java.fields
            .filter(Field::isPublicStaticFinal)
            .find { it.name in hidFieldNames }
            ?.getIntOrNull(::logHidConstantError)
            ?: DEFAULT_HID_PROFILE
    }

    fun connect(proxy: BluetoothProfile, btDevice: BluetoothDevice?): Boolean {
        SLog.v(TAG, "[connect] %s, %s", proxy, btDevice)

        var result = false
        try {
            // The method is looked up on BluetoothInputDevice but invoked on proxy, so proxy must
            // be an instance of that class. Otherwise invoke throws and result stays false. A null
            // return from invoke fails the Boolean cast and is caught the same way.
            val clazz = Class.forName("android.bluetooth.BluetoothInputDevice")
            val method = clazz.getMethod("connect", BluetoothDevice::class.java)
            val connectResult = method.invoke(proxy, btDevice)
            result = connectResult as Boolean
        } catch (e: Exception) {
            SLog.e(TAG, "[connect] failed: %s", e)
        }

        SLog.d(TAG, "[connect] result: %s", result)
        return result
    }

    fun disconnect(proxy: BluetoothProfile, btDevice: BluetoothDevice): Boolean {
        SLog.v(TAG, "[disconnect] %s, %s", proxy, btDevice)

        var result = false
        try {
            // Same reflective lookup as connect, but any exception returns false without being
            // logged.
            val clazz = Class.forName("android.bluetooth.BluetoothInputDevice")
            val method = clazz.getMethod("disconnect", BluetoothDevice::class.java)
            val disconnectResult = method.invoke(proxy, btDevice)
            result = disconnectResult as Boolean
        } catch (e: Exception) {
            return result
        }

        return result
    }

    @JvmStatic
    fun fetchUuidsWithSdp(bluetoothDevice: BluetoothDevice?): Boolean {
        if (bluetoothDevice == null) {
            SLog.w(TAG, "[fetchUuidsWithSdp] bluetoothDevice is null")
            return false
        }

        // The Boolean only reports whether the SDP request was started, not which UUIDs the device
        // offers.
        val result = bluetoothDevice.fetchUuidsWithSdp()
        SLog.d(TAG, "[fetchUuidsWithSdp] result: %s, device: %s", result, bluetoothDevice)
        return result
    }

    fun hasUuid(bluetoothDevice: BluetoothDevice?, uuid: UUID): Boolean {
        if (bluetoothDevice == null) {
            SLog.w(TAG, "[hasUuid] bluetoothDevice is null")
            return false
        }

        val address = bluetoothDevice.address
        // Reads the UUIDs already cached on the device object; no SDP query is made here, so a
        // fresh list may need fetchUuidsWithSdp first.
        val uuids = bluetoothDevice.uuids

        if (uuids != null) {
            for (parcelUuid in uuids) {
                // Null entries are skipped. A null array, an empty array or no match all end in
                // false.
                if (parcelUuid == null) continue
                if (uuid == parcelUuid.uuid) {
                    SLog.d(TAG, "[hasUuid] %s:true", address)
                    return true
                }
            }
        }

        SLog.w(TAG, "[hasUuid] %s:false", address)
        return false
    }

    /**
     * Wrapper method for refreshing the GATT service cache via reflection.
     *
     * @param gatt GATT connection
     */
    @JvmStatic
    fun refresh(gatt: BluetoothGatt): Boolean {
        return try {
            // refresh is looked up on the runtime class of gatt. If it is missing, inaccessible or
            // throws, the Throwable is caught and false is returned.
            val methodRefresh = gatt::class.java.getMethod("refresh")
            methodRefresh.invoke(gatt) as Boolean
        } catch (e: Throwable) {
            SLog.e(TAG, e, e.message.orEmpty())
            false
        }
    }

    /**
     * Connect to bluetooth HID device
     * @param context current context
     * @param address BLE device address
     */
    @JvmOverloads
    fun connectHid(context: Context, address: String, postAction: Runnable? = null) {
        // postAction runs on every exit path: here, after the profile check, after the proxy is
        // closed and when the service disconnects. This lets callers continue whatever the
        // outcome.
        val bluetoothAdapter = getBluetoothAdapter(context)
        if (bluetoothAdapter == null) {
            postAction?.run()
            return
        }

        val hidConstant = getHidConstant()
        if (hidConstant == -1) {
            SLog.w(TAG, "[connectHid] No hid profile found: %s", hidConstant)
            postAction?.run()
            return
        }

        bluetoothAdapter.getProfileProxy(
            context,
            object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    // The device is resolved from address inside the callback. A connection is
                    // requested only in the disconnected or disconnecting state, so a connecting
                    // or connected device is left alone.
                    val device = getBluetoothDevice(bluetoothAdapter, address)
                    val state = proxy.getConnectionState(device)
                    if (state == BluetoothProfile.STATE_DISCONNECTED ||
                        state == BluetoothProfile.STATE_DISCONNECTING
                    ) {
                        val result = connect(proxy, device)
                        SLog.d(
                            TAG,
                            "[connectHid] hid connection requested[%s]: %s, state: %s",
                            address,
                            result,
                            state
                        )
                    } else {
                        SLog.d(
                            TAG,
                            "[connectHid] hid connection not requested[%s], state: %s",
                            address,
                            state
                        )
                    }

                    // The proxy is released with the same profile id it was opened with, before
                    // postAction runs.
                    bluetoothAdapter.closeProfileProxy(hidConstant, proxy)
                    postAction?.run()
                }

                override fun onServiceDisconnected(profile: Int) {
                    SLog.d(TAG, "[connectHid] service disconnected, profile: %s", profile)
                    postAction?.run()
                }
            },
            hidConstant
        )
    }

    fun getBluetoothAdapter(context: Context): BluetoothAdapter? {
        return try {
            // Each failed check returns null, in this order: no BLE feature, no BluetoothManager,
            // no adapter, adapter disabled. A returned adapter is therefore enabled at the time of
            // the call.
            if (!context.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            ) {
                SLog.e(TAG, "[getBluetoothAdapter] BLE is not supported")
                return null
            }

            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            if (bluetoothManager == null) {
                SLog.e(TAG, "[getBluetoothAdapter] BluetoothManager is null")
                return null
            }

            val bluetoothAdapter = bluetoothManager.adapter
            if (bluetoothAdapter == null) {
                SLog.e(TAG, "[getBluetoothAdapter] BluetoothAdapter is null")
                return null
            }

            if (!bluetoothAdapter.isEnabled) {
                SLog.w(TAG, "[getBluetoothAdapter] Bluetooth disabled")
                return null
            }

            bluetoothAdapter
        } catch (e: Throwable) {
            SLog.e(TAG, "[getBluetoothAdapter] failed: %s", e)
            null
        }
    }

    fun getBluetoothDevice(bluetoothAdapter: BluetoothAdapter?, address: String?): BluetoothDevice? {
        if (bluetoothAdapter == null || address == null) {
            SLog.e(
                TAG,
                "[getBluetoothDevice] failed: adapter=%s, address=%s", bluetoothAdapter, address
            )
            return null
        }

        return try {
            // getRemoteDevice rejects a malformed address with an exception, which is logged and
            // mapped to null.
            bluetoothAdapter.getRemoteDevice(address)
        } catch (e: Throwable) {
            SLog.e(TAG, "[getBluetoothDevice] failed: %s", e)
            null
        }
    }
}
