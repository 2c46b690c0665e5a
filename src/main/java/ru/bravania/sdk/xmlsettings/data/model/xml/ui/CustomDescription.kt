/*
 * Serializable description text with optional start and end range numbers; all three fields are
 * nullable and stay null until assigned, and toString prints them as null then.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class CustomDescription : Serializable {

    var text: String? = null

    var startRange: Int? = null

    var endRange: Int? = null

    override fun toString(): String {
        return "CustomDescription{" +
                "text='" + text + '\''.toString() +
                ", startRange=" + startRange +
                ", endRange=" + endRange +
                '}'.toString()
    }
}
