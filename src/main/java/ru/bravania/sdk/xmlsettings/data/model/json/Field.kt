/*
 * Holds one field as mutable properties, all nullable except type, which must be set before it is
 * read.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type

class Field {

    var id: String? = null

    var size: Int? = null

    var needreset: Int? = null

    var address: Int? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var type: Type<*>
    var bitfields: List<Bitfield>? = null

    var blockId: Int? = null

    var blockSize: Int? = null

    /**
     * Bitfields are printed only as their count, or null when there is no list.
     */
    override fun toString() = "Field [id = $id, blockId = $blockId, blockSize = $blockSize " +
            "needreset = $needreset, address = $address, type = $type, size = $size " +
            "bitfields = ${bitfields?.size}" +
            "]"
}
