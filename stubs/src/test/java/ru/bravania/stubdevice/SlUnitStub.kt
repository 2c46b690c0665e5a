/*
 * Stand-in for a device at the Bluetooth boundary: a BLE alarm unit that speaks the SL protocol
 * as ru.gardavex.ble.sle reads it. The real units can't be had, so tests hand StubRxBleClient
 * (an RxAndroidBle RxBleClient) to DefaultSleComponent in place of RxBleClient.create(context);
 * SleManager, the SSLP manager and the command workers above it then run as they do against a unit.
 *
 * The unit answers over its GATT table: the device-information characteristics (manufacturer,
 * model, serial, software, PnP id of the HID service), a request for status (0xF0 written to the
 * application STATUS characteristic) with its mode status, its VIN and its current state (0x20) on STATUS, and each
 * command written to CONTROL with a response [cmd, 0, 0] on CONTROL (or [cmd, error, 0] once failNextCommand is set).
 * Arm and disarm (1, 2) and engine start and stop (3, 4), the unit's command bytes as the stand-in server's command
 * library gives them, change its guard and engine state, which it then sends again as its current state.
 * Commands it was sent are kept in order in [commands]. Pairing stays the adapter's (Robolectric's
 * ShadowBluetoothDevice bond state); the unit does not bond by itself.
 */
package ru.bravania.stubdevice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.RxBleScanResult
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805F9B34FB")

private val HID = uuid("1812")
private val DEVICE_INFO = uuid("180A")
private val APPLICATION = uuid("D120")
private val MANUFACTURER = uuid("2A29")
private val MODEL = uuid("2A24")
private val SERIAL = uuid("2A25")
private val SOFTWARE = uuid("2A27")
private val PNP_ID = uuid("2A50")
private val STATUS = uuid("D501")
private val CONTROL = uuid("D502")

private const val REQUEST_STATUS: Byte = 0xF0.toByte()
private const val MODE_STATUS: Byte = 0xF0.toByte()
private const val VIN_STATUS: Byte = 0x29
private const val CUR_STATE: Byte = 0x20
private const val ARM: Byte = 1
private const val DISARM: Byte = 2
private const val ENGINE_START: Byte = 3
private const val ENGINE_STOP: Byte = 4
private val SSLP_SIGNATURES = setOf(0x65.toByte(), 0xFD.toByte())

/** One SL unit in range. [mode] is the mode byte of its status (1 green, 2 red, 3 yellow). */
class SlUnit(
    val address: String,
    val serial: String,
    val model: String = "S96",
    val manufacturer: String = "SL",
    val software: String = "2.31.0",
    @Volatile var mode: Byte = 1,
    /** The car's VIN the unit read over CAN (17 characters), or null when it has none. */
    val vin: String? = null,
) {
    /** The commands written to CONTROL, each as its bytes. */
    val commands: MutableList<ByteArray> = CopyOnWriteArrayList()

    /** When set, the next command is answered with this error byte. */
    @Volatile
    var failNextCommand: Byte? = null

    /** The guard state of its current state: 0 disarmed, 1 armed. */
    @Volatile
    var guardState: Byte = 0

    /** The engine state of its current state: 0 stopped, 2 running. */
    @Volatile
    var engineState: Byte = 0

    private val status = PublishSubject.create<ByteArray>()
    private val control = PublishSubject.create<ByteArray>()

    private val services = RxBleDeviceServices(
        listOf(
            service(HID),
            service(DEVICE_INFO, MANUFACTURER, MODEL, SERIAL, SOFTWARE, PNP_ID),
            service(APPLICATION, STATUS, CONTROL),
        )
    )

    val bluetoothDevice: BluetoothDevice
        get() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

    val connection: RxBleConnection = proxy { name, args ->
        when (name) {
            "discoverServices" -> Single.just(services)
            "getCharacteristic" -> services.getCharacteristic(args[0] as UUID)
            "readCharacteristic" -> read(args[0].uuid())
            "writeCharacteristic" -> write(args[0].uuid(), args[1] as ByteArray)
            "setupIndication", "setupNotification" -> subscribe(args[0].uuid())
            "getMtu" -> 23
            else -> throw UnsupportedOperationException("SL unit stand-in: RxBleConnection.$name")
        }
    }

    val device: RxBleDevice = proxy { name, _ ->
        when (name) {
            "establishConnection" -> Observable.just(connection).concatWith(Observable.never())
            "observeConnectionStateChanges" -> Observable.never<RxBleConnection.RxBleConnectionState>()
            "getConnectionState" -> RxBleConnection.RxBleConnectionState.CONNECTED
            "getMacAddress" -> address
            "getName" -> model
            "getBluetoothDevice" -> bluetoothDevice
            else -> throw UnsupportedOperationException("SL unit stand-in: RxBleDevice.$name")
        }
    }

    private fun read(uuid: UUID): Single<ByteArray> = when (uuid) {
        MANUFACTURER -> Single.just(manufacturer.toByteArray())
        MODEL -> Single.just(model.toByteArray())
        SERIAL -> Single.just(serial.toByteArray())
        SOFTWARE -> Single.just(software.toByteArray())
        PNP_ID -> Single.just(byteArrayOf(2, 0x5E, 0x04, 0x01, 0x00, 0x01, 0x00))
        else -> Single.error(UnsupportedOperationException("SL unit stand-in: no read of $uuid"))
    }

    private fun write(uuid: UUID, data: ByteArray): Single<ByteArray> = Single.fromCallable {
        when {
            uuid == STATUS && data.firstOrNull() == REQUEST_STATUS -> {
                status.onNext(byteArrayOf(MODE_STATUS, 0, mode, 1))
                vin?.let { status.onNext(byteArrayOf(VIN_STATUS, 1) + it.toByteArray(Charsets.US_ASCII)) }
                status.onNext(curState())
            }
            uuid == CONTROL && data.isNotEmpty() && data[0] !in SSLP_SIGNATURES -> {
                commands += data
                val error = failNextCommand
                failNextCommand = null
                if (error == null) when (data[0]) {
                    ARM -> guardState = 1
                    DISARM -> guardState = 0
                    ENGINE_START -> engineState = 2
                    ENGINE_STOP -> engineState = 0
                }
                control.onNext(byteArrayOf(data[0], error ?: 0, 0))
                if (data[0] in ARM..ENGINE_STOP) status.onNext(curState())
            }
        }
        data
    }

    /**
     * Its current state as CurStateCodec reads it: 0x20, then sensors, perimeter, three flag bytes, the guard, engine
     * and heater states, broken sensors and perimeter, and the unit's time in seconds (4 bytes, little-endian).
     */
    private fun curState(): ByteArray = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN)
        .put(CUR_STATE).put(ByteArray(5)).put(guardState).put(engineState).put(ByteArray(3))
        .putInt((System.currentTimeMillis() / 1000).toInt()).array()

    private fun subscribe(uuid: UUID): Observable<Observable<ByteArray>> = when (uuid) {
        STATUS -> Observable.just<Observable<ByteArray>>(status).concatWith(Observable.never())
        CONTROL -> Observable.just<Observable<ByteArray>>(control).concatWith(Observable.never())
        else -> Observable.error(UnsupportedOperationException("SL unit stand-in: no indication on $uuid"))
    }

    private fun Any?.uuid(): UUID = this as? UUID ?: (this as BluetoothGattCharacteristic).uuid

    private fun service(uuid: UUID, vararg characteristics: UUID) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { characteristic ->
                val properties = BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
                    BluetoothGattCharacteristic.PROPERTY_INDICATE
                addCharacteristic(BluetoothGattCharacteristic(characteristic, properties, 0))
            }
        }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "toString" -> "SlUnit($address)"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T
}

