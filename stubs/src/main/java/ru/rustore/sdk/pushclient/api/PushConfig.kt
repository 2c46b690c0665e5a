// Stand-in for the RuStore push client SDK (ru.rustore.sdk:pushclient), which no registry reached
// here serves. Only PushApi names this type.
package ru.rustore.sdk.pushclient.api

/**
 * Push client settings applied through PushApi.applyConfig.
 */
data class PushConfig(val testModeEnabled: Boolean = false)
