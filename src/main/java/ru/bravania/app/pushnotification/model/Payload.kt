/*
 * Common fields that ad and event payloads both expose; only actions is non-null.
 */
package ru.bravania.app.pushnotification.model

sealed class Payload {
    abstract val uri: String?
    abstract val actions: List<Action>
    abstract val text: String?
    abstract val deviceId: Long?
    abstract val deviceName: String?
}
