/*
 * Declares three checks of whether notifications can reach the user.
 */
package ru.bravania.app.feature.parkingpay.map

interface ParkingPayNotificationManager {
    fun isNotificationPermissionGranted(): Boolean
    fun areNotificationsEnabled(): Boolean
    fun isNotificationChannelEnabled(): Boolean
}
