/*
 * Holds two regular-expression strings for a text-entry widget, one for editing and one for
 * saving. Nothing in this class compiles or checks them.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class LineEdit : Serializable {

    var editRegExp: String? = null
    var saveRegExp: String? = null

    override fun toString(): String {
        return "LineEdit{" +
                "editRegExp='" + editRegExp + '\'' +
                ", saveRegExp='" + saveRegExp + '\'' +
                '}'
    }
}
