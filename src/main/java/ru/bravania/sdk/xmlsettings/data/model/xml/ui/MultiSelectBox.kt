/*
 * A widget that holds a mutable list of Value choices. It is open, so other classes may extend it.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

open class MultiSelectBox : Serializable, HasValues {

    override val values: ArrayList<Value> = arrayListOf()

    override fun toString(): String {
        return "MultiSelectBox{" +
                "values=" + values +
                '}'
    }
}
