package ru.bravania.sdk.settings.domain.model

/**
 * The type, not the content, separates this from ErrorDescriptionCode.
 */
data class ErrorDescriptionText(
    /** Error description text */
    val text: String
) : ErrorDescription()
