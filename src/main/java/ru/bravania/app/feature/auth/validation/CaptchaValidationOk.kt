/*
 * Singleton captcha result meaning the check passed; it carries no data.
 */
package ru.bravania.app.feature.auth.validation

object CaptchaValidationOk : CaptchaValidation()
