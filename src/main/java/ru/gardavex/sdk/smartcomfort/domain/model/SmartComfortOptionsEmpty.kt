/*
 * Options result with no option list or url; toString returns its name.
 */
package ru.gardavex.sdk.smartcomfort.domain.model

object SmartComfortOptionsEmpty : SmartComfortOptionsItem() {
    override fun toString(): String {
        return "SmartComfortOptionsEmpty"
    }
}
