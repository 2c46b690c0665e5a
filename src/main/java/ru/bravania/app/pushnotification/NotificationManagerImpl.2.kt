package ru.bravania.app.pushnotification

import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.app.android.authority
import ru.bravania.app.android.getUriForFile
import ru.bravania.app.pushnotification.model.Notification
import ru.bravania.app.pushnotification.model.Payload
import ru.bravania.app.pushnotification.model.PayloadAd
import ru.bravania.app.pushnotification.model.PayloadEvent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.stdlibpermissionsandroid.PermissionUtils
import ru.bravania.lib.stdlibpermissionsandroid.getReadAudioPermissions

private const val TAG = "NotificationManager"

private const val PREFS = "notification_channel_pref"

private const val SILENT_MODE = "silent"

private const val SOURCE_NOTIFICATION = "notification"

private const val KEY_SOURCE = "source"
private const val KEY_NID = "nid"
private const val KEY_ID_EVENTS = "id_events"
private const val KEY_ID_ADS = "id_ads"

private const val KEY_CLICK_TYPE = "click_type"
private const val CLICK_TYPE_BODY = "body"

private const val SCHEME_FILE = "file"
private const val SCHEME_CONTENT = "content"

private const val SYSTEM_UI_PACKAGE = "com.android.systemui"

private const val NID_LOCAL = "-1"

private const val EMPTY = ""

private const val MAX_AD_TEXT_LEN = 90

private const val GROUP_KEY_NOTIFICATIONS = "group_key_notifications"

private const val ACTION_REQUEST_CODE = 2000

private const val SUMMARY_NOTIFICATION_ID = 0
private const val START_NOTIFICATION_ID = 1000

/**
 * Process-wide counters: they start again from their initial values whenever the process restarts,
 * so the IDs they hand out are unique only within one process lifetime.
 */
private val ADVERTISE_NOTIFICATION_ID = AtomicInteger(1)
private val NOTIFICATION_ID = AtomicInteger(START_NOTIFICATION_ID)

private const val NOTIFICATION_ICON_ACTION_EMPTY = 0

/**
 * Picks the sound for a notification. If sounds are turned off, it returns the "silent" URI. Ads
 * always use the system default sound. Events use their own sound URI, with blank values falling
 * back to the default.
 */
private fun Context.prepareSoundUri(notification: Notification): Uri {
    var soundUri: Uri = if (notification.soundsAllowed) {
        when (val payload = notification.payload) {
            is PayloadAd -> Settings.System.DEFAULT_NOTIFICATION_URI
            is PayloadEvent -> parseSoundUri(payload)
        }
    } else {
        // "silent" parses to a URI with no scheme, so the file and content checks below leave it
        // as it is.
        SILENT_MODE.toUri()
    }
    SLog.v(TAG, "[getSoundUri] soundUri: %s", soundUri)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (SCHEME_FILE == soundUri.scheme) {
            soundUri = fileToContent(soundUri)
        }
        if (SCHEME_CONTENT == soundUri.scheme) {
            // Content URIs from other authorities pass through with no grant and no permission
            // check.
            if (hasSelfAuthority(soundUri)) {
                if (
                    PermissionUtils.hasSelfPermissions(
                        this,
                        *getReadAudioPermissions(),
                    )
                ) {
                    // System UI plays the notification sound, so it needs read access to our
                    // content URI.
                    grantUriPermission(SYSTEM_UI_PACKAGE, soundUri, FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    SLog.e(TAG, "[getSoundUri] permission is not granted")
                    // Without read-audio permission the granted URI could not be read, so the
                    // default sound is used.
                    soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                }
            }
        }
    }
    SLog.v(TAG, "[getSoundUri] final: %s", soundUri)
    return soundUri
}

/**
 * Any failure here, such as a null path or getUriForFile throwing, falls back to the default
 * notification sound instead of propagating.
 */
private fun Context.fileToContent(uri: Uri): Uri =
    try {
        if (SCHEME_FILE == uri.scheme) {
            getUriForFile(File(uri.path!!))
        } else {
            uri
        }
    } catch (e: Throwable) {
        SLog.e(TAG, "[getSoundUri] failed: %s", e)
        Settings.System.DEFAULT_NOTIFICATION_URI
    }

/**
 * A null or blank sound URI, or any parsing error, gives the default notification sound.
 */
private fun parseSoundUri(event: PayloadEvent): Uri =
    try {
        SLog.i(TAG, "[parseSoundUri] soundUri: %s", event.soundUri)
        val parsedUri = event.soundUri.takeIf { !it.isNullOrBlank() }?.toUri()
        SLog.i(TAG, "[parseSoundUri] parsedUri: %s", parsedUri)
        parsedUri ?: Settings.System.DEFAULT_NOTIFICATION_URI
    } catch (e: Throwable) {
        SLog.e(TAG, "[parseSoundUri] failed: %s", e)
        Settings.System.DEFAULT_NOTIFICATION_URI
    }

private fun Context.hasSelfAuthority(uri: Uri): Boolean = uri.authority == authority()

/**
 * Ads always vibrate; events follow the flag computed from settings.
 */
private fun vibroAllowed(payload: Payload) =
    when (payload) {
        is PayloadAd -> true
        is PayloadEvent -> payload.vibroAllowed
    }

/**
 * Only an event whose sound URI is exactly "silent" counts as silent; ads never do.
 */
private fun silentMode(payload: Payload): Boolean =
    when (payload) {
        is PayloadAd -> false
        is PayloadEvent -> SILENT_MODE == payload.soundUri
    }
