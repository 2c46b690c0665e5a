/*
 * Profile error whose single message property forms its equals, hashCode and toString.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactWrongPhoneException(override val message: String) : ProfileException(message)
