/*
 * Opens a sound picker, given the current sound URI or null.
 */
package ru.bravania.app.feature.appsettings.sound

interface SoundProvider {
    fun showSoundPicker(uri: String?)
}
