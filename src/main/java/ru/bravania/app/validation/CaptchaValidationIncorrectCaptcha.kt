/*
 * Singleton CaptchaValidation subtype with no state; equality is by identity.
 */
package ru.bravania.app.validation

object CaptchaValidationIncorrectCaptcha : CaptchaValidation()
