/*
 * Sealed payload type whose only case is the singleton None.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.adapter

sealed class EarlyNotificationChangePayload {
    object None : EarlyNotificationChangePayload()
}
