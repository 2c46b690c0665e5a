/*
 * Singleton password validation state that marks an accepted password and carries no data.
 */
package ru.bravania.app.feature.deviceinfo.model

internal data object PasswordValidationOk : PasswordValidation()
