/*
 * Stateless singleton captcha result for the empty case, matched by identity.
 */
package ru.bravania.app.feature.auth.validation

object CaptchaValidationEmpty : CaptchaValidation()
