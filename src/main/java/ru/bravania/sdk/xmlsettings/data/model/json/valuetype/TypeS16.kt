/*
 * Converts S16 parameter values between strings, numbers and two-byte little-endian arrays;
 * toByteArray normalises its input through valueOf(Any) first.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

import java.nio.ByteBuffer
import java.nio.ByteOrder

class TypeS16 : Type<Short>(S16, Short::class.java) {

    override fun valueOf(value: String) = value.toShort()

    /**
     * Reads only the first two bytes, so [0x34, 0x12] gives 0x1234; fewer bytes throw
     * BufferUnderflowException.
     */
    override fun valueOf(value: ByteArray) =
        ByteBuffer.wrap(value)
            .order(ByteOrder.LITTLE_ENDIAN)
            .short

    /**
     * Numbers are truncated to 16 bits, so 70000 becomes 4464; other values are parsed from
     * toString.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toShort() ?: valueOf(value.toString())

    // ByteBuffer пишет big-endian, разворот даёт little-endian
    override fun toByteArray(typedValue: Any) =
        valueOf(typedValue)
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
        const val S16 = "S16"
    }
}
