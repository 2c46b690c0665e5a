/*
 * Singleton captcha result for an incorrect captcha; it carries no detail.
 */
package ru.bravania.app.feature.auth.validation

object CaptchaValidationIncorrectCaptcha : CaptchaValidation()
