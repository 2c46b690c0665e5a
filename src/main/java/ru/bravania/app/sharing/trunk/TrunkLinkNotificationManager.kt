/*
 * Contract for showing the trunk link notification from its data and for cancelling it.
 */
package ru.bravania.app.sharing.trunk

interface TrunkLinkNotificationManager {
    fun showNotification(data: TrunkLinkNotificationData)
    fun cancelNotification()
}
