/*
 * Converts S32 parameter values between strings, numbers and four-byte little-endian arrays, with
 * toByteArray reusing valueOf(Any) so strings and other numbers are accepted.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

import java.nio.ByteBuffer
import java.nio.ByteOrder

class TypeS32 : Type<Int>(S32, Int::class.java) {

    override fun valueOf(value: String) = value.toInt()

    /**
     * Uses only the first four bytes; [0x01, 0, 0, 0] gives 1.
     */
    override fun valueOf(value: ByteArray) =
        ByteBuffer.wrap(value)
            .order(ByteOrder.LITTLE_ENDIAN)
            .int

    /**
     * Non-number input such as "abc" throws NumberFormatException from toInt.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toInt() ?: valueOf(value.toString())

    // ByteBuffer пишет big-endian, разворот даёт little-endian
    override fun toByteArray(typedValue: Any) =
        valueOf(typedValue)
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
        const val S32 = "S32"
    }
}
