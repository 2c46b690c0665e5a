/*
 * Closed set of two singleton payload markers, Check and None, so a when over them can be
 * exhaustive.
 */
package ru.bravania.app.feature.device.settings.notifications

sealed class NotificationChangePayload {
    object Check: NotificationChangePayload()
    object None: NotificationChangePayload()
}
