/*
 * Singleton CaptchaValidation outcome that the combined validate overload requires before
 * emitting.
 */
package ru.bravania.app.validation

object CaptchaValidationOk : CaptchaValidation()
