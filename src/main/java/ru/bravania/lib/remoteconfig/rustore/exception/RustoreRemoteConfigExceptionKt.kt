@file:JvmName("RustoreRemoteConfigExceptionKt")

package ru.bravania.lib.remoteconfig.rustore.exception

import ru.rustore.sdk.remoteconfig.RemoteConfigException

/**
 * Mapping from [RemoteConfigException] to [RustoreRemoteConfigException]
 */
fun Throwable.toRustoreRemoteConfigException(): RustoreRemoteConfigException = when (this) {
    is NoSuchKeyInDefaultValues -> this
    is RemoteConfigException.BackgroundConfigUpdateError -> RustoreBackgroundUpdateException()
    is RemoteConfigException.FailedToReceiveRemoteConfig -> RustoreFailedToReceiveConfigException()
    is RemoteConfigException.RemoteConfigCastException -> RustoreCastException()
    is RemoteConfigException.RemoteConfigClientAlreadyExist -> RustoreClientAlreadyExistException()
    is RemoteConfigException.RemoteConfigClientNotCreated -> RustoreClientNotCreatedException()
    is RemoteConfigException.RemoteConfigCommonException -> RustoreCommonException(message, cause)
    is RemoteConfigException.RemoteConfigNetworkException -> RustoreNetworkException()
    else -> RustoreCommonException(message, cause)
}
