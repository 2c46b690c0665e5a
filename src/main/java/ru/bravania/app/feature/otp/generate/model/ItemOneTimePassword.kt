/*
 * Holds a one-time password string together with an integer timeout.
 */
package ru.bravania.app.feature.otp.generate.model

data class ItemOneTimePassword(
        val password: String,
        val timeout: Int
)
