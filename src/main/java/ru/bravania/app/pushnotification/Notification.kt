/*
 * Holds one push notification's text, date, sound flag and typed Payload.
 */
package ru.bravania.app.pushnotification

import java.util.Date

data class Notification(
    val soundsAllowed: Boolean,
    val text: String,
    val date: Date,
    val payload: Payload
)
