package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if the parameter has not been able to be parsed as required type.
 */
internal class RustoreCastException : RustoreRemoteConfigException()
