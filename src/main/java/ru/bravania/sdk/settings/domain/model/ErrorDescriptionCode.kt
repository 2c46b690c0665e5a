/*
 * ErrorDescription variant that gives the description as an error code string rather than as text.
 */
package ru.bravania.sdk.settings.domain.model

data class ErrorDescriptionCode(
    /** Error code */
    val errorCode: String
) : ErrorDescription()
