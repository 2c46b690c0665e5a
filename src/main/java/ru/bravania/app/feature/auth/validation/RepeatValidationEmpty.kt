/*
 * Repeat failure singleton for an empty repeat input, holding no data.
 */
package ru.bravania.app.feature.auth.validation

object RepeatValidationEmpty : RepeatValidationFailed()
