/*
 * Input to generateLink: a Long expiration plus the link's description.
 */
package ru.bravania.sdk.trunk.domain.model

data class TrunkLink(
    val expiration: Long,
    val description: String
)
