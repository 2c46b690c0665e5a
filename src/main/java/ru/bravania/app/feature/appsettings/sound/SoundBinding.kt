/*
 * A data binding adapter for the `ringtoneName` attribute. A defined ringtone shows its own name,
 * and the empty choice shows a string resource describing the notification sound.
 */
package ru.bravania.app.feature.appsettings.sound

import android.widget.TextView

import androidx.databinding.BindingAdapter

import ru.bravania.app.feature.appsettings.R

@BindingAdapter("ringtoneName")
fun setRingtoneName(textView: TextView, ringtone: ItemRingtone) {
    textView.text = when (ringtone) {
        is ItemRingtone.Defined -> ringtone.name
        is ItemRingtone.Empty -> textView.getContext().getString(R.string.notification_sound_descr)
    }
}
