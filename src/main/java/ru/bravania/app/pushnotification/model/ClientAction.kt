/*
 * Push that tells the client to update a widget for a named device.
 */
package ru.bravania.app.pushnotification.model

sealed class ClientAction : ReceivedPush() {
    data class UpdateWidget(val deviceName: String): ClientAction()
}
