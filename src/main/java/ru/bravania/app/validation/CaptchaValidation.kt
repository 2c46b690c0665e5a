/*
 * Sealed base type for captcha check outcomes, compared by identity in ValidationKt.
 */
package ru.bravania.app.validation

sealed class CaptchaValidation
