/*
 * A block with id, size and fields; toString prints only the field count.
 */
package ru.bravania.sdk.xmlsettings.data.model.json

class Block {

    var id: Int? = null

    var size: Int? = null

    var fields: List<Field>? = null

    override fun toString() = "Block [id = $id, size = $size, fields = ${fields?.size}]"
}
