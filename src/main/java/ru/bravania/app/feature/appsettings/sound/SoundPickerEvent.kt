package ru.bravania.app.feature.appsettings.sound

/**
 * Asks the screen to open the ringtone picker. uri is the sound chosen before, if any: null, the
 * silent marker or an empty value open the picker with nothing preselected.
 */
data class SoundPickerEvent(
    val uri: String?
)
