/*
 * Groups the validation results that reject a code under ConfirmationCodeValidation.
 */
package ru.bravania.app.feature.profile.confirm.model

sealed class CodeInvalid: ConfirmationCodeValidation()
