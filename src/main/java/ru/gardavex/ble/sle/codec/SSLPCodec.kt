/*
 * Frames, decodes and builds the 20-byte packets of a BLE protocol whose header holds a signature
 * or command byte, a packet index, a packet count and a returned command, followed by payload from
 * byte 5 on. Incoming bytes are recognised with isSSLP and then turned into a control object or
 * into a status padded to full size. Multi-packet responses are checked with
 * isSSLPResponseComplete before mapSSLPData joins their payloads. That payload is parsed into
 * variable slices or whole blocks against InputVariables, and mergeBlockValues writes edited
 * variable bytes back into block buffers. The object holds no state, and every reader depends on
 * the index constants at the end of the file.
 */
package ru.gardavex.ble.sle.codec

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.experimental.and
import kotlin.experimental.inv
import ru.gardavex.ble.sle.model.Abilities
import ru.gardavex.ble.sle.model.AbilitiesEmpty
import ru.gardavex.ble.sle.model.AbilitiesError
import ru.gardavex.ble.sle.model.AbilitiesImpl
import ru.gardavex.ble.sle.model.AddressType
import ru.gardavex.ble.sle.model.Block
import ru.gardavex.ble.sle.model.BlockValues
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.FirmwareVersion
import ru.gardavex.ble.sle.model.FirmwareVersionImpl
import ru.gardavex.ble.sle.model.InputVariables
import ru.gardavex.ble.sle.model.ProtocolVersion
import ru.gardavex.ble.sle.model.ProtocolVersionImpl
import ru.gardavex.ble.sle.model.ProtocolVersionUndefined
import ru.gardavex.ble.sle.model.SSLPSignature
import ru.gardavex.ble.sle.model.SleControl
import ru.gardavex.ble.sle.model.SleControlConfirmResponse
import ru.gardavex.ble.sle.model.SleControlResponse
import ru.gardavex.ble.sle.model.SleControlSSLPResponse
import ru.gardavex.ble.sle.model.SleSSLPRawData
import ru.gardavex.ble.sle.model.SleStatus
import ru.gardavex.ble.sle.model.Variable
import ru.gardavex.ble.sle.model.Variables

internal object SSLPCodec {

    /**
     * Only a first byte of 0x65 (confirmation) or 0xFD (error) counts as this protocol; a null or
     * empty array gives false without being indexed.
     */
    fun isSSLP(data: ByteArray?) = if (data?.isNotEmpty() == true) {
        val signature = data.first()

        signature == 0x65.toByte() || signature == 0xFD.toByte()
    } else {
        false
    }

    /**
     * Matches on header bytes 1 to 3 (index, count, command), so both arrays need at least four
     * bytes or an index exception is thrown.
     */
    fun isConfirmationFor(packet: DataPacket, confirmation: SleControlConfirmResponse): Boolean =
        (packet.data[IDX_PACKETS_INDEX] == confirmation.data[IDX_PACKETS_INDEX]
                && packet.data[IDX_PACKETS_COUNT] == confirmation.data[IDX_PACKETS_COUNT])
                && packet.data[IDX_COMMAND] == confirmation.data[IDX_COMMAND]

    /**
     * Only a 0x65 signature yields a confirmation; every other first byte, 0xFD included, becomes
     * a plain response, and an empty array throws.
     */
    fun decodeControl(packet: ByteArray): SleControl = if (packet[IDX_CMD] == 0x65.toByte()) {
        SleControlConfirmResponse(packet)
    } else {
        SleControlResponse(packet)
    }

    /**
     * Padding short packets with zeros to 20 bytes lets later fixed-index reads stay in bounds;
     * longer arrays pass through unchanged.
     */
    fun decodeStatus(packet: ByteArray): SleStatus = packet
        .padEnd(SSLP_FULL_PACKET_SIZE)
        .let(::SleSSLPRawData)

    /**
     * 1 signature byte, 4 echoed bytes and 15 zeros add up to the 20-byte packet size.
     */
    fun createConfirmCommand(status: SleSSLPRawData): DataPacket = DataPacket.Builder()
        .putByte(0x65.toByte())
        .putArray(status.data.copyOfRange(IDX_PACKETS_INDEX, IDX_COMMAND + 2)) // echo header bytes 1..4
        .putArray(ByteArray(15) { EMPTY_BYTE }) // the rest is zero-filled
        .build()

    /**
     * The returned-command byte 0xFF marks an error; the signature byte is not checked here.
     */
    fun isSSLPError(packet: SleSSLPRawData): Boolean =
        packet.data[IDX_COMMAND] == (-1).toByte()

    fun extractSignature(packet: SleSSLPRawData): SSLPSignature =
        SSLPSignature(
            command = packet.data[IDX_COMMAND],
            packetsCount = packet.data[IDX_PACKETS_COUNT]
        )

