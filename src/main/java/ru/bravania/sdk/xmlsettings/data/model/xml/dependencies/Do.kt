/*
 * Holds one action step as three nullable strings (left, method and right) that are set after
 * construction; toString quotes each value for logging.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable

class Do : Serializable {
    var left: String? = null
    var method: String? = null
    var right: String? = null

    fun doAction() {
    }

    override fun toString(): String {
        return "Do{" +
                "left='" + left + '\''.toString() +
                ", method='" + method + '\''.toString() +
                ", right='" + right + '\''.toString() +
                "}"
    }
}
