/*
 * Contact variant carrying a token string alongside the shared id and flags.
 */
package ru.bravania.sdk.profile.domain.model

data class ContactToken(
    override val id: Long,
    override val confirmed: Boolean,
    override val secure: Boolean,
    val token: String,
) : Contact()
