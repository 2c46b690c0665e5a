/*
 * Immutable value pairing a message text with a phone number string.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

data class ItemSms(val text: String,
    val phone: String
)
