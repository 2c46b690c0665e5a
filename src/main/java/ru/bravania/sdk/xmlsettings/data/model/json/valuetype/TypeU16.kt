/*
 * Converts U16 values between strings, numbers and two-byte little-endian arrays, keeping the
 * unsigned range 0 to 65535.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

import java.nio.ByteBuffer
import java.nio.ByteOrder

class TypeU16 : Type<UShort>(U16, UShort::class.java) {

    /**
     * Numbers keep their low 16 bits, so -1 becomes 65535 and 70000 becomes 4464; strings outside
     * the range throw NumberFormatException.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toLong()?.toUShort() ?: valueOf(value.toString())

    override fun valueOf(value: String) = value.toUShort()

    /**
     * [0xFF, 0xFF] reads as 65535, not -1.
     */
    override fun valueOf(value: ByteArray) =
        ByteBuffer.wrap(value)
            .order(ByteOrder.LITTLE_ENDIAN)
            .short.toUShort()

    // ByteBuffer пишет big-endian, разворот даёт little-endian
    override fun toByteArray(typedValue: Any) =
        valueOf(typedValue)
            .toShort()
            .let { ByteBuffer.allocate(2)
                .putShort(it)
                .order(ByteOrder.LITTLE_ENDIAN)
            }
            .array()
            .reversedArray()

    companion object {
        /**
         * Тип параметра настроек
         */
        const val U16 = "U16"
    }
}
