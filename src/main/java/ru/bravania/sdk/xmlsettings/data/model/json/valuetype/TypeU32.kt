/*
 * Converts U32 values between strings, numbers and four-byte little-endian arrays, keeping the
 * unsigned range up to 4294967295.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

import java.nio.ByteBuffer
import java.nio.ByteOrder

class TypeU32 : Type<UInt>(U32, UInt::class.java) {

    /**
     * Going through Long keeps large values: 3.0e9 becomes 3000000000, while toInt would cap it at
     * 2147483647.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toLong()?.toUInt() ?: valueOf(value.toString())

    override fun valueOf(value: String) = value.toUInt()

    /**
     * [0xFF, 0xFF, 0xFF, 0xFF] reads as 4294967295, not -1.
     */
    override fun valueOf(value: ByteArray) =
        ByteBuffer.wrap(value)
            .order(ByteOrder.LITTLE_ENDIAN)
            .int.toUInt()

    // ByteBuffer пишет big-endian, разворот даёт little-endian
    override fun toByteArray(typedValue: Any) =
        valueOf(typedValue)
            .toInt()
            .let { ByteBuffer.allocate(4)
                .putInt(it)
                .order(ByteOrder.LITTLE_ENDIAN)
            }
            .array()
            .reversedArray()

    companion object {
        /**
         * Тип параметра настроек
         */
        const val U32 = "U32"
    }
}
