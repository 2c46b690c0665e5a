/*
 * Immutable display fields of a push notification, each nullable, so callers must handle a missing
 * title, body, icon or link.
 */
package ru.bravania.firebase.domain.model

import android.net.Uri

/**
 * Localization keys and their argument lists are separate fields, which allows a title or body to
 * be given as a key plus arguments.
 */
data class FirebaseNotification(
    val title: String?,
    val titleLocalizationKey: String?,
    val titleLocalizationArgs: List<String>?,
    val body: String?,
    val bodyLocalizationKey: String?,
    val bodyLocalizationArgs: List<String>?,
    val icon: String?,
    val sound: String?,
    val tag: String?,
    val color: String?,
    val clickAction: String?,
    val link: Uri?
)
