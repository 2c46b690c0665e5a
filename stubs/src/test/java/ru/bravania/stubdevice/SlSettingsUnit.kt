/*
 * Stand-in for the settings side of an SL unit at the Bluetooth boundary: the SSLP exchange on the
 * application CONTROL and STATUS characteristics as ru.gardavex.ble.sle.SSLPManagerImpl and
 * SleManagerImpl speak it. The real units can't be had, so it wraps an SlUnit (which answers the
 * status and ordinary commands) and takes over what that unit leaves aside: packets starting 0xFD.
 *
 * The app writes a command as 20-byte packets [0xFD, index, count, command, 0, 15 bytes of data]
 * to CONTROL; the unit acknowledges each with [0x65, index, count, command, 0, ...] on CONTROL and,
 * once it has all of them, answers on STATUS with packets [0xFD, index, count, command | 0x80, 0,
 * 15 bytes] (or [0xFD, 0, 1, 0xFF, ...] when it can't). It speaks protocol 1.0, so nothing carries
 * a CRC. Commands: 0x12 version (its firmware), 0x15 abilities (its abilities text, none unless
 * given), 0x0A reset/apply (answers the protocol version), 0x09 read and 0x08 write of memory
 * blocks (count, address type, then per block region and block id, and for a write its size and
 * bytes). The memory is the blocks the test gives in [blocks], keyed by region and block id; a
 * write changes them.
 */
package ru.bravania.stubdevice

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val STATUS = UUID.fromString("0000D501-0000-1000-8000-00805F9B34FB")
private val CONTROL = UUID.fromString("0000D502-0000-1000-8000-00805F9B34FB")
private const val SSLP: Byte = 0xFD.toByte()
private const val CONFIRM: Byte = 0x65
private const val FAILED: Byte = 0xFF.toByte()
private const val LATENCY_MS = 20L

/**
 * [unit] with settings: [firmware] as "major.minor.patch", its memory [blocks] and its [abilities]
 * as the unit words them ("name=item,item;name=item").
 */
class SlSettingsUnit(val unit: SlUnit, private val firmware: String, private val abilities: String = "") {

    /** The unit's memory: (region, block id) to the block's bytes. */
    val blocks: MutableMap<Pair<Int, Int>, ByteArray> = ConcurrentHashMap()

    private val status = PublishSubject.create<ByteArray>()
    private val control = PublishSubject.create<ByteArray>()
    private val incoming = mutableListOf<ByteArray>()

    /** Like a unit on the air, it hears a packet and answers a moment after the write, in order. */
    private val air = Executors.newSingleThreadScheduledExecutor { Thread(it, "sl-settings-unit").apply { isDaemon = true } }

    val connection: RxBleConnection = wrap(unit.connection) { name, args, base ->
        when {
            name == "writeCharacteristic" && args[0].uuid() == CONTROL && (args[1] as ByteArray).firstOrNull() in setOf(SSLP, CONFIRM) ->
                (args[1] as ByteArray).let { packet -> Single.just(packet).doAfterSuccess { air.schedule({ receive(it) }, LATENCY_MS, TimeUnit.MILLISECONDS) } }
            name == "setupIndication" || name == "setupNotification" -> {
                val own = when (args[0].uuid()) {
                    STATUS -> status
                    CONTROL -> control
                    else -> Observable.empty()
                }
                @Suppress("UNCHECKED_CAST")
                (base() as Observable<Observable<ByteArray>>).map { it.mergeWith(own) }
            }
            else -> base()
        }
    }

    val device: RxBleDevice = wrap(unit.device) { name, _, base ->
        if (name == "establishConnection") Observable.just(connection).concatWith(Observable.never())
        else base()
    }

    /** A packet from the app: its acknowledgement of ours (nothing to do) or one of a command. */
    @Synchronized
    private fun receive(packet: ByteArray) {
        if (packet[0] == CONFIRM) return
        control.onNext(byteArrayOf(CONFIRM, packet[1], packet[2], packet[3], 0) + ByteArray(15))
        if (packet[1].toInt() == 0) incoming.clear()
        incoming += packet
        if (incoming.size < packet[2]) return
        val command = packet[3]
        val data = incoming.flatMap { it.copyOfRange(5, 20).asList() }.toByteArray()
        incoming.clear()
        val answer = runCatching { answer(command, DataInputStream(data.inputStream())) }.getOrNull()
        if (answer == null) status.onNext(byteArrayOf(SSLP, 0, 1, FAILED, 0) + ByteArray(15))
        else send((command.toInt() or 0x80).toByte(), answer)
    }

