package ru.bravania.lib.remoteconfig.rustore

import io.reactivex.Single
import ru.rustore.sdk.remoteconfig.RemoteConfig

/**
 * State object representing the RemoteConfig initialization in progress.
 *
 * @property remoteConfig The remote configuration data as a [Single] of [RemoteConfig].
 */
internal data class RemoteConfigInitInProgress(
    val remoteConfig: Single<RemoteConfig>
) : RemoteConfigInitState()
