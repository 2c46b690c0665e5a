package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if client isn't created
 */
internal class RustoreClientNotCreatedException : RustoreRemoteConfigException()
