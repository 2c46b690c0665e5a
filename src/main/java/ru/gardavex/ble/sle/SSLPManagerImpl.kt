/*
 * Runs SSLP commands on the device by framing each request into DataPackets and handing them to
 * SleManager.sendSSLPCmd. Each public method builds a payload, and postSSLPCmd splits it into
 * packets of a 5-byte header plus a 15-byte block, ending in a CRC16 when the newer protocol is
 * active. postSSLPCmd also picks a timeout from the packet count, and checkCrc16 validates the
 * reply before SSLPCodec decodes it. The useLegacyProtocol flag starts true and only reset changes
 * it, from the protocol version the device reports, so commands sent before reset use framing
 * without CRC. Firmware version and abilities are cached in subjects that the obtain methods fill
 * and the get methods read.
 */
package ru.gardavex.ble.sle

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.ByteArrayOutputStream
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.min
import ru.bravania.lib.log.SLog
import ru.gardavex.ble.sle.codec.SSLPCodec
import ru.gardavex.ble.sle.model.Abilities
import ru.gardavex.ble.sle.model.AbilitiesEmpty
import ru.gardavex.ble.sle.model.AbilitiesError
import ru.gardavex.ble.sle.model.AbilitiesNotSupportedException
import ru.gardavex.ble.sle.model.AddressType
import ru.gardavex.ble.sle.model.BlockValues
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.FirmwareVersion
import ru.gardavex.ble.sle.model.FirmwareVersionUndefined
import ru.gardavex.ble.sle.model.InputVariables
import ru.gardavex.ble.sle.model.OutputVariables
import ru.gardavex.ble.sle.model.ProtocolVersionImpl
import ru.gardavex.ble.sle.model.ProtocolVersionUndefined
import ru.gardavex.ble.sle.model.Variables
import ru.gardavex.ble.sle.utils.calculateCrc16
import ru.gardavex.ble.sle.utils.toByteArray
import ru.gardavex.ble.sle.utils.toCrc16

/**
 * Splits a long block id into a high byte (id / 256) and a low byte (id % 256).
 */
private const val BYTE_MAX_VALUE = 256
/**
 * Packet-count bands for the timeout in postSSLPCmd: 0 to 4 packets wait 10 s, 5 to 9 wait 20 s,
 * and 10 or more wait 30 s.
 */
private const val SSLP_PACKETS_THRESHOLD_0 = 0
private const val SSLP_PACKETS_THRESHOLD_1 = 5
private const val SSLP_PACKETS_THRESHOLD_2 = 10
private const val SSLP_TIMEOUT_SEC_0 = 10L
private const val SSLP_TIMEOUT_SEC_1 = 20L
private const val SSLP_TIMEOUT_SEC_2 = 30L
private const val TAG = "SSLPManager"

/**
 * Выполняет различные команды SSLP протокола, передаваемые через BLE.
 */
class SSLPManagerImpl(private val sleManager: SleManager) : SSLPManager {

    /**
     * Seeded with FirmwareVersionUndefined and AbilitiesEmpty, so getVersion and getAbilities
     * answer with these placeholders until the matching obtain call has succeeded.
     */
    private val versionCached = BehaviorSubject.createDefault<FirmwareVersion>(FirmwareVersionUndefined)
    private val abilitiesCached = BehaviorSubject.createDefault<Abilities>(AbilitiesEmpty)

    /**
     * true - если версия протокола меньше 2, false - иначе
     */
    private val useLegacyProtocol = AtomicBoolean(true)

    /**
     * Never contacts the device: firstOrError takes whatever the subject holds at subscription
     * time.
     */
    override fun getVersion(): Single<FirmwareVersion> = versionCached.toFlowable(BackpressureStrategy.BUFFER).firstOrError()

    /**
     * Once obtainAbilities has put AbilitiesNotSupportedException into the subject, the subject is
     * terminated: every later call fails with that error, and later onNext calls are ignored.
     */
    override fun getAbilities(): Single<Abilities> = abilitiesCached.toFlowable(BackpressureStrategy.BUFFER).firstOrError()

