/*
 * One OBD error row holding code, date and description as strings, separate from ItemCanInfo.
 */
package ru.bravania.app.feature.device.settings.can

data class ItemObdError(
    val code: String,
    val date: String,
    val description: String
)