    /**
     * Distinct packet indexes are counted against the count byte of the first packet, so
     * duplicates count once: count 3 with indexes 0, 1, 1 gives 2 and false. An empty list throws
     * from first().
     */
    fun isSSLPResponseComplete(packets: List<SleSSLPRawData>): Boolean {
        val expectedCount: Int = packets.first().data[IDX_PACKETS_COUNT].toInt()

        // check by packets idx, using HashSet
        val receivedIndexes = HashSet<Byte>()

        val actualCount = packets
            .filter { packet -> receivedIndexes.add(packet.data[IDX_PACKETS_INDEX]) }
            .size

        return actualCount == expectedCount
    }

    /**
     * The first packet seen for each index is kept, sorted by index, and the 5 header bytes are
     * dropped from each, so two 20-byte packets give 30 payload bytes. The command byte comes from
     * the first list element, not the lowest index.
     */
    fun mapSSLPData(packets: List<SleSSLPRawData>): SleControl {
        val signature = packets.first().data[IDX_COMMAND]

        // check by packets idx, using HashSet
        val receivedIndexes = HashSet<Byte>()

        return packets
            .filter { packet -> receivedIndexes.add(packet.data[IDX_PACKETS_INDEX]) }
            .sortedBy { it.data[IDX_PACKETS_INDEX] }
            .map { it.data.drop(IDX_COMMAND + 2) }
            .flatten()
            .toByteArray()
            .let { data -> SleControlSSLPResponse(signature, data) }
    }

    /**
     * The stream holds a record count, an address-type byte and then records of region id, block
     * id, value length and value bytes. DataInputStream reads the two-byte fields big-endian. Any
     * address-type byte other than the short value is read as long. A missing header byte throws
     * EOFException.
     */
    fun mapVariables(raw: ByteArray, input: InputVariables): Variables {
        return emptyMap<Variable, Any>().toMutableMap().apply {
            DataInputStream(ByteArrayInputStream(raw)).use { stream ->
                val recordsCount = stream.readByte()
                val addressType = if (stream.readByte().toInt() == AddressType.SHORT_ADDRESS.value) {
                    AddressType.SHORT_ADDRESS
                } else {
                    AddressType.LONG_ADDRESS
                }

                // With the short type, the record bytes 0x00 0x05 0x03 followed by three value
                // bytes give region 0, block 5 and a 3-byte value.
                repeat(recordsCount.toInt()) {
                    val id = stream.readByte()
                    val blockId = when (addressType) {
                        AddressType.SHORT_ADDRESS -> stream.readByte().toInt()
                        AddressType.LONG_ADDRESS -> stream.readShort().toInt()
                    }
                    val blockValueSize = when (addressType) {
                        AddressType.SHORT_ADDRESS -> stream.readUnsignedByte()
                        AddressType.LONG_ADDRESS -> stream.readUnsignedShort()
                    }
                    val value = ByteArray(blockValueSize)
                    // If raw ends inside the value, the unread tail of value stays zero instead of
                    // throwing.
                    stream.read(value)

                    // here we find the variables of this block & region in the external variable data,
                    // and put each of them its own slice of the block value
                    putVariableFromBlock(
                        input = input,
                        blockId = blockId,
                        regionId = id.toInt(),
                        data = value,
                    )

                }
            }
        }.let { Variables(it) }
    }

    /**
     * Only variables whose address and size fit inside the block are kept, so with an 8-byte block
     * a variable at address 6 with size 4 (end 10) is skipped. Each kept variable maps to a copy
     * of its own byte range, under a key rebuilt from the stream's block and region ids.
     */
    private fun MutableMap<Variable, Any>.putVariableFromBlock(
        input: InputVariables,
        blockId: Int,
        regionId: Int,
        data: ByteArray,
    ) {
        input.variables
            .filter { it.block == blockId && it.region == regionId }
            .filter { it.address >= 0 && it.size >= 0 && it.address + it.size <= data.size }
            .forEach { variable ->
                val newId = Variable(blockId, variable.blockSize, variable.address, regionId, variable.size)

                put(newId, data.copyOfRange(newId.address, newId.address + newId.size))
            }
    }

