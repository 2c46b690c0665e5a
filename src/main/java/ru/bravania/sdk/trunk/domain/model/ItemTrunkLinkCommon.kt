/*
 * Link result with the link string, a Long expiration and a description.
 */
package ru.bravania.sdk.trunk.domain.model

data class ItemTrunkLinkCommon(
    val link: String,
    val expiration: Long,
    val description: String
) : ItemTrunkLink()
