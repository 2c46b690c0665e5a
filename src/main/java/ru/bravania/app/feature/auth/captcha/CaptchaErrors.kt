/*
 * Lists four captcha-related failure kinds, from credential errors to a failed captcha refresh.
 */
package ru.bravania.app.feature.auth.captcha

enum class CaptchaErrors {
    WRONG_CREDENTIALS,
    INCORRECT_USERNAME_OR_PASSWORD,
    INCORRECT_USERNAME,
    CANNOT_REFRESH_CAPTCHA,
}
