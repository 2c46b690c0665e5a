/*
 * Read-only fields of a displayable notification; every member is nullable, and title and body
 * each have their own localization key and argument list.
 */
package ru.bravania.pushkit.domain.model

/**
 * Уведомление, отправляемое пользователю.
 */
interface PushNotification {
    val body: String?
    val bodyLocalizationArgs: List<String>?
    val bodyLocalizationKey: String?
    val clickAction: String?
    val color: String?
    val icon: String?
    val link: String?
    val sound: String?
    val tag: String?
    val title: String?
    val titleLocalizationArgs: List<String>?
    val titleLocalizationKey: String?
}
