package ru.bravania.app.feature.profile.contacts.exception

/**
 * Unlike the object cases, this SmsError holds a nullable message, compared by value.
 */
data class UndefinedError(
    val message: String?
) : SmsError()
