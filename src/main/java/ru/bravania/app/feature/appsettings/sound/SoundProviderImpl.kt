/*
 * Launches the system ringtone picker for notification sounds from the fragment, preselecting the
 * current tone when there is one. The choice returns through the fragment's activity-result
 * handling under request code 5.
 */
package ru.bravania.app.feature.appsettings.sound

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings

import ru.bravania.app.feature.appsettings.R
import ru.bravania.lib.log.SLog

class SoundProviderImpl(private val fragment: SoundFragment) : SoundProvider {


    override fun showSoundPicker(uri: String?) {

        // "silent" means no tone is currently selected
        val path: Uri? = when {
            uri == null || uri == "silent" -> null
            else -> Uri.parse(uri)
        }

        try {
            val uriRingtone = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            uriRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            uriRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, fragment.resources.getString(R.string.select_tone))
            uriRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
            // A null path, from null or "silent" input, opens the picker with nothing preselected.
            uriRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, path)

            fragment.startActivityForResult(uriRingtone, 5)

        } catch (e: Throwable) {
            // Any failure to launch the picker is only logged, so the caller gets no signal that
            // it failed.
            SLog.e("SoundFragment", "[showSoundPicker] failed: e", e)
        }
    }
}
