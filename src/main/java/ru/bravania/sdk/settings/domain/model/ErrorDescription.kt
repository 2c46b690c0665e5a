/*
 * Sealed error description type, extended by code-string, free-text and empty variants.
 */
package ru.bravania.sdk.settings.domain.model

sealed class ErrorDescription
