/*
 * Profile error; because it is a data class, instances with identical messages are equal.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactWrongConfirmCodeException(override val message: String) : ProfileException(message)
