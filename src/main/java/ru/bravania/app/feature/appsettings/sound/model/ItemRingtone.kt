/*
 * A ringtone is either Empty, whose toString is fixed, or Defined by its key, uri and name.
 */
package ru.bravania.app.feature.appsettings.sound.model

sealed class ItemRingtone {
    object Empty : ItemRingtone() {
        override fun toString(): String = "ItemRingtone.Empty"
    }
    data class Defined(
        val key: String,
        val uri: String,
        val name: String
    ) : ItemRingtone()
}