    override fun read(input: InputVariables): Single<Variables> {
        // SSLPCodec.extractBlocks gives the region and block ids that the request lists.
        val blocks = SSLPCodec.extractBlocks(input)
        SLog.d(TAG, "[slpRead] variables: %s blocks: %s", input, blocks)
        val buffer = ByteArrayOutputStream()
        with(buffer) {
            // Payload is the block count, the address type value, then for each block its region
            // id and block id. ByteArrayOutputStream.write(Int) keeps only the low 8 bits, so a
            // count or id above 255 written as one byte wraps.
            write(blocks.size)
            write(input.type.value.toInt())
            blocks.forEach {
                write(it.regionId.toInt())
                when (input.type) {
                    AddressType.SHORT_ADDRESS -> write(it.blockId.toInt())
                    AddressType.LONG_ADDRESS -> {
                        // Long ids go big-endian in two bytes; for example, block id 300 becomes
                        // 0x01, 0x2C.
                        write(byteArrayOf((it.blockId / BYTE_MAX_VALUE).toByte(), (it.blockId % BYTE_MAX_VALUE).toByte()))
                    }
                }
            }
        }

        // Command 0x09 with the same payload as slpReadBlock; only the mapping of the reply
        // differs, with mapVariables here and mapBlock there.
        return checkCrc16(postSSLPCmd(0x09.toByte(), buffer.toByteArray()))
                .doOnSubscribe { SLog.d(TAG, "[slpRead] subscribe") }
                .doOnDispose { SLog.d(TAG, "[slpRead] disposed") }
                .map { SSLPCodec.mapVariables(it, input) }
                .doOnSuccess { SLog.d(TAG, "[slpRead] success") }
                .doOnError { SLog.e(TAG, "[slpRead] error: %s", it) }
    }

    override fun write(output: OutputVariables): Completable {
        // Read-modify-write: the blocks holding the output variables are read first and the new
        // values are merged into those block values. After a one-second delay the whole blocks are
        // written with slpWriteBlocks, and a failed read means nothing is written.
        return slpReadBlock(output.asInputVariables())
                .doOnSuccess { SLog.v(TAG, "[slpWrite] extract block values: %s", it) }
                .map { with(SSLPCodec) { it.mergeBlockValues(output.variables.getMap()) } }
                .doOnSuccess { SLog.v(TAG, "[slpWrite] merge block values: %s", it) }
                .delay(1, TimeUnit.SECONDS)
                .flatMapCompletable { slpWriteBlocks(output.type, it) }
    }

    override fun apply(): Completable {
        SLog.d(TAG, "[slpApply] noargs")
        // Same command code 0x0A as reset, with a one-byte payload. The reply is ignored and not
        // passed through checkCrc16, though the request still gets a CRC tail when the legacy flag
        // is off.
        return postSSLPCmd(0x0A.toByte(), byteArrayOf(0x02.toByte()))
            .ignoreElement()
            .doOnComplete { SLog.d(TAG, "[slpApply] complete") }
            .doOnError { SLog.e(TAG, "[slpApply] error: %s", it) }
    }

    override fun reset(crcCheckEnabled: Boolean): Completable {
        SLog.d(TAG, "[reset] crc check enabled: %s", crcCheckEnabled)
        // The request never carries a CRC tail here, whatever useLegacyProtocol holds, and the
        // reply is not passed through checkCrc16. The payload is 0x00, 0x02, 0x00 with CRC checks
        // enabled and a single 0x00 without them.
        return postSSLPCmd(
            0x0A.toByte(),
            if (crcCheckEnabled) byteArrayOf(0x00.toByte(), 0x02.toByte(), 0x00.toByte()) else byteArrayOf(0x00),
            checksumRequired = false
        )
            .map {
                // With CRC checks off the reply is not decoded: the version becomes
                // ProtocolVersionUndefined, which selects the legacy framing.
                if (crcCheckEnabled.not()) {
                    ProtocolVersionUndefined
                } else {
                    SSLPCodec.decodeProtocolVersion(it)
                }
            }
            .doOnSuccess {
                SLog.d(TAG, "[reset] Device protocol version: $it")
                when (it) {
                    is ProtocolVersionUndefined -> useLegacyProtocol.set(true)
                    is ProtocolVersionImpl -> {
                        // Example: a reported major of 1 keeps the legacy framing. A major of 2 or
                        // higher makes later postSSLPCmd calls append a CRC16 and makes checkCrc16
                        // verify replies.
                        useLegacyProtocol.set(it.major < 2)
                    }
                }
            }
            .ignoreElement()
            .doOnComplete { SLog.d(TAG, "[reset] complete") }
            .doOnError { error -> SLog.e(TAG, "[reset] error: %s", error) }
    }

