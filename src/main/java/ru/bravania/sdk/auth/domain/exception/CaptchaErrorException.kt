/*
 * Auth error holding its message with a captcha image and sid.
 */
package ru.bravania.sdk.auth.domain.exception

data class CaptchaErrorException(override val message: String, val captchaImg: String, val captchaSid: String) : AuthException(message)
