/*
 * Base for contact kinds; being sealed, a when over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.profile.domain.model

sealed class Contact {
    abstract val id: Long
    abstract val confirmed: Boolean
    abstract val secure: Boolean
}
