/*
 * Singleton password validation state with no result and no data of its own.
 */
package ru.bravania.app.feature.deviceinfo.model

internal data object PasswordValidationEmpty : PasswordValidation()
