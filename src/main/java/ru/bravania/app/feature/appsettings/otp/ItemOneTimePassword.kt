/*
 * Holds a generated one-time password and the timeout that drives its countdown.
 */
package ru.bravania.app.feature.appsettings.otp

data class ItemOneTimePassword(
    val password: String,
    val timeout: Int
)
