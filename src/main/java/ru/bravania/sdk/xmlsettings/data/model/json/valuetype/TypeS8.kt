/*
 * Converts S08 values to and from one signed byte.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

class TypeS8 : Type<Byte>(S08, Byte::class.java) {

    override fun valueOf(value: String) = value.toByte()

    /**
     * Only the first byte counts; an empty array throws NoSuchElementException.
     */
    override fun valueOf(value: ByteArray) = value.first()

    /**
     * Numbers wrap to 8 bits, so 200 becomes -56.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toByte() ?: valueOf(value.toString())

    override fun toByteArray(typedValue: Any) = byteArrayOf(valueOf(typedValue))

    companion object {
        /**
         * Тип параметра настроек
         */
        const val S08 = "S08"
    }
}
