/*
 * Captcha error case that carries captchaImg and captchaSid alongside its overridden message.
 */
package ru.bravania.lib.slid.exception

data class SlidCaptchaErrorException(
    override val message: String,
    val captchaImg: String,
    val captchaSid: String
) : SlidCaptchaException(message)
