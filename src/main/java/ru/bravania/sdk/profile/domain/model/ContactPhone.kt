/*
 * Phone contact variant, keeping the number as a plain string beside the shared flags.
 */
package ru.bravania.sdk.profile.domain.model

data class ContactPhone(
    override val id: Long,
    override val confirmed: Boolean,
    override val secure: Boolean,
    val phone: String,
) : Contact()
