/*
 * Immutable value type that fills the PushNotification contract for notifications mapped from the
 * push SDK. The mapper sets only title, body, icon, color and clickAction and leaves the rest
 * null.
 */
package ru.bravania.pushkit.rustore.data.model

import ru.bravania.pushkit.domain.model.PushNotification

data class RuStorePushNotification(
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
    override val link: String?,
) : PushNotification
