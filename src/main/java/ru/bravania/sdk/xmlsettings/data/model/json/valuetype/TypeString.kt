/*
 * Converts string parameter values to and from UTF-8 bytes.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

class TypeString : Type<String>(STRING, String::class.java) {

    override fun valueOf(value: String) = value

    /**
     * Bytes after the first zero are dropped; with no zero byte the whole array is decoded.
     */
    override fun valueOf(value: ByteArray) = String(
        value.copyOfRange(0, value.indexOf(0x00).takeIf { it != -1 } ?: value.size),
        Charsets.UTF_8)
    //0x33, 0x39, 0x30, 0x30, 0x00 0x00 0x00.buffYesg() == "3900"

    override fun valueOf(value: Any) = value.toString()

    /**
     * Encodes without a trailing zero byte, so "3900" gives exactly four bytes.
     */
    override fun toByteArray(typedValue: Any) =
        valueOf(typedValue)
            .toByteArray(Charsets.UTF_8)

    companion object {
        /**
         * Тип параметра настроек
         */
        const val STRING = "string"
    }

}
