/*
 * Serializable key/value pair with both sides nullable; toString prints a null side as the text
 * null.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.strings

import java.io.Serializable

data class StringItem(
    var key: String?,
    var value: String?
) : Serializable {

    override fun toString(): String {
        return String.format("StringItem{key='%s', value='%s'}", key, value)
    }
}
