/*
 * Carries the optional resource id of default config values, null unless given.
 */
package ru.bravania.lib.remoteconfig.domain

data class RemoteConfigDefaultValues(
    val resourceId: Int? = null
)
