/*
 * Profile error holding a message, which is the sole input to equality and hashing.
 */
package ru.bravania.sdk.profile.domain.exception

data class DemoAccountException(override val message: String) : ProfileException(message)
