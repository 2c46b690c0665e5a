/*
 * Sealed intermediate, so one is-check in a when matches every generic failure.
 */
package ru.bravania.app.validation

sealed class ValidationFailed : Validation()
