/*
 * Declares seventeen read-only text labels that the notifications view model receives through its
 * factory, keeping Android resource lookup behind an interface.
 */
package ru.bravania.app.feature.device.settings.notifications

interface StringNameProvider {
    val outOn: String
    val alarm: String
    val balance: String
    val arbOn: String
    val armOn: String
    val armOff: String
    val smartPush: String
    val arbOff: String
    val ignOn: String
    val ignOff: String
    val common: String
    val outOff: String
    val controlChannel: String
    val reed: String
    val parkingPay: String
    val reminders: String
    val geofences: String
}
