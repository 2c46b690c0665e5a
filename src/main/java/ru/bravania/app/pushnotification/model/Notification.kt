/*
 * Push to display, pairing its payload with a date, support text and a sound permission.
 */
package ru.bravania.app.pushnotification.model

import java.util.Date

data class Notification(
    val soundsAllowed: Boolean,
    val supportText: String,
    val date: Date,
    val payload: Payload
): ReceivedPush()
