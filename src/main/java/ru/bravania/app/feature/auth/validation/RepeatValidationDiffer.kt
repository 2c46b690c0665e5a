/*
 * Repeat failure singleton for a repeat value that differs.
 */
package ru.bravania.app.feature.auth.validation

object RepeatValidationDiffer : RepeatValidationFailed()
