package ru.bravania.lib.remoteconfig.rustore

import io.reactivex.Single
import ru.rustore.sdk.remoteconfig.RemoteConfig

/**
 * State object representing the RemoteConfig has been initialized.
 *
 * @property remoteConfig The remote configuration data as a [Single] of [RemoteConfig].
 */
internal data class RemoteConfigInitialized(
    val remoteConfig: Single<RemoteConfig>
) : RemoteConfigInitState()