/**
 * An RxBleClient whose only devices are the given units: each unit's address gives the unit, any other
 * address a device that never connects. It is ready unless the phone's adapter (Robolectric's
 * Bluetooth shadow, which a test switches) is off, and reports the adapter going off and on again.
 */
class StubRxBleClient(vararg units: SlUnit) : RxBleClient() {

    private val units = units.associateBy { it.address }

    @Volatile
    var clientState: State = State.READY

    override fun getBleDevice(macAddress: String): RxBleDevice =
        units[macAddress]?.device ?: SlUnit(macAddress, "").let { absent ->
            Proxy.newProxyInstance(RxBleDevice::class.java.classLoader, arrayOf(RxBleDevice::class.java)) { _, method, _ ->
                when (method.name) {
                    "establishConnection", "observeConnectionStateChanges" -> Observable.never<Any>()
                    "getMacAddress" -> macAddress
                    "getBluetoothDevice" -> absent.bluetoothDevice
                    "getConnectionState" -> RxBleConnection.RxBleConnectionState.DISCONNECTED
                    else -> null
                }
            } as RxBleDevice
        }

    override fun getBondedDevices(): Set<RxBleDevice> = emptySet()

    override fun getConnectedPeripherals(): Set<RxBleDevice> = emptySet()

    override fun scanBleDevices(vararg filterServiceUUIDs: UUID?): Observable<RxBleScanResult> = Observable.never()

    override fun scanBleDevices(scanSettings: ScanSettings?, vararg scanFilters: ScanFilter?): Observable<ScanResult> = Observable.never()

    override fun getBackgroundScanner(): BackgroundScanner = throw UnsupportedOperationException("SL unit stand-in: background scan")

    /** The client's state as it changes (not the state at subscription), as the adapter is looked at every 100 ms. */
    override fun observeStateChanges(): Observable<State> =
        Observable.interval(100, TimeUnit.MILLISECONDS).map { getState() }
            .startWith(Observable.fromCallable { getState() })
            .distinctUntilChanged()
            .skip(1)

    override fun getState(): State =
        if (BluetoothAdapter.getDefaultAdapter()?.state == BluetoothAdapter.STATE_OFF) State.BLUETOOTH_NOT_ENABLED else clientState

    override fun isScanRuntimePermissionGranted() = true

    override fun isConnectRuntimePermissionGranted() = true

    override fun getRecommendedScanRuntimePermissions(): Array<String> = emptyArray()

    override fun getRecommendedConnectRuntimePermissions(): Array<String> = emptyArray()
}
