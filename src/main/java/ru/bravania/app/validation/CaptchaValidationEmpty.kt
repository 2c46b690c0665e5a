/*
 * Singleton CaptchaValidation outcome, published when a captcha is requested but the code is
 * empty.
 */
package ru.bravania.app.validation

object CaptchaValidationEmpty : CaptchaValidation()
