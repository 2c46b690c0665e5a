/*
 * Represents the none parameter type, whose value is always Unit and which encodes to zero bytes,
 * whatever input is given.
 */
package ru.bravania.sdk.xmlsettings.data.model.json.valuetype

class TypeVoid : Type<Unit>(NONE, Unit::class.java) {

    override fun valueOf(value: String) = Unit

    override fun valueOf(value: ByteArray) = Unit

    override fun valueOf(value: Any) = Unit

    override fun toByteArray(typedValue: Any) = byteArrayOf()

    companion object {
        /**
         * Тип параметра настроек
         */
        const val NONE = "none"
    }
}
