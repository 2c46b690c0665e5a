/*
 * Lists, as file-private constants, the same JSON keys that the model classes spell out in their
 * SerializedName annotations.
 */
@file:JvmName("JsonStructureKt")

package ru.bravania.sdk.xmlsettings.data.model.json

private const val KEY_REGIONS = "regions"
private const val KEY_REGION_BLOCKS = "blocks"
private const val KEY_REGION_ID = "id"
private const val KEY_REGION_SIZE = "size"
private const val KEY_BLOCK = "block"
private const val KEY_BLOCK_FIELDS = "fields"
/**
 * The block, field and bitfield id and size keys alias the region constants, so editing those
 * changes all of them.
 */
private const val KEY_BLOCK_ID = KEY_REGION_ID
private const val KEY_BLOCK_SIZE = KEY_REGION_SIZE
private const val KEY_FIELD = "field"
private const val KEY_FIELD_ID = KEY_REGION_ID
/**
 * Unlike the other size keys, this one is its own literal.
 */
private const val KEY_FIELD_SIZE = "size"
private const val KEY_FIELD_ADDRESS = "address"
private const val KEY_FIELD_NEED_RESET = "needreset"
private const val KEY_FIELD_TYPE = "type"
private const val KEY_FIELD_BITFIELDS = "bitfields"
private const val KEY_BITFIELD = "bitfield"
private const val KEY_BITFIELD_ID = KEY_REGION_ID
private const val KEY_BITFIELD_SIZE = KEY_REGION_SIZE
