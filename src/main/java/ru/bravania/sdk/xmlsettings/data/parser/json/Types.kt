package ru.bravania.sdk.xmlsettings.data.parser.json

/**
 * Holds all predefined value types.
 */
object Types {
    /**
     * Unsigned 8-bit.
     */
    const val U08 = "U08"

    /**
     * Signed 8-bit.
     */
    const val S08 = "S08"

    /**
     * Unsigned 16-bit.
     */
    const val U16 = "U16"

    /**
     * Signed 16-bit.
     */
    const val S16 = "S16"

    /**
     * Unsigned 32-bit.
     */
    const val U32 = "U32"

    /**
     * Signed 32-bit.
     */
    const val S32 = "S32"

    /**
     * String.
     */
    const val STRING = "string"

    /**
     * None.
     */
    const val NONE = "none"

    /**
     * Binary-coded decimal (BCD) 16-bit.
     */
    const val BCD16 = "BCD16"
}
