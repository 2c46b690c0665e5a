/*
 * Single success result of the App ID check, carrying no data.
 */
package ru.bravania.app.feature.auth.config

internal object AppIdValidationOk : AppIdValidation()
