/*
 * On state of a checkbox, a Value whose toString shows the inherited name and storedValue.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui.checkbox

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Value

/**
 * Defines checkbox's on state description
 */
class On : Value() {
    override fun toString(): String {
        return "On{name='$name', storedValue='$storedValue'}"
    }
}
