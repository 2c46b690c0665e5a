package ru.bravania.sdk.xmlsettings.data.model.json

/**
 * A part of a field, size bits long; the bitfields of a field follow one another in list order.
 */
class Bitfield {

    var id: String? = null

    var size: Int? = null

    override fun toString() = "Bitfield [id = $id, size = $size]"
}
