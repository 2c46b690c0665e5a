/*
 * Error outcomes the captcha view model reports for CaptchaFragment to show.
 */
package ru.bravania.app.feature.auth.login

internal enum class CaptchaErrors {
    WRONG_CREDENTIALS,
    INCORRECT_USERNAME_OR_PASSWORD,
    INCORRECT_USERNAME,
    CANNOT_REFRESH_CAPTCHA
}
