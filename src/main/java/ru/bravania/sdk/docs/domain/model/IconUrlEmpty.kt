package ru.bravania.sdk.docs.domain.model

/**
 * Marks a link whose source data had no icon identifier.
 */
object IconUrlEmpty : IconUrl() {
    override fun toString(): String = "IconUrlEmpty"
}
