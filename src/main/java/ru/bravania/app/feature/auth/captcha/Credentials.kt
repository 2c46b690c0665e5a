package ru.bravania.app.feature.auth.captcha

/**
 * Login and password of the sign-in that asked for a captcha; sent again with the captcha code.
 */
data class Credentials(
    val username: String,
    val password: String
)
