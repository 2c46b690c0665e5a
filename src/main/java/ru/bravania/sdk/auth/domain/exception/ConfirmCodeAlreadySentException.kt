/*
 * Auth error holding the message, phone, contact id and ttl.
 */
package ru.bravania.sdk.auth.domain.exception

data class ConfirmCodeAlreadySentException(override val message: String, val phone: String, val contactId: Long, val ttl: Int) : AuthException(message)
