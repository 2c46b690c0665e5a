/*
 * Profile error with a single message property, used for data-class equality and copy.
 */
package ru.bravania.sdk.profile.domain.exception

data class ContactForeignTFA(override val message: String) : ProfileException(message)
