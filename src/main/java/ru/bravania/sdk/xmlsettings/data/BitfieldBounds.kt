package ru.bravania.sdk.xmlsettings.data

/**
 * Pairs an offset with a size to locate a bitfield.
 */
internal data class BitfieldBounds(val offset: Int, val size: Int)
