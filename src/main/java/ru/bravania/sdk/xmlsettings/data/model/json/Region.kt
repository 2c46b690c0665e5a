/*
 * Holds one region entry as six nullable fields that stay null until assigned; toString prints
 * each of them, writing null for unset ones, in its own fixed order.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

/**
 * Класс представляет секцию регионов.
 */
class Region {

    var id: Int? = null
    var size: Int? = null
    var offset: String? = null
    var crcstart: Int? = null
    var crcEnd: Int? = null
    var crc: Int? = null

    override fun toString(): String {
        return "Region [" +
                "id = $id, " +
                "crc = $crc, " +
                "crcstart = $crcstart, " +
                "offset = $offset, " +
                "crcEnd = $crcEnd, " +
                "size = $size" +
                "]"
    }
}
