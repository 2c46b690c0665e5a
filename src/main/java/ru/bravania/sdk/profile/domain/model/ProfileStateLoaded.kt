/*
 * Profile state that holds the Profile value once it has loaded.
 */
package ru.bravania.sdk.profile.domain.model

data class ProfileStateLoaded(
    val profile: Profile,
) : ProfileState()
