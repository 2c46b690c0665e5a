/*
 * Captcha auth error holding its message, captcha image and sid.
 */
package ru.bravania.sdk.auth.domain.exception

data class CaptchaIncorrectException(override val message: String, val captchaImg: String, val captchaSid: String) : AuthException(message)
