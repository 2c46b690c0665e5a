/*
 * Incorrect-captcha case; data class equality compares message, captchaImg and captchaSid
 * together.
 */
package ru.bravania.lib.slid.exception

data class SlidCaptchaIncorrectException(
    override val message: String,
    val captchaImg: String,
    val captchaSid: String
) : SlidCaptchaException(message)
