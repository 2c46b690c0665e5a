/*
 * Immutable settings for one notification channel, holding both an old and a new id.
 */
package ru.bravania.app.pushnotification

import android.net.Uri

internal data class Channel(
    val oldId: String,
    val newId: String,
    val name: String,
    val sound: Uri,
    val vibroAllowed: Boolean,
    val silentMode: Boolean,
    val importance: Int,
)
