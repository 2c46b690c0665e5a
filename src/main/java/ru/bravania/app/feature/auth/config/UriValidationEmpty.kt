/*
 * Result for a URI field that is null or blank on apply.
 */
package ru.bravania.app.feature.auth.config

object UriValidationEmpty : UriValidationFailed()
