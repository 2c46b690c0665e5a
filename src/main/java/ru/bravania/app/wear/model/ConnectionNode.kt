/*
 * Holds a device's id and name, each either Defined or Unknown.
 */
package ru.bravania.app.wear.model

data class ConnectionNode(
    val id: DeviceId,
    val name: DeviceName
)
