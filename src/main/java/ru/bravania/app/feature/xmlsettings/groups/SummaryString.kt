/*
 * Literal-text summary, and toString yields the bare text instead of the data-class form.
 */
package ru.bravania.app.feature.xmlsettings.groups

data class SummaryString(val value: String) : Summary() {
    override fun toString(): String {
        return value
    }
}
