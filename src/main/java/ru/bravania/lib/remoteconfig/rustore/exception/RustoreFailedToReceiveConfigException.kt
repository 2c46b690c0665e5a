package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if couldn't receive remote config
 */
internal class RustoreFailedToReceiveConfigException : RustoreRemoteConfigException()
