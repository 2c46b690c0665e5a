/*
 * Off state of a checkbox; toString shows the inherited name and storedValue fields.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value

/**
 * Defines checkbox's off state description
 */
class Off : Value() {
    override fun toString(): String {
        return "Off{name='$name', storedValue='$storedValue'}"
    }
}