    override fun obtainVersion(): Single<FirmwareVersion> {
        SLog.d(TAG, "[obtainVersion] noargs")
        // Only a successful decode updates versionCached; on error the cached value stays as it
        // was.
        return checkCrc16(postSSLPCmd(0x12.toByte(), byteArrayOf(0x02.toByte())))
                .map { SSLPCodec.decodeVersion(it) }
                .doOnSuccess {
                    versionCached.onNext(it)
                    versionCached.publish()
                }
                .doOnSuccess { SLog.d(TAG, "[obtainVersion] version: %s", it) }
                .doOnError { SLog.e(TAG, "[obtainVersion] error: %s", it) }
    }

    override fun obtainAbilities(): Single<Abilities> {
        SLog.d(TAG, "[obtainAbilities] no args")
        // Empty payload, so exactly one packet is sent in either framing. The returned Single
        // still succeeds when the decoded value is AbilitiesError; only the cache is failed.
        return checkCrc16(postSSLPCmd(0x15.toByte()))
            .map { SSLPCodec.decodeAbilities(it) }
            .doOnSuccess { abilities ->
                when (abilities) {
                    is AbilitiesError -> abilitiesCached.onError(AbilitiesNotSupportedException())
                    else -> abilitiesCached.onNext(abilities)
                }
                abilitiesCached.publish()
            }
            .doOnSuccess { SLog.d(TAG, "[obtainAbilities] abilities: %s", it) }
            .doOnError { SLog.e(TAG, it, "[obtainAbilities] error: %s", it) }
    }


    /**
     * Выполняет чтение блоков переменных.
     *
     * @return возвращает результат чтения
     */
    private fun slpReadBlock(input: InputVariables): Single<List<BlockValues>> {
        // Builds the same request as read; mapBlock turns the reply into the raw BlockValues that
        // write merges new values into.
        val blocks = SSLPCodec.extractBlocks(input)
        SLog.d(TAG, "[slpReadBlock] variables: %s blocks: %s", input, blocks)
        val buffer = ByteArrayOutputStream()
        with(buffer) {
            write(blocks.size)
            write(input.type.value.toInt())
            blocks.forEach {
                write(it.regionId.toInt())
                when (input.type) {
                    AddressType.SHORT_ADDRESS -> write(it.blockId.toInt())
                    AddressType.LONG_ADDRESS -> {
                        write(byteArrayOf((it.blockId / BYTE_MAX_VALUE).toByte(), (it.blockId % BYTE_MAX_VALUE).toByte()))
                    }
                }
            }
        }

        return checkCrc16(postSSLPCmd(0x09.toByte(), buffer.toByteArray()))
                .doOnSubscribe { SLog.d(TAG, "[slpReadBlock] subscribe") }
                .doOnDispose { SLog.d(TAG, "[slpReadBlock] disposed") }
                .map { SSLPCodec.mapBlock(it, input) }
                .doOnSuccess { SLog.d(TAG, "[slpReadBlock] success") }
                .doOnError { SLog.e(TAG, "[slpReadBlock] error: %s", it) }
    }

    /**
     * Выполняет запись блоков значений переменных в соответствии с маской из объекта
     * [OutputVariables.variables]
     *
     * @param type тип идентификатора адреса (однобайтный или двухбайтный)
     *
     * @param blocks блок значений
     */
    private fun slpWriteBlocks(type: AddressType, blocks: List<BlockValues>): Completable {
        SLog.d(TAG, "[slpWriteBlocks] type: %s blocks: %s", type, blocks)
        val buffer = ByteArrayOutputStream()
        with(buffer) {
            // Same header and block addressing as the read request. Each block is then followed by
            // its size (one byte, low 8 bits) and its data bytes.
            write(blocks.size)
            write(type.value.toInt())
            blocks.forEach {
                write(it.regionId.toInt())
                when (type) {
                    AddressType.SHORT_ADDRESS -> write(it.id.toInt())
                    AddressType.LONG_ADDRESS -> {
                        write(byteArrayOf((it.id / BYTE_MAX_VALUE).toByte(), (it.id % BYTE_MAX_VALUE).toByte()))
                    }
                }
                write(it.size)
                write(it.data)
            }
        }

        // Command 8. The reply only goes through the CRC check and is then dropped, so success
        // means the exchange finished and, outside legacy mode, the CRC matched.
        return checkCrc16(postSSLPCmd(8.toByte(), buffer.toByteArray()))
            .doOnSuccess { SLog.d(TAG, "[slpWriteBlocks] success") }
            .doOnError { SLog.e(TAG, "[slpWriteBlocks] error: %s", it) }
            .ignoreElement()
    }

