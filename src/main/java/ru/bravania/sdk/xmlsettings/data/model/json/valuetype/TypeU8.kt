/*
 * Converts U08 values to and from one unsigned byte.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

class TypeU8 : Type<UByte>(U08, UByte::class.java) {

    /**
     * Numbers keep their low 8 bits, so 256 becomes 0 and -1 becomes 255.
     */
    override fun valueOf(value: Any) =
        (value as? Number)?.toLong()?.toUByte() ?: valueOf(value.toString())

    override fun valueOf(value: String) = value.toUByte()

    /**
     * An empty array throws NoSuchElementException.
     */
    override fun valueOf(value: ByteArray) = value.first().toUByte()
    //[0x03].buffYesg() == 3U

    override fun toByteArray(typedValue: Any) =
        byteArrayOf(valueOf(typedValue).toByte())

    companion object {
        /**
         * Тип параметра настроек
         */
        const val U08 = "U08"
    }
}
