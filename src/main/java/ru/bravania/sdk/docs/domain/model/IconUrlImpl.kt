package ru.bravania.sdk.docs.domain.model

/**
 * Full icon URL built from the base URL and icon identifier.
 */
data class IconUrlImpl(val url: String) : IconUrl()
