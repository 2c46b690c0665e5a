/*
 * Converts between SleMode variants and their single-byte mode codes, and decodes fixed four-byte
 * mode status packets. decode validates the length, then the type, then the magic byte. Only then
 * does create map the mode byte to a variant that carries the persistence flag.
 */
package ru.gardavex.ble.sle.codec

import ru.gardavex.ble.sle.codec.exception.SleDecodingException
import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.SleMode
import ru.gardavex.ble.sle.model.SleModeGreen
import ru.gardavex.ble.sle.model.SleModeGrey
import ru.gardavex.ble.sle.model.SleModeRed
import ru.gardavex.ble.sle.model.SleModeYellow
import ru.gardavex.ble.sle.model.SleStatus
import ru.bravania.lib.log.SLog

@Suppress("MayBeConstant", "PrivatePropertyName", "MemberVisibilityCanBePrivate", "ObjectPropertyName")
private const val TAG = "ModeCodec"

@Suppress("unused")
object ModeCodec {
    private const val IDX_TYPE = 0
    private const val IDX_COMMON_MAGIC = 1
    private const val IDX_COMMON_MODE = 2
    private const val IDX_COMMON_PERSISTENCE = 3

    /**
     * Equals 4: the type, magic, mode and persistence bytes. For example, [0xF0, 0x00, 0x02, 0x01]
     * decodes to SleModeRed(true).
     */
    private const val LEN_COMMON = IDX_COMMON_PERSISTENCE + 1   // длина фиксированной части статуса

    @Suppress("MemberVisibilityCanBePrivate")
    private const val TYPE_MODE: Byte = -0x10
    private val MAGIC: Byte = 0
    private const val MODE_RED: Byte = 2
    private const val MODE_YELLOW: Byte = 3
    private const val MODE_GREEN: Byte = 1

    private const val TRUE: Byte = 1

    fun isMode(data: ByteArray?): Boolean = (data != null) && data.isNotEmpty() && data[IDX_TYPE] == TYPE_MODE

    /**
     * SleModeGrey has no byte code, so encoding it throws IllegalStateException via error().
     */
    fun encodeToByte(mode : SleMode) : Byte = when(mode) {
        is SleModeRed -> MODE_RED
        is SleModeGreen -> MODE_GREEN
        is SleModeYellow -> MODE_YELLOW
        is SleModeGrey -> error("unexpected mode: $mode")
    }

    fun decode(packet: DataPacket): SleStatus = decode(packet.data)

    fun decode(packet: ByteArray): SleStatus {
        // Length is checked first, so the fixed index reads below cannot go out of range.
        if (packet.size != LEN_COMMON) {
            throw SleDecodingException("Common status packet len must be equal to $LEN_COMMON, but was ${packet.size}")
        }

        if (packet[IDX_TYPE] != TYPE_MODE) {
            throw SleDecodingException("Wrong packet type: ${packet[IDX_TYPE]}")
        }

        if (packet[IDX_COMMON_MAGIC] != MAGIC) {
            throw SleDecodingException("No magic detected: ${packet[IDX_COMMON_MAGIC]}")
        }

        // Only a persistence byte of exactly 1 counts as true; 0 and any other value give false.
        return create(packet[IDX_COMMON_MODE], packet[IDX_COMMON_PERSISTENCE] == TRUE)
    }

    private fun create(mode: Byte, persistable: Boolean): SleMode {
        return when(mode) {
            MODE_GREEN -> SleModeGreen(persistable)
            MODE_RED -> SleModeRed(persistable)
            MODE_YELLOW -> SleModeYellow(persistable)
            else ->  {
                SLog.e(TAG, "[create] unexpected mode: %s", mode)
                SleModeGrey(persistable)
            }
        }
    }
}
