/*
 * Result for a non-blank URI that fully matches the URL pattern.
 */
package ru.bravania.app.feature.auth.config

object UriValidationOk : UriValidation()
