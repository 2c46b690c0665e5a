/*
 * A ringtone choice: either nothing selected, or a defined tone with its URI and display name.
 */
package ru.bravania.app.feature.appsettings.sound

sealed class ItemRingtone {

    object Empty : ItemRingtone() {
        override fun toString(): String = "ItemRingtone.Empty"
    }
    data class Defined(val uri: String, val name: String) : ItemRingtone()

}
