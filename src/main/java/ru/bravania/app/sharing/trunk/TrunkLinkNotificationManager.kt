package ru.bravania.app.sharing.trunk

/**
 * TrunkKit cancels this notification whenever the first activity starts.
 */
internal interface TrunkLinkNotificationManager {
    fun showNotification(data: TrunkLinkNotificationData)
    fun cancelNotification()
}
