package ru.bravania.sdk.docs.domain.model

/**
 * One support link with an icon, a target URL and a sort order.
 */
data class Link(
    val descriptionId: String,
    val nameId: String,
    val iconUrl: IconUrl,
    val url: LinkUrl,
    val order: Int,
)
