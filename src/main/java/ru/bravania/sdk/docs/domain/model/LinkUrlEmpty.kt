package ru.bravania.sdk.docs.domain.model

/**
 * Marks a link whose source data had no reference URL.
 */
object LinkUrlEmpty : LinkUrl() {
    override fun toString(): String = "LinkUrlEmpty"
}
