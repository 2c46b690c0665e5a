/*
 * Email failure singleton for input in the wrong format; it holds no details.
 */
package ru.bravania.app.feature.auth.validation

object EmailValidationFormat : EmailValidationFailed()
