package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if network status is bad
 */
internal class RustoreNetworkException : RustoreRemoteConfigException()
