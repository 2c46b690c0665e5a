/*
 * Declares a single payload case, None, for user list changes.
 */
package ru.bravania.app.feature.sharing.users.adapter

sealed class UsersWithSharedDeviceChangePayload() {
    object None : UsersWithSharedDeviceChangePayload()
}
