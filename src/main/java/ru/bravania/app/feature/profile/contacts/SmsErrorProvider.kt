/*
 * Contract giving an empty-field message and mapping any error to display text.
 */
package ru.bravania.app.feature.profile.contacts

interface SmsErrorProvider {

    val errorFieldEmpty: String

    fun mapError(error: Throwable): String
}
