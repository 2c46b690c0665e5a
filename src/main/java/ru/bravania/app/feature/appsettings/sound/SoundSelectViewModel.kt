/*
 * Contract for sound picking: a picker event stream out, click and save callbacks in.
 */
package ru.bravania.app.feature.appsettings.sound

import ru.bravania.lib.std.mvvm.SingleLiveEvent

interface SoundSelectViewModel {
    val soundPickerEvent: SingleLiveEvent<SoundPickerEvent>
    fun onSaveRingtone(uri: String, title: String)
    fun onSoundClick()
}
