/*
 * Holds the user agent text; as a data class, it is compared and hashed by that value.
 */
package ru.bravania.sdk.auth.domain.model

data class UserAgentImpl(val userAgent: String) : UserAgent()
