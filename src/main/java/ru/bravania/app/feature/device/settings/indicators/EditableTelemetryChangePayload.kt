/*
 * A sealed payload type; the case declared here, None, carries no data.
 */
package ru.bravania.app.feature.device.settings.indicators

sealed class EditableTelemetryChangePayload {

    object None : EditableTelemetryChangePayload()

}
