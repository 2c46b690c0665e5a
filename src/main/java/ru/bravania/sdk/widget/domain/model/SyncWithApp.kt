/*
 * A singleton TelemetrySetting variant with no data, which toString reports by its plain name.
 */
package ru.bravania.sdk.widget.domain.model

object SyncWithApp : TelemetrySetting() {
    override fun toString() = "SyncWithApp"
}
