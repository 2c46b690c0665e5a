/*
 * Singleton captcha result for wrong credentials, distinct from an incorrect captcha.
 */
package ru.bravania.app.feature.auth.validation

object CaptchaValidationWrongCredentials : CaptchaValidation()
