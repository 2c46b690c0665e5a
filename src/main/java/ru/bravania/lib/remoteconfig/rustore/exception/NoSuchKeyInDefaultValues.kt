package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Exception that being thrown if the key couldn't be found in default values.
 */
class NoSuchKeyInDefaultValues(
    override val message: String,
) : RustoreRemoteConfigException()