    // we need only first variable & size
    fun mapBlock(raw: ByteArray, input: InputVariables): List<BlockValues>  = mutableMapOf<Variable, BlockValues>().apply {
        DataInputStream(ByteArrayInputStream(raw)).use { stream ->
            val recordsCount = stream.readByte()
            val addressType = if (stream.readByte().toInt() == AddressType.SHORT_ADDRESS.value) {
                AddressType.SHORT_ADDRESS
            } else {
                AddressType.LONG_ADDRESS
            }

            repeat(recordsCount.toInt()) {
                val id = stream.readByte()
                val blockId =
                    when (addressType) {
                        AddressType.SHORT_ADDRESS -> stream.readByte().toInt()
                        AddressType.LONG_ADDRESS -> stream.readShort().toInt()
                    }
                val blockValueSize =
                    when (addressType) {
                        AddressType.SHORT_ADDRESS -> stream.readUnsignedByte()
                        AddressType.LONG_ADDRESS -> stream.readUnsignedShort()
                    }
                val value = ByteArray(blockValueSize)
                stream.read(value)

                // here we find the variables of this block & region in the external variable data,
                // and put the whole block value for each of them
                putBlockValues(input = input, regionId = id.toInt(), blockId = blockId, data = value)
            }
        }
    }.values
        .toList()
        .distinctBy { it.id to it.regionId }

    /**
     * The key is the variable itself, so a later record for the same block and region replaces the
     * earlier value. The size comes from the variable's blockSize, not from the length read off
     * the stream.
     */
    private fun MutableMap<Variable, BlockValues>.putBlockValues(
        input: InputVariables,
        regionId: Int,
        blockId: Int,
        data: ByteArray
    ) {
        input.variables
            .filter { it.block == blockId && it.region == regionId }
            .forEach { variable ->
                put(
                    key = variable,
                    value = BlockValues(
                        id = variable.block,
                        regionId = variable.region,
                        size = variable.blockSize,
                        data = data,
                    )
                )
            }
    }

    /**
     * Extract blocks parameters
     */
    fun extractBlocks(input: InputVariables): List<Block> = input.variables
        .map { variable ->
            Block(
                blockId = variable.block,
                regionId = variable.region,
                size = variable.blockSize,
            )
        }
        .distinctBy { it.blockId to it.regionId }



    /**
     * Yields one entry per receiver element, in the same order. Each entry's data is a copy, so
     * the receiver's arrays are left unchanged.
     */
    fun List<BlockValues>.mergeBlockValues(output: Map<Variable, Any>): List<BlockValues> =
        buildList {
            // Each output variable of this block and region has its bytes written from its address
            // on; for example, address 2 with value [1, 2] sets bytes 2 and 3. A value that is not
            // a ByteArray throws ClassCastException.
            this@mergeBlockValues.forEach { blockValues ->
                val newData = blockValues.data.copyOf()

                output.keys
                    .filter { it.block == blockValues.id && it.region == blockValues.regionId }
                    .forEach { variable ->
                        val data = find { it.id == variable.block && it.regionId == variable.region }?.data
                        if (data != null) {
                            data.forEachIndexed { i, byte ->
                                newData[i] = byte
                            }
                        }

                        (output[variable] as ByteArray).forEachIndexed { i, byte ->
                            newData[variable.address + i] = byte
                        }
                    }


                add(
                    BlockValues(
                        id = blockValues.id,
                        regionId = blockValues.regionId,
                        size = blockValues.size,
                        data = newData,
                    )
                )
            }
        }

    /**
     * Needs at least 8 bytes. Byte 7 carries the patch in its low 7 bits and the debug flag in the
     * high bit, so 0x83 gives patch 3 with debug on. Bytes 4 to 6 are read little-endian with a
     * zero top byte, so 01 02 03 gives 0x030201. Only the first four bytes of the buffer are read.
     */
    fun decodeVersion(data: ByteArray): FirmwareVersion {
        val revision = data[VERSION_PATCH_BYTE]
        return FirmwareVersionImpl(
            major = data[VERSION_MAJOR_BYTE],
            minor = data[VERSION_MINOR_BYTE],
            patch = revision and PATCH_MASK,
            isDebug = (revision and PATCH_MASK.inv()) == DEBUG_MASK,
            rev = ByteBuffer.allocate(Int.SIZE_BITS)
                .put(data.copyOfRange(VERSION_REV_FIRST_BYTE, VERSION_REV_LAST_BYTE))
                .put(EMPTY_BYTE)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getInt(0),
        )
    }


    /**
     * A zero major byte means undefined whatever the minor byte is; at least two bytes are needed.
     */
    fun decodeProtocolVersion(data: ByteArray): ProtocolVersion {
        val majorVersion = data[PROTOCOL_VERSION_MAJOR_BYTE]
        val minorVersion = data[PROTOCOL_VERSION_MINOR_BYTE]
        return when (majorVersion) {
            PROTOCOL_VERSION_UNDEFINED_VALUE -> ProtocolVersionUndefined
            else -> ProtocolVersionImpl(
                major = majorVersion,
                minor = minorVersion,
            )
        }
    }

