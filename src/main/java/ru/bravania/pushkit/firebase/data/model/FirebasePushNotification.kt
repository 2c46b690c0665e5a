/*
 * Holds a Firebase notification's display fields as plain strings and lists, so it can satisfy the
 * PushNotification contract.
 */
package ru.bravania.pushkit.firebase.data.model

import ru.bravania.pushkit.domain.model.PushNotification

/**
 * A localization args list is null when Firebase sent no arguments. link holds the URI text rather
 * than a parsed URI, so callers must parse it themselves.
 */
data class FirebasePushNotification(
    override val title: String?,
    override val titleLocalizationKey: String?,
    override val titleLocalizationArgs: List<String>?,

    override val body: String?,
    override val bodyLocalizationKey: String?,
    override val bodyLocalizationArgs: List<String>?,
    override val icon: String?,
    override val sound: String?,
    override val tag: String?,
    override val color: String?,
    override val clickAction: String?,
    override val link: String?
) : PushNotification
