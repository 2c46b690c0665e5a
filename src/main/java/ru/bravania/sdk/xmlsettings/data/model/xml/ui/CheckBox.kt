/*
 * Serializable checkbox model whose values list may hold On and Off entries. findOn and findOff
 * pick them out by type with a linear scan.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.Off
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox.On

class CheckBox : Serializable, HasValues {

    override val values: ArrayList<Value> = ArrayList()

    override fun toString(): String {
        return "CheckBox{values=" + values + "}"
    }

    /**
     * Returns the first On in list order, or null when none is present; any later On entries are
     * ignored.
     */
    fun findOn(): On? {
        for (value in values) {
            if (value is On) {
                return value
            }
        }
        return null
    }

    /**
     * Mirror of findOn for Off, with the same first-match and null rules.
     */
    fun findOff(): Off? {
        for (value in values) {
            if (value is Off) {
                return value
            }
        }
        return null
    }
}
