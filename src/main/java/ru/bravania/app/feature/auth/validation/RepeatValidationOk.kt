/*
 * Repeat success singleton, kept outside the RepeatValidationFailed branch.
 */
package ru.bravania.app.feature.auth.validation

object RepeatValidationOk : RepeatValidation()
