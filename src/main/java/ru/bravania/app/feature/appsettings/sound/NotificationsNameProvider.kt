/*
 * Supplies the display title of each notification type and the ringtone name that SoundViewModel
 * gives every row at start.
 */
package ru.bravania.app.feature.appsettings.sound

interface NotificationsNameProvider {

    val defaultRingtoneName: String

    val alarm: String

    val arboff: String

    val arbon: String

    val armoff: String

    val armon: String

    val balance: String

    val common: String

    val ignoff: String

    val ignon: String

    val outoff: String

    val outon: String
}
