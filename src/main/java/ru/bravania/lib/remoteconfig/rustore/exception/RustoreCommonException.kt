package ru.bravania.lib.remoteconfig.rustore.exception

/**
 * Common exception without handling specific cases
 */
internal data class RustoreCommonException(
    override val message: String?,
    override val cause: Throwable?
) : RustoreRemoteConfigException()
