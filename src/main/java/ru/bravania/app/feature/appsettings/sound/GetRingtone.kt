/*
 * Builds the system ringtone-picker intent for notification sounds and turns the picker's reply
 * into a RingtoneResult. The input Uri is passed as the current selection. An OK reply with a
 * picked Uri becomes RingtoneSelected, and an OK reply without one becomes RingtoneEmpty. Any
 * other result code gives null.
 */
package ru.bravania.app.feature.appsettings.sound

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import ru.bravania.app.feature.appsettings.sound.model.RingtoneEmpty
import ru.bravania.app.feature.appsettings.sound.model.RingtoneResult
import ru.bravania.app.feature.appsettings.sound.model.RingtoneSelected

/**
 * [ActivityResultContract] для запроса результата от активити звука
 * [RingtoneManager.ACTION_RINGTONE_PICKER].
 *
 * @param title - заголовок окна выбора рингтона.
 */
class GetRingtone(
    private val title: String
) : ActivityResultContract<Uri?, RingtoneResult?>() {

    @SuppressLint("InlinedApi")
    override fun createIntent(context: Context, input: Uri?): Intent {
        return Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title)
            putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): RingtoneResult? {
        // Only RESULT_OK is read, so a cancelled picker yields null, which callers can drop
        // without changing the setting.
        return when (resultCode) {
            Activity.RESULT_OK -> {
                val uri = if (intent != null) {
                    // From API 33 the typed getParcelableExtra overload is used; older releases
                    // fall back to the deprecated untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                    }
                } else {
                    null
                }
                // An OK result with no Uri, including a null intent, maps to RingtoneEmpty, not
                // null, so it counts as a real choice.
                return if (uri == null) RingtoneEmpty else RingtoneSelected(uri)
            }
            else -> null
        }
    }
}
