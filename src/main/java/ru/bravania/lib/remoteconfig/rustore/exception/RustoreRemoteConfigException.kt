package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Base class for rustore remote config service exceptions
 */
sealed class RustoreRemoteConfigException : Exception()
