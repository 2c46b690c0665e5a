package ru.bravania.app.feature.sharing.installers.adapter

/**
 * None is the only case of this payload type.
 */
sealed class InstallersWithSharedDeviceChangePayload {

    object None : InstallersWithSharedDeviceChangePayload()
}
