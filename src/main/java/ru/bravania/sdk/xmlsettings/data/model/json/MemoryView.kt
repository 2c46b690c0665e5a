package ru.bravania.sdk.xmlsettings.data.model.json

class MemoryView {
    var firmwareVersion: FirmwareVersion? = null

    var region: Region? = null

    var blocks: List<Block>? = null

    override fun toString() = "MemoryView [region = $region, firmwareVersion = $firmwareVersion, blocks = $blocks]"

    // Finds a field by its own id, or the field that owns a bitfield with that id
    fun getField(fieldId: String): Field? {
        return blocks?.let { blocksList ->
            for (block in blocksList) {
                block.fields?.find {
                    it.id == fieldId
                }?.let { field ->
                    return field
                }
                // Bitfields are searched only after no field id in this block matched, so an
                // earlier block's bitfield match wins over a later block's field.
                block.fields?.forEach { field ->
                    if (field.bitfields?.firstOrNull { it.id == fieldId } != null) {
                        return field
                    }
                }
            }
            // This is returned when no block holds the id, including an empty list; a null blocks
            // list also gives null.
            null
        }
    }
}