    private fun answer(command: Byte, data: DataInputStream): ByteArray? = when (command.toInt()) {
        0x12 -> firmware.split('.').map { it.toInt().toByte() }.let { (major, minor, patch) -> byteArrayOf(0, 0, major, minor, 0, 0, 0, patch) }
        0x15 -> abilities.toByteArray().let { byteArrayOf(it.size.toByte(), (it.size shr 8).toByte()) + it }
        0x0A -> byteArrayOf(1, 0)
        0x09 -> records(data) { out, long, key ->
            val block = blocks[key] ?: return null
            if (long) out.write(block.size shr 8)
            out.write(block.size)
            out.write(block)
        }
        0x08 -> records(data) { _, _, key ->
            val block = blocks[key] ?: return null
            val bytes = ByteArray(data.readUnsignedByte()).also { data.readFully(it) }
            if (bytes.size != block.size) return null
            blocks[key] = bytes
        }
        else -> null
    }

    /** Reads the records of a read or write and echoes each (region, block id) with what [each] adds. */
    private inline fun records(data: DataInputStream, each: (ByteArrayOutputStream, Boolean, Pair<Int, Int>) -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        val count = data.readUnsignedByte()
        val long = data.readUnsignedByte() == 1
        out.write(count)
        out.write(if (long) 1 else 0)
        repeat(count) {
            val region = data.readUnsignedByte()
            val block = if (long) data.readUnsignedShort() else data.readUnsignedByte()
            out.write(region)
            if (long) out.write(block shr 8)
            out.write(block)
            each(out, long, region to block)
        }
        return out.toByteArray()
    }

    private fun send(command: Byte, data: ByteArray) {
        val count = maxOf(1, (data.size + 14) / 15)
        repeat(count) { index ->
            val part = data.copyOfRange(index * 15, minOf(data.size, index * 15 + 15))
            status.onNext(byteArrayOf(SSLP, index.toByte(), count.toByte(), command, 0) + part + ByteArray(15 - part.size))
        }
    }

    private fun Any?.uuid(): UUID = this as? UUID ?: (this as android.bluetooth.BluetoothGattCharacteristic).uuid

    /** [base] as a proxy whose calls go to [answer] with the call on [base] to fall back on. */
    private inline fun <reified T : Any> wrap(base: T, crossinline answer: (String, Array<Any?>, () -> Any?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "toString" -> "SlSettingsUnit(${unit.address})"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> answer(method.name, args ?: emptyArray()) {
                    try {
                        method.invoke(base, *(args ?: emptyArray()))
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                }
            }
        } as T
}

/** [StubRxBleClient] over the units, whose settings units answer for their addresses. */
class SlSettingsRxBleClient(vararg units: SlSettingsUnit) : RxBleClient() {

    private val base = StubRxBleClient(*units.map { it.unit }.toTypedArray())
    private val units = units.associateBy { it.unit.address }

    override fun getBleDevice(macAddress: String): RxBleDevice = units[macAddress]?.device ?: base.getBleDevice(macAddress)
    override fun getBondedDevices() = base.bondedDevices
    override fun getConnectedPeripherals() = base.connectedPeripherals
    override fun scanBleDevices(vararg filterServiceUUIDs: UUID?) = base.scanBleDevices(*filterServiceUUIDs)
    override fun scanBleDevices(scanSettings: ScanSettings?, vararg scanFilters: ScanFilter?) = base.scanBleDevices(scanSettings, *scanFilters)
    override fun getBackgroundScanner() = base.backgroundScanner
    override fun observeStateChanges() = base.observeStateChanges()
    override fun getState() = base.state
    override fun isScanRuntimePermissionGranted() = true
    override fun isConnectRuntimePermissionGranted() = true
    override fun getRecommendedScanRuntimePermissions(): Array<String> = emptyArray()
    override fun getRecommendedConnectRuntimePermissions(): Array<String> = emptyArray()
}
