/*
 * Holds one 20-byte frame: the id at index 0, the command at 1, the parameter at 2, a 16-byte body
 * at 3 to 18 and the checksum at 19. The secondary constructor builds a frame from its parts and
 * computes the checksum. The primary constructor wraps the given bytes as they are and leaves
 * checking to hasValidChecksum.
 */
package ru.bravania.lib.ble.wintec.protocol.model

import kotlin.random.Random

import ru.bravania.lib.std.kotlin.nextByte
import ru.bravania.lib.std.kotlin.toHexString

private const val PACKET_LEN = 20
private const val BODY_LEN = PACKET_LEN - 4

private const val INDEX_ID = 0
private const val INDEX_CMD = 1
private const val INDEX_PARAMETER = 2
private const val INDEX_BODY = 3
private const val INDEX_CHECKSUM = PACKET_LEN - 1

/**
 * Adds the signed bytes into an Int and flips the low eight bits, so the result is 255 minus the
 * low byte of the sum. For example, id 0x01, cmd 0x02, parameter 0xFF (-1) and a zero body sum to
 * 2, which gives 0xFD.
 */
private fun ByteArray.checksum(): Byte {
    var sum = 0x00
    for (byte in this) sum += byte
    return (0xFF xor sum).toByte()
}

/**
 * Пакет данных
 *
 * Длина пакета 20 байт
 *
 * +-----+-----+------------+------+-----+
 * | InD | CMD | Parameters | Data | crc |
 * +-----+-----+------------+------+-----+
 * | 1b  | 1b  | 1b         | 16b  | 1b  |
 * +-----+-----+------------+------+-----+
 */
class WintecPacket(
    private val bytes: ByteArray,
) {
    init {
        check(bytes.size == PACKET_LEN) { "Illegal packet size: ${bytes.size}" }
    }

    constructor(
        id: Byte = Random.nextByte(),
        cmd: Byte,
        parameter: Byte = 0xFF.toByte(),
        body: Body,
    ) : this(
        bytes = ByteArray(PACKET_LEN).apply {
            this[INDEX_ID] = id
            this[INDEX_CMD] = cmd
            this[INDEX_PARAMETER] = parameter
            body.copyInto(this, INDEX_BODY)
            // This step must come last: the checksum slot is still zero here, so checksum() covers
            // exactly the other 19 bytes.
            this[INDEX_CHECKSUM] = checksum()
        }
    )

    /**
     *  Сгенерируется случайно.
     */
    val id: Byte get() = bytes[INDEX_ID]

    /**
     * @see WintecCmd
     */
    val cmd: Byte get() = bytes[INDEX_CMD]

    /**
     * @see WintecCmd
     */
    val parameter: Byte get() = bytes[INDEX_PARAMETER]

    val body: BodyCustom by lazy { BodyCustom(value = bytes.copyOfRange(INDEX_BODY, INDEX_BODY + BODY_LEN)) }
    val checksum: Byte get() = bytes[INDEX_CHECKSUM]

    /**
     * A frame is valid when all 20 bytes sum to 0xFF in their low byte; in the example above, 1 +
     * 2 - 1 - 3 = -1, which is 0xFF.
     */
    fun hasValidChecksum(): Boolean {
        return bytes.isNotEmpty() && bytes
            .sum()
            .toByte() == 0xFF.toByte()
    }

    fun toByteArray(): ByteArray {
        return bytes.copyOf()
    }

    override fun toString(): String {
        return "${this::class.java.simpleName}(${bytes.toHexString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WintecPacket) return false

        if (!bytes.contentEquals(other.bytes)) return false

        return true
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}
