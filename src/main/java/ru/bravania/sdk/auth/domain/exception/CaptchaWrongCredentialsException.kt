/*
 * Auth error for wrong credentials, with a captcha image and sid.
 */
package ru.bravania.sdk.auth.domain.exception

data class CaptchaWrongCredentialsException(override val message: String, val captchaImg: String, val captchaSid: String) : AuthException(message)
