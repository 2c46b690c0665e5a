/*
 * Captcha-needed case holding captchaImg and captchaSid; copy() can replace either one.
 */
package ru.bravania.lib.slid.exception

data class SlidCaptchaNeededException(
    override val message: String,
    val captchaImg: String,
    val captchaSid: String
) : SlidCaptchaException(message)
