/*
 * Builds ACTION_VIEW intents for URIs, URLs, SMS and phone calls, and starts them through one
 * checked launcher that returns a Result instead of throwing when no app handles the intent. The
 * public functions build the URI, intentActionView attaches data, flags and extras, and
 * startActivityWithExistCheck resolves a handler first. For http(s) data with no resolved handler,
 * it retries with the intent pinned to the Chrome package.
 */
package ru.bravania.lib.std.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

private const val SMS_BODY = "sms_body"

private const val GOOGLE_CHROME_APP = "com.android.chrome"

/**
 * Zero means intentActionView adds no flags at all.
 */
private const val NO_FLAGS = 0

/**
 * Matched as a prefix, so "https" also counts.
 */
private const val HTTP_SCHEME = "http"

private const val PLUS = "+"

private const val PREFIX_SMS = "smsto:"

private const val PREFIX_TEL = "tel:"

fun Context.startActivityByUri(uri: Uri, flags: Int = NO_FLAGS) =
    startActivityWithExistCheck(intentActionView(uri, flags))

fun Context.startActivityByUrl(url: String, flags: Int = NO_FLAGS) =
    startActivityByUri(Uri.parse(url), flags)

/**
 * The value becomes the prefilled message body. NEW_TASK is needed when starting from a
 * non-Activity context, and NO_HISTORY keeps the opened app off the back stack.
 */
fun Context.openSmsApp(
    phone: String,
    value: String,
    formatPhoneNumber: Boolean = true,
) = startActivityWithExistCheck(
    intentActionView(
        uri = prepareSmsUri(phone, formatPhoneNumber),
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY,
    ) {
        putExtra(SMS_BODY, value)
    }
)

fun Context.openCallApp(
    phone: String,
    formatPhoneNumber: Boolean = true,
) = startActivityWithExistCheck(
    intentActionView(
        uri = preparePhoneUri(phone, formatPhoneNumber),
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY,
    )
)

private fun intentActionView(
    uri: Uri,
    flags: Int = NO_FLAGS,
    block: Intent.() -> Unit = {},
) = Intent(Intent.ACTION_VIEW).apply {
    data = uri
    // Flags are skipped when zero, and addFlags ORs them into the intent's current flags.
    flags.takeIf { it != NO_FLAGS }?.let { addFlags(it) }
    // The block runs after data and flags are set, so it can add extras or override them.
    block()
}

/**
 * Запускает activity, если она найдена; для http-ссылок пробует открыть браузер,
 * иначе возвращает failure с [ActivityNotFoundException]
 */
private fun Context.startActivityWithExistCheck(intent: Intent): Result<Unit> {
    // MATCH_DEFAULT_ONLY counts only activities with CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can reach.
    if (activityExists(intent)) {
        startActivity(intent)
        return Result.success(Unit)
    }
    if (intent.data?.scheme?.startsWith(HTTP_SCHEME) == true) {
        return openBrowser(intent)
    }
    return Result.failure(ActivityNotFoundException())
}

/**
 * runCatching turns a throw, such as Chrome being absent, into a failure; setPackage changes the
 * caller's intent object.
 */
private fun Context.openBrowser(intent: Intent) = runCatching {
    intent.setPackage(GOOGLE_CHROME_APP)
    startActivity(intent)
}

private fun Context.activityExists(intent: Intent) = packageManager
    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null

/**
 * For example, prefix "tel:" with phone "79001234567" and formatting on gives "tel:+79001234567".
 * A phone already containing "+" gets no extra plus, and with formatting off the phone is used
 * unchanged.
 */
private fun prepareUri(
    prefix: String,
    phone: String,
    formatPhoneNumber: Boolean,
) = Uri.parse(prefix
    .plus(PLUS.takeIf { formatPhoneNumber && !phone.contains(PLUS) }.orEmpty())
    .plus(phone))

private fun preparePhoneUri(
    phone: String,
    formatPhoneNumber: Boolean,
) = prepareUri(PREFIX_TEL, phone, formatPhoneNumber)

private fun prepareSmsUri(
    phone: String,
    formatPhoneNumber: Boolean
) = prepareUri(PREFIX_SMS, phone, formatPhoneNumber)
