/*
 * Private JSON key names matching the serialized field names of Captcha.
 */
package ru.bravania.lib.slid.model.captcha

private const val KEY_IMG = "captchaImg"

private const val KEY_MESSAGE = "message"

private const val KEY_SID = "captchaSid"
