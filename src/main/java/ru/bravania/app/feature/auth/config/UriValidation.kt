/*
 * Root of the validation results for a server URI field.
 */
package ru.bravania.app.feature.auth.config

sealed class UriValidation
