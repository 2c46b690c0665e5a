/*
 * Wrong-credentials captcha case; like its siblings, it adds captchaImg and captchaSid.
 */
package ru.bravania.lib.slid.exception

data class SlidCaptchaWrongCredentialsException(
    override val message: String,
    val captchaImg: String,
    val captchaSid: String
) : SlidCaptchaException(message)
