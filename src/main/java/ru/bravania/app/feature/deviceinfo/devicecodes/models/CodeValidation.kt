/*
 * Sealed root for validation results; its subclasses must stay in this package and module.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes.models

sealed class CodeValidation
