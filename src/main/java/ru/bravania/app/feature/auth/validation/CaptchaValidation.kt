/*
 * Sealed root of captcha results, letting a when over its subtypes be exhaustive.
 */
package ru.bravania.app.feature.auth.validation

sealed class CaptchaValidation