    /**
     * The first two bytes are a little-endian length of the UTF-8 text that follows. Fewer than
     * two bytes gives AbilitiesError, and a length longer than the bytes present gives
     * AbilitiesEmpty. For example, "abilities=a,b;unavailable=c;mode=x" yields [a, b], [c] and
     * mode "x".
     */
    fun decodeAbilities(data: ByteArray): Abilities {
        if (data.size < ABILITIES_FIRST_BYTE) {
            return AbilitiesError
        }

        val size = ByteBuffer.allocate(Short.SIZE_BYTES)
            .put(data, SIZE_FIRST_BYTE, Short.SIZE_BYTES)
            .order(ByteOrder.LITTLE_ENDIAN)
            .getShort(0)

        if (data.size < size + ABILITIES_FIRST_BYTE) { // if we don't have the whole payload after size bytes
            return AbilitiesEmpty
        }

        val groups = data.copyOfRange(ABILITIES_FIRST_BYTE, size + ABILITIES_FIRST_BYTE)
            .toString(charset = Charsets.UTF_8)
            .split(GROUPS_DELIMITER)
            .filterNot { it.isEmpty() }

        val variables = groups.parseGroup(groupName = ABILITIES_GROUP_NAME)
        val unavailableVariables = groups.parseGroup(groupName = UNAVAILABLE_GROUP_NAME)
        // A missing mode group gives an empty mode string.
        val mode = groups
            .parseGroup(MODE_GROUP_NAME)
            .firstOrNull().orEmpty()

        return AbilitiesImpl(
            abilities = variables,
            unavailable = unavailableVariables,
            mode = mode,
        )
    }

    /**
     * Takes the first group starting with the name, which is a prefix match, and splits the text
     * after its first '=' on commas. A group with no '=' gives an empty list, while "abilities="
     * gives a single empty string.
     */
    private fun List<String>.parseGroup(groupName: String): List<String> {
        return find { group ->
            group.startsWith(groupName)
        }
            ?.split(GROUP_NAME_DELIMITER)
            ?.takeIf { it.size > SECOND_ITEM_INDEX }
            ?.get(SECOND_ITEM_INDEX)
            ?.split(ITEMS_DELIMITER)
            .orEmpty()
    }
}

/**
 * buf[0] - often CMD, but in confirm it is the SSLP confirmation signature (0x65) or the SSLP error signature (0xFD)
 *
 * buf[1] - packet index
 * buf[2] - packets count
 * buf[3] - RET CMD
 *
 * buf[5..19] - 15 bytes data payload
 */
private const val IDX_CMD: Int = 0
/**
 * These three header indexes are shared by the confirmation match, the completeness check, the
 * payload merge and the confirm builder.
 */
private const val IDX_PACKETS_INDEX: Int = 1
private const val IDX_PACKETS_COUNT: Int = 2
private const val IDX_COMMAND = 3

private const val SSLP_FULL_PACKET_SIZE = 20

private const val SIZE_FIRST_BYTE = 0
/**
 * Abilities text starts right after the two-byte length.
 */
private const val ABILITIES_FIRST_BYTE = Short.SIZE_BYTES
private const val EMPTY_BYTE: Byte = 0x00

private const val VERSION_REV_FIRST_BYTE = 4
/**
 * The end index is exclusive, so the revision spans bytes 4 to 6 and byte 7 is left to the patch
 * and debug bits.
 */
private const val VERSION_REV_LAST_BYTE = 7
private const val VERSION_PATCH_BYTE = 7
private const val VERSION_MAJOR_BYTE = 2
private const val VERSION_MINOR_BYTE = 3
private const val PROTOCOL_VERSION_MAJOR_BYTE = 0
private const val PROTOCOL_VERSION_MINOR_BYTE = 1

/**
 * The two masks split byte 7: the high bit is the debug flag and the low seven bits are the patch.
 */
private const val DEBUG_MASK: Byte = 0x80.toByte()
private const val PATCH_MASK: Byte = 0x7F.toByte()

private const val UNAVAILABLE_GROUP_NAME = "unavailable"
private const val ABILITIES_GROUP_NAME = "abilities"
private const val MODE_GROUP_NAME = "mode"
private const val PROTOCOL_VERSION_UNDEFINED_VALUE: Byte = 0x00.toByte()

private const val SECOND_ITEM_INDEX = 1
private const val GROUPS_DELIMITER = ';'
private const val GROUP_NAME_DELIMITER = '='
private const val ITEMS_DELIMITER = ','

private const val DEFAULT_PAD_VALUE: Byte = 0x00

/**
 * Returns the receiver itself when it is already long enough, otherwise a new array with the fill
 * bytes appended.
 */
private fun ByteArray.padEnd(size: Int, value: Byte = DEFAULT_PAD_VALUE): ByteArray {
    return if (this.size < size) {
        this + ByteArray(size - this.size) { value }
    } else {
        this
    }
}
