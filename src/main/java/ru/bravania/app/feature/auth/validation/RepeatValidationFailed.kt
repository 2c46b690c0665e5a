/*
 * Groups repeat failures so one is-check covers each repeat failure.
 */
package ru.bravania.app.feature.auth.validation

sealed class RepeatValidationFailed : RepeatValidation()
