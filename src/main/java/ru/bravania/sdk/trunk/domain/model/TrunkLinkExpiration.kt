/*
 * getLinkExpiration fills this, with end = begin + 2,592,000,000.
 */
package ru.bravania.sdk.trunk.domain.model

data class TrunkLinkExpiration(
    val begin: Long,
    val end: Long
)
