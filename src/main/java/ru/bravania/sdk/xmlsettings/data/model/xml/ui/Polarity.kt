/*
 * Holds three optional strings (id, current and directions) with no parsing or checks. Its text
 * form prints each one in quotes, including nulls.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class Polarity : Serializable {

    var id: String? = null
    var current: String? = null
    var directions: String? = null

    override fun toString(): String {
        return "Polarity{" +
                "id='" + id + '\'' +
                ", current='" + current + '\'' +
                ", directions='" + directions + '\'' +
                '}'
    }
}