    /** Передает SSLP команды пакетами на устройство SLE и возвращает добавленные к ответу данные.
     * При ошибках возвращает Single с ошибкой.
     * @param cmd код SSLP команды
     * @param data данные в соответствии с протоколом, которые пишутся с параметрами команды
     * @param checksumRequired true - если нужно добавлять к данным CRC16, false - иначе
     * @param waitForConfirm если требуется дождаться выполнения команды на устройстве
     */
    private fun postSSLPCmd(
        cmd: Byte,
        data: ByteArray = byteArrayOf(),
        checksumRequired: Boolean = useLegacyProtocol.get().not(),
        waitForConfirm: Boolean = false,
    ): Single<ByteArray> {
        SLog.d(
            TAG,
            "[postSSLPCmd] cmd = %s data = %s waitForConfirm = %s",
            cmd, Arrays.toString(data), waitForConfirm
        )

        /*
         * Сколько пакетов отправлять
         */
        val sslpPacketsCount = if (checksumRequired) {
            // With CRC, the payload plus its 2 CRC bytes are spread over 15-byte blocks: 3 bytes
            // give ceil(5/15) = 1 packet and 14 bytes give ceil(16/15) = 2. Without CRC the count
            // is size / 15 + 1, so an empty payload still gives 1 packet. Exactly 15 bytes give 2
            // packets, and the second is all zeros.
            ceil((data.size + 2) / 15.0).toInt()
        } else {
            (data.size / 15) + 1
        }
        // Placeholder packets; the loop below overwrites every slot.
        val sslpPackets = Array(size = sslpPacketsCount, init = { DataPacket.Builder().build() })


        SLog.d(TAG, "[postSSLPCmd] sslpPacketsCount: %s", sslpPacketsCount)

        for (index in 0 until sslpPacketsCount) {
            // Every header carries SLE_CMD_SSLP as its command byte; the SSLP command code itself
            // goes into the fourth header byte.
            val sslpPacket = createSSLPPacket(
                cmd = SLE_CMD_SSLP,
                sslpCmd = cmd,
                data = data,
                index = index,
                total = sslpPacketsCount,
                checksumRequired = checksumRequired
            )
            SLog.d(TAG, "[postSSLPCmd] cmdValue = %s index = %s, data = %s", SLE_CMD_SSLP, index, sslpPacket)
            sslpPackets[index] = sslpPacket
        }

        // Example: 3 packets wait 10 s, 7 wait 20 s and 12 wait 30 s. The count is never 0, since
        // both formulas give at least 1.
        val timeout: Long = when (sslpPacketsCount) {
            in SSLP_PACKETS_THRESHOLD_0 until SSLP_PACKETS_THRESHOLD_1 -> SSLP_TIMEOUT_SEC_0
            in SSLP_PACKETS_THRESHOLD_1 until SSLP_PACKETS_THRESHOLD_2 -> SSLP_TIMEOUT_SEC_1
            else -> SSLP_TIMEOUT_SEC_2
        }

        SLog.d(TAG, "[postSSLPCmd] cmdValue = %s sslpPackets = %s, timeoutSec = %s", SLE_CMD_SSLP, Arrays.toString(
            sslpPackets), timeout)
        // SleManager.sendSSLPCmd applies this timeout to the whole exchange: the first send pass,
        // the resend pass for unacknowledged packets and the wait for the reply.
        return sleManager.sendSSLPCmd(sslpPackets.toList(), timeout)
            .doOnSuccess { SLog.d(TAG, "[postSSLPCmd] success: %s", it) }
            .doOnError { SLog.e(TAG, "[postSSLPCmd] failed: %s", it) }
    }

