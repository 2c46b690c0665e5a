/*
 * Singleton reading with no value; toString returns its own name instead of the default
 * class-and-hash text.
 */
package ru.bravania.sdk.widget.domain.model

object TelemetryValueEmpty : TelemetryValue() {

    override fun toString(): String {
        return "TelemetryValueEmpty"
    }
}
