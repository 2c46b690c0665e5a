/*
 * Singleton telemetry choice whose toString returns its plain name for logs.
 */
package ru.bravania.app.feature.widgetconfig.model

object SyncWithApp : TelemetryConfig() {

    override fun toString(): String {
        return "SyncWithApp"
    }
}
