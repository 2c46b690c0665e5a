/*
 * The singleton telemetry setting with no item list; toString returns "Default".
 */
package ru.bravania.sdk.widget.domain.model

object Default: TelemetrySetting() {
    override fun toString(): String {
        return "Default"
    }
}
