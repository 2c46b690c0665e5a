/*
 * Holds seventeen Boolean flags, one per push setting; as a data class, two configs are equal only
 * when every flag matches, and copy() can change single flags.
 */
package ru.bravania.sdk.settings.domain.model

data class PushConfig(
    val alarm: Boolean,
    val arbOff: Boolean,
    val arbOn: Boolean,
    val armOff: Boolean,
    val armOn: Boolean,
    val balance: Boolean,
    val common: Boolean,
    val ignOff: Boolean,
    val ignOn: Boolean,
    val outOff: Boolean,
    val outOn: Boolean,
    val smartPush: Boolean,
    val controlChannel: Boolean,
    val parkingPay: Boolean,
    val reed: Boolean,
    val reminders: Boolean,
    val geofences: Boolean
)
