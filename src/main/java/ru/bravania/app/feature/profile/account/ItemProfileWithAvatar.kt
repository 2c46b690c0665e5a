/*
 * Pairs an avatar URI string with its ItemProfile as one immutable value.
 */
package ru.bravania.app.feature.profile.account

data class ItemProfileWithAvatar(
    val avatarUri: String,
    val itemProfile: ItemProfile
)
