package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if client already exist
 */
internal class RustoreClientAlreadyExistException : RustoreRemoteConfigException()
