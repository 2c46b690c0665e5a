/*
 * Profile error; the message is its only property, so it drives equality and toString.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactAlreadyTakenException(override val message: String) : ProfileException(message)
