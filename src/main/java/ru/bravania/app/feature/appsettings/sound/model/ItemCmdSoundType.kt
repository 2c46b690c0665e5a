/*
 * Closed set of sound options: Default, Silent, RemoteKey, or Custom carrying an ItemRingtone.
 */
package ru.bravania.app.feature.appsettings.sound.model

sealed class ItemCmdSoundType {

    object Default : ItemCmdSoundType()

    object Silent : ItemCmdSoundType()

    data class Custom(val ringtone: ItemRingtone) : ItemCmdSoundType()

    object RemoteKey : ItemCmdSoundType()
}
