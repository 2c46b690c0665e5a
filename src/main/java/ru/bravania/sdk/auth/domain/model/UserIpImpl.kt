/*
 * Holds the user IP as a plain string compared by value; the type itself does no format check.
 */
package ru.bravania.sdk.auth.domain.model

data class UserIpImpl(val ip: String) : UserIp()
