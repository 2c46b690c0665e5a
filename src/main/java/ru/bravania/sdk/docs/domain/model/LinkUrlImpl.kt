package ru.bravania.sdk.docs.domain.model

/**
 * Link target taken unchanged from the source reference field.
 */
data class LinkUrlImpl(val url: String) : LinkUrl()
