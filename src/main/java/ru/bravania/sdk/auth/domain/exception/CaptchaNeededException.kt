/*
 * Signals that a captcha is required, holding its image and sid.
 */
package ru.bravania.sdk.auth.domain.exception

data class CaptchaNeededException(override val message: String, val captchaImg: String, val captchaSid: String) : AuthException(message)
