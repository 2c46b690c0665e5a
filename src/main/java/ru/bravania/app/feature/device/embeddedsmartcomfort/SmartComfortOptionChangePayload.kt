/*
 * A sealed payload type whose only case, None, carries no data.
 */
package ru.bravania.app.feature.device.embeddedsmartcomfort

sealed class SmartComfortOptionChangePayload {
    object None : SmartComfortOptionChangePayload()
}
