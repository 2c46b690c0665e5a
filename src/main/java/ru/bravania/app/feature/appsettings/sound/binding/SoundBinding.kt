/*
 * Data-binding adapter behind the ringtoneName attribute, filling a TextView from an
 * ItemCmdSoundType.
 */
package ru.bravania.app.feature.appsettings.sound.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType
import ru.bravania.app.feature.appsettings.sound.model.ItemRingtone

@BindingAdapter("ringtoneName")
fun setRingtoneName(textView: TextView, cmdSoundType: ItemCmdSoundType): TextView {
    // A Custom type with a defined ringtone shows that ringtone's name, and one with an empty
    // ringtone shows the default-sound label. Any other type shows the not-selected label.
    textView.text = when (cmdSoundType) {
        is ItemCmdSoundType.Custom -> when (val ringtone = cmdSoundType.ringtone) {
            is ItemRingtone.Defined -> ringtone.name
            is ItemRingtone.Empty -> textView.context.getString(R.string.default_sound_descr)
        }
        else -> textView.context.getString(R.string.not_selected)
    }
    return textView
}
