package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if remote config values have failed to
 * update in background.
 */
internal class RustoreBackgroundUpdateException : RustoreRemoteConfigException()