    /**
     * Создает SSLP пакет в соответствии с протоколом
     *
     * @param cmd код операции
     *
     * @param sslpCmd код SSLP команды
     *
     * @param data данные, которые необходимо разбить на пакеты
     *
     * @param index номер блока, который надо обрабатывать
     *
     * @param total сколько всего блоков данных
     *
     * @param checksumRequired true - если нужно добавлять к последнему пакету data ещё 2 байта CRC16, false - иначе
     *
     * @return возвращает созданный SSLP пакет
     */
    private fun createSSLPPacket(
        cmd: Byte,
        sslpCmd: Byte,
        data: ByteArray,
        index: Int,
        total: Int,
        checksumRequired: Boolean,
    ): DataPacket {
        val from: Int
        val to: Int
        val blockData = when {
            // Every packet but the last carries 15 payload bytes, zero-padded if the payload runs
            // out.
            index < total - 1 -> {
                from = index * 15
                to = min((index + 1) * 15, data.size)
                val array = data.copyOfRange(from, to)
                array + ByteArray(15 - array.size)
            }
            // Last packet with CRC: up to 13 remaining payload bytes, zero padding up to 13, then
            // the 2 CRC bytes. The packet count ensures at most 13 bytes remain; for example, 28
            // bytes give 2 packets, with 13 bytes in the last one.
            checksumRequired -> {
                from = index * 15
                // from can pass the end of the payload. A 14-byte payload needs 2 packets, and the
                // second starts at 15, carrying no payload, only 13 zeros and the CRC.
                val realData = if (from < data.size) data.copyOfRange(from, data.size) else byteArrayOf()
                val padding = ByteArray(13 - realData.size)
                // CRC16 считается по всем данным вместе с выравниванием
                val crc16 = (data.copyOf(from) + realData + padding).calculateCrc16().toByteArray()
                realData + padding + crc16
            }
            else -> {
                // Last packet without CRC: the rest of the payload, which the count keeps below 15
                // bytes, zero-padded to 15.
                val array = data.copyOfRange(index * 15, data.size)
                array + ByteArray(15 - array.size)
            }
        }

        // Header: command byte, packet index, packet total, SSLP command, then a zero byte.
        val header = byteArrayOf(cmd, index.toByte(), total.toByte(), sslpCmd, 0)
        return DataPacket.Builder().putArray(header).putArray(blockData).build()
    }


    /**
     * Если [useLegacyProtocol] равняется false, то проверяет crc16 с помощью [checkCrc16], при ошибке
     * Single завершается ошибкой, иначе Single возвращает полученные от [source] данные.
     */
    private fun checkCrc16(source: Single<ByteArray>): Single<ByteArray> {
        return source.flatMap {
            // The flag is read when the reply arrives, not when the request was framed.
            if (useLegacyProtocol.get()) {
                SLog.d(TAG, "[checkCrc16] crc16 check is not required")
                return@flatMap Single.just(it)
            }
            if (checkCrc16(it)) {
                SLog.d(TAG, "[checkCrc16] data is correct")
                Single.just(it)
            } else {
                SLog.d(TAG, "[checkCrc16] data is corrupted")
                // A mismatch fails the Single with IllegalStateException, and the bytes are not
                // handed on.
                Single.error(IllegalStateException("Data is corrupted"))
            }
        }
    }

    /**
     * Проверяет crc16.
     *
     * @return true, если последние два байта содержат контрольную сумму остальных данных, false - иначе
     */
    private fun checkCrc16(data: ByteArray): Boolean {
        // The last two bytes hold the received CRC and everything before them is hashed. A reply
        // under 2 bytes makes copyOfRange throw, which the enclosing flatMap turns into an error.
        val crc = data.copyOfRange(data.size - 2, data.size).toCrc16()
        val calculated = data.copyOfRange(0, data.size - 2).calculateCrc16()
        return crc == calculated
    }

    private companion object {
        private const val TAG = "SSLPManager"

        /** Код команды SLE для передачи SSLP пакета */
        private const val SLE_CMD_SSLP: Byte = -3
    }
}
