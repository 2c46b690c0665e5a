/*
 * Result for a non-blank URI that doesn't fully match WEB_URL.
 */
package ru.bravania.app.feature.auth.config

object UriValidationWrongFormat : UriValidationFailed()
