package ru.bravania.sdk.docs.domain.model

/**
 * Target of a link: either a URL string or empty.
 */
sealed class LinkUrl
