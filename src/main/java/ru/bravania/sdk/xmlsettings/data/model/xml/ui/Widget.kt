/*
 * Serializable container for one settings control, with a nullable field for each control kind.
 * toString lists only the fields that are set, in declaration order, while get picks a set field
 * by its own fixed priority, so the two orders differ.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class Widget : Serializable {
    var wireChannel: WireChannel? = null
    var comboBox: ComboBox? = null
    var smartComboBox: SmartComboBox? = null
    var checkBox: CheckBox? = null
    var multiSelectBox: MultiSelectBox? = null
    var smartSlider: SmartSlider? = null
    var lineEdit: LineEdit? = null
    var timePicker: TimePicker? = null

    override fun toString(): String {

        // Fields left null are skipped entirely rather than printed as null.
        val sb = StringBuilder()
        sb.append("Widget{")
        if (wireChannel != null) {
            sb.append(", wireChannel=").append(wireChannel)
        }
        if (comboBox != null) {
            sb.append(", comboBox=").append(comboBox)
        }
        if (smartComboBox != null) {
            sb.append(", smartComboBox=").append(smartComboBox)
        }
        if (checkBox != null) {
            sb.append(", checkBox=").append(checkBox)
        }
        if (multiSelectBox != null) {
            sb.append(", multiSelectBox=").append(multiSelectBox)
        }
        if (smartSlider != null) {
            sb.append(", smartSlider=").append(smartSlider)
        }
        if (lineEdit != null) {
            sb.append(", lineEdit=").append(lineEdit)
        }
        if (timePicker != null) {
            sb.append(", timePicker=").append(timePicker)
        }
        sb.append('}')
        return sb.toString()
    }

    // Returns the first widget that is set, or null if none is
    fun get(): Any? {
        // Checks run in the order wireChannel, lineEdit, checkBox, smartSlider, comboBox,
        // smartComboBox, multiSelectBox, timePicker; if both comboBox and checkBox are set,
        // checkBox is returned.
        if (wireChannel != null) return wireChannel
        if (lineEdit != null) return lineEdit
        if (checkBox != null) return checkBox
        if (smartSlider != null) return smartSlider
        if (comboBox != null) return comboBox
        if (smartComboBox != null) return smartComboBox
        if (multiSelectBox != null) return multiSelectBox
        if (timePicker != null)
            return timePicker
        // Callers must handle this null and cast the Any result to the control's type.
        return null
    }
}
