/*
 * Serializable combo box model that carries a values list and prints it in toString.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class ComboBox : Serializable, HasValues {

    override val values: ArrayList<Value> = ArrayList()

    override fun toString(): String {
        return "ComboBox{values=" + values + "}"
    }
}
