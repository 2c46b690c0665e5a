/*
 * A widget that holds a mutable list of Value choices exposed through HasValues. Unlike
 * MultiSelectBox, it cannot be subclassed.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class SmartComboBox : Serializable, HasValues {

    override val values: ArrayList<Value> = arrayListOf()

    override fun toString(): String {
        return "SmartComboBox{" +
                "values=" + values +
                '}'
    }
}
